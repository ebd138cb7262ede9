/*
 * Gives typed access to the four views of the act_verify_code layout: a close button, a
 * PasswordView, and two text views. The inflate overloads build the tree and delegate to bind.
 * bind looks each view up by id in order, throws for the first missing one, and otherwise
 * constructs the binding.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;
import com.quadetix.xj.customize.PasswordView;

public final class ActVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final PasswordView pvCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so the only way to obtain an instance is bind, which supplies only non-null views.
   */
  private ActVerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivClose,
      @NonNull PasswordView pvCode, @NonNull TextView tvPhone, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pvCode = pvCode;
    this.tvPhone = tvPhone;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. The root is added only when attachToParent is true, so parent must
   * then be non-null.
   */
  @NonNull
  public static ActVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is iv_close, pv_code, tv_phone, tv_send. If pv_code and tv_send are both missing,
   * only pv_code is named.
   */
  @NonNull
  public static ActVerifyCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageButton ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pv_code;
      PasswordView pvCode = rootView.findViewById(id);
      if (pvCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all lookups, so a different root type throws
      // ClassCastException here.
      return new ActVerifyCodeBinding((LinearLayout) rootView, ivClose, pvCode, tvPhone, tvSend);
    }
    // Turns the failing numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
