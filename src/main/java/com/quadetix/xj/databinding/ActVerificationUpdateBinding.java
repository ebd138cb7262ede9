/*
 * Gives typed access to the views of the act_verification_update layout: edit fields, labels, an
 * image, two row containers and a nested title binding. Either inflate overload builds the tree
 * and delegates to bind. bind looks each view up by id in a fixed order, aborts on the first
 * missing one, and otherwise passes all of them to the private constructor. Callers read input
 * through the EditText fields and update the text views directly.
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

public final class ActVerificationUpdateBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, so another root type fails
   * after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editLogin;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView ivPrompt;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llOlderPwd;

  @NonNull
  public final TextView loginOut;

  @NonNull
  public final EditText okEditLogin;

  /**
   * A nested binding built from the title_layout view, not the view itself.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvNewTitle;

  @NonNull
  public final TextView tvNewTitleOk;

  /**
   * Typed as EditText despite its tv prefix, so its input is read with getText like the other edit
   * fields.
   */
  @NonNull
  public final EditText tvOlderPwd;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so instances come only from bind, after every lookup has passed its null check. All
   * fields are final.
   */
  private ActVerificationUpdateBinding(@NonNull LinearLayout rootView, @NonNull EditText editCode,
      @NonNull EditText editLogin, @NonNull TextView error, @NonNull ImageView ivPrompt,
      @NonNull LinearLayout llArea, @NonNull LinearLayout llOlderPwd, @NonNull TextView loginOut,
      @NonNull EditText okEditLogin, @NonNull LayoutTitleBinding titleLayout,
      @NonNull TextView tvArea, @NonNull TextView tvGetCode, @NonNull TextView tvNewTitle,
      @NonNull TextView tvNewTitleOk, @NonNull EditText tvOlderPwd, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.editLogin = editLogin;
    this.error = error;
    this.ivPrompt = ivPrompt;
    this.llArea = llArea;
    this.llOlderPwd = llOlderPwd;
    this.loginOut = loginOut;
    this.okEditLogin = okEditLogin;
    this.titleLayout = titleLayout;
    this.tvArea = tvArea;
    this.tvGetCode = tvGetCode;
    this.tvNewTitle = tvNewTitle;
    this.tvNewTitleOk = tvNewTitleOk;
    this.tvOlderPwd = tvOlderPwd;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or layout params. The caller attaches getRoot() itself.
   */
  @NonNull
  public static ActVerificationUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. The root is added to parent afterwards only when attachToParent is
   * true, which requires a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ActVerificationUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_verification_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing view in lookup order is reported. With editCode and tv_phone both
   * absent, the message names editCode.
   */
  @NonNull
  public static ActVerificationUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Left by return when all views are found, or by break with id set to the one that was not
    // found.
    missingId: {
      id = R.id.editCode;
      EditText editCode = rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editLogin;
      EditText editLogin = rootView.findViewById(id);
      if (editLogin == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.iv_prompt;
      ImageView ivPrompt = rootView.findViewById(id);
      if (ivPrompt == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = rootView.findViewById(id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_older_pwd;
      LinearLayout llOlderPwd = rootView.findViewById(id);
      if (llOlderPwd == null) {
        break missingId;
      }

      id = R.id.loginOut;
      TextView loginOut = rootView.findViewById(id);
      if (loginOut == null) {
        break missingId;
      }

      id = R.id.ok_editLogin;
      EditText okEditLogin = rootView.findViewById(id);
      if (okEditLogin == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Found as a generic View and handed to LayoutTitleBinding.bind, which binds its children.
      // That nested bind happens only once this view is known to exist.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_getCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_new_title;
      TextView tvNewTitle = rootView.findViewById(id);
      if (tvNewTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_title_ok;
      TextView tvNewTitleOk = rootView.findViewById(id);
      if (tvNewTitleOk == null) {
        break missingId;
      }

      id = R.id.tv_older_pwd;
      // findViewById is generic and takes its type from the variable. A view with this id but of
      // another class throws ClassCastException on assignment rather than being reported as
      // missing.
      EditText tvOlderPwd = rootView.findViewById(id);
      if (tvOlderPwd == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root cast happens only here, after every child lookup has succeeded.
      return new ActVerificationUpdateBinding((LinearLayout) rootView, editCode, editLogin, error,
          ivPrompt, llArea, llOlderPwd, loginOut, okEditLogin, binding_titleLayout, tvArea,
          tvGetCode, tvNewTitle, tvNewTitleOk, tvOlderPwd, tvPhone);
    }
    // Resolves the failing id to its resource name for the message. An id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
