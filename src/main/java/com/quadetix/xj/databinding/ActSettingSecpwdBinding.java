/*
 * Wraps the four views of the act_setting_secpwd layout, two EditText fields, an ImageView and a
 * TextView, under a LinearLayout root. The inflate overloads and bind follow the same path as the
 * other bindings. Each id is checked in order, and the first one missing is reported in a
 * NullPointerException.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

/**
 * A view binding for the {@link LinearLayout} root of a layout resource.
 *
 * <p>This class binds the views of the {@code layout/act_setting_secpwd} layout file.
 *
 * <pre>
 * ActSettingSecpwdBinding binding = ActSettingSecpwdBinding.inflate(LayoutInflater.from(context));
 * </pre>
 *
 * @see #getRoot()
 */
public final class ActSettingSecpwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSecpwd;

  @NonNull
  public final EditText etSecpwd2;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvOK;

  /**
   * Private, so a binding exists only after bind has found all four views.
   */
  private ActSettingSecpwdBinding(@NonNull LinearLayout rootView, @NonNull EditText etSecpwd,
      @NonNull EditText etSecpwd2, @NonNull ImageView ivLeft, @NonNull TextView tvOK) {
    this.rootView = rootView;
    this.etSecpwd = etSecpwd;
    this.etSecpwd2 = etSecpwd2;
    this.ivLeft = ivLeft;
    this.tvOK = tvOK;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingSecpwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingSecpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root rather than the parent; a null parent with
    // attachToParent true makes the next addView throw.
    View root = inflater.inflate(R.layout.act_setting_secpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a LinearLayout that contains etSecpwd, etSecpwd2, ivLeft and tvOK.
   */
  @NonNull
  public static ActSettingSecpwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw; only the success path returns from
    // inside it.
    missingId: {
      id = R.id.etSecpwd;
      EditText etSecpwd = rootView.findViewById(id);
      if (etSecpwd == null) {
        break missingId;
      }

      id = R.id.etSecpwd2;
      EditText etSecpwd2 = rootView.findViewById(id);
      if (etSecpwd2 == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tvOK;
      TextView tvOK = rootView.findViewById(id);
      if (tvOK == null) {
        break missingId;
      }

      return new ActSettingSecpwdBinding((LinearLayout) rootView, etSecpwd, etSecpwd2, ivLeft,
          tvOK);
    }
    // For example, if etSecpwd is found but etSecpwd2 is not, id still holds etSecpwd2's id and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
