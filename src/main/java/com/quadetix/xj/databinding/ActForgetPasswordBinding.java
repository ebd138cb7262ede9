/*
 * Binds the act_forget_password layout, whose root is a ConstraintLayout, to 19 child views: four
 * EditTexts, two ImageViews, six LinearLayouts and seven TextViews. The inflate overloads create
 * the tree and hand it to bind. bind checks each child ID in sequence and builds the binding only
 * when all are present. Otherwise it throws with the resource name of the first absent one. The
 * fields are final, public and non-null, so a caller can read or wire any of them right after
 * construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ActForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPwd;

  @NonNull
  public final EditText edPwd2;

  @NonNull
  public final EditText edUser;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout rgLlCode;

  @NonNull
  public final LinearLayout rgLlPwd;

  @NonNull
  public final LinearLayout rgLlPwd2;

  @NonNull
  public final LinearLayout rgLlUser;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Reachable only from bind, so every argument has already been checked as non-null and the
   * fields need no further checks.
   */
  private ActForgetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edCode,
      @NonNull EditText edPwd, @NonNull EditText edPwd2, @NonNull EditText edUser,
      @NonNull TextView emailText, @NonNull ImageView ivBgTop, @NonNull ImageView ivLeft,
      @NonNull LinearLayout llArea, @NonNull LinearLayout llEdit, @NonNull LinearLayout rgLlCode,
      @NonNull LinearLayout rgLlPwd, @NonNull LinearLayout rgLlPwd2,
      @NonNull LinearLayout rgLlUser, @NonNull TextView tvArea, @NonNull TextView tvHint,
      @NonNull TextView tvOK, @NonNull TextView tvPhone, @NonNull TextView tvSend,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.edPwd = edPwd;
    this.edPwd2 = edPwd2;
    this.edUser = edUser;
    this.emailText = emailText;
    this.ivBgTop = ivBgTop;
    this.ivLeft = ivLeft;
    this.llArea = llArea;
    this.llEdit = llEdit;
    this.rgLlCode = rgLlCode;
    this.rgLlPwd = rgLlPwd;
    this.rgLlPwd2 = rgLlPwd2;
    this.rgLlUser = rgLlUser;
    this.tvArea = tvArea;
    this.tvHint = tvHint;
    this.tvOK = tvOK;
    this.tvPhone = tvPhone;
    this.tvSend = tvSend;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false to the inflater yields layout params for that container
    // without attaching it; addView then attaches once, only if requested.
    View root = inflater.inflate(R.layout.act_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActForgetPasswordBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID so the throw after the labeled block can report which view
    // broke the chain.
    int id;
    missingId: {
      // The IDs are used exactly as declared in the layout, mixing forms such as ed_code,
      // emailText and tvOK. Renaming an ID in the layout means changing the matching line here, or
      // bind will throw for it.
      id = R.id.ed_code;
      EditText edCode = rootView.findViewById(id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_pwd;
      EditText edPwd = rootView.findViewById(id);
      if (edPwd == null) {
        break missingId;
      }

      id = R.id.ed_pwd2;
      EditText edPwd2 = rootView.findViewById(id);
      if (edPwd2 == null) {
        break missingId;
      }

      id = R.id.ed_user;
      EditText edUser = rootView.findViewById(id);
      if (edUser == null) {
        break missingId;
      }

      // Each lookup follows the same pattern: set id, find, break on null. Adding a view means
      // adding a step here, a field, and a constructor argument in matching order.
      id = R.id.emailText;
      TextView emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.ivBgTop;
      ImageView ivBgTop = rootView.findViewById(id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = rootView.findViewById(id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.rg_ll_code;
      LinearLayout rgLlCode = rootView.findViewById(id);
      if (rgLlCode == null) {
        break missingId;
      }

      id = R.id.rg_ll_pwd;
      LinearLayout rgLlPwd = rootView.findViewById(id);
      if (rgLlPwd == null) {
        break missingId;
      }

      id = R.id.rg_ll_pwd2;
      LinearLayout rgLlPwd2 = rootView.findViewById(id);
      if (rgLlPwd2 == null) {
        break missingId;
      }

      id = R.id.rg_ll_user;
      LinearLayout rgLlUser = rootView.findViewById(id);
      if (rgLlUser == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvOK;
      TextView tvOK = rootView.findViewById(id);
      if (tvOK == null) {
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

      id = R.id.tvWelcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many of these share the type
      // TextView or LinearLayout, so swapping two would still compile but bind the wrong views.
      return new ActForgetPasswordBinding((ConstraintLayout) rootView, edCode, edPwd, edPwd2,
          edUser, emailText, ivBgTop, ivLeft, llArea, llEdit, rgLlCode, rgLlPwd, rgLlPwd2,
          rgLlUser, tvArea, tvHint, tvOK, tvPhone, tvSend, tvWelcome);
    }
    // Reached only through a break. The ID is converted to its resource name, and a
    // NullPointerException reports which required view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
