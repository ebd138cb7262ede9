/*
 * Binds the act_login_by_verify_code layout, rooted in a NestedScrollView, into a holder of typed
 * final fields covering its text inputs, images, rows and text views. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind resolves each required child by id in
 * a fixed order and creates the holder only after every lookup succeeds. The first absent child
 * ends bind with a NullPointerException naming its resource, so no holder is created with a null
 * field. Every field is set once in the private constructor and never reassigned.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ActLoginByVerifyCodeBinding implements ViewBinding {
  /**
   * The scroll view at the top of the inflated layout; bind casts the view it receives to this
   * type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBgTop;

  /**
   * Declared as ImageButton, so the iv_clear tag in the layout must be an ImageButton or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final ImageButton ivClear;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRegistered;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Takes the root and all twenty-eight children in field order. bind is its only caller and
   * passes them only after every null check.
   */
  private ActLoginByVerifyCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView emailText, @NonNull EditText etCode, @NonNull EditText etName,
      @NonNull ImageView ivBgTop, @NonNull ImageButton ivClear, @NonNull ImageView ivLeft,
      @NonNull ImageView ivLine, @NonNull ImageView ivPrivacy, @NonNull ImageView ivPwd,
      @NonNull ImageView ivUserIcon, @NonNull LinearLayout llArea, @NonNull LinearLayout llPrivacy,
      @NonNull LinearLayout llPwd, @NonNull LinearLayout llUser, @NonNull TextView login,
      @NonNull TextView tvAgreement, @NonNull TextView tvArea, @NonNull TextView tvExchange,
      @NonNull TextView tvForget, @NonNull TextView tvHint, @NonNull TextView tvKefu,
      @NonNull TextView tvPhone, @NonNull TextView tvPrivacy, @NonNull TextView tvRegistered,
      @NonNull TextView tvSend, @NonNull TextView tvSms, @NonNull TextView tvView,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.emailText = emailText;
    this.etCode = etCode;
    this.etName = etName;
    this.ivBgTop = ivBgTop;
    this.ivClear = ivClear;
    this.ivLeft = ivLeft;
    this.ivLine = ivLine;
    this.ivPrivacy = ivPrivacy;
    this.ivPwd = ivPwd;
    this.ivUserIcon = ivUserIcon;
    this.llArea = llArea;
    this.llPrivacy = llPrivacy;
    this.llPwd = llPwd;
    this.llUser = llUser;
    this.login = login;
    this.tvAgreement = tvAgreement;
    this.tvArea = tvArea;
    this.tvExchange = tvExchange;
    this.tvForget = tvForget;
    this.tvHint = tvHint;
    this.tvKefu = tvKefu;
    this.tvPhone = tvPhone;
    this.tvPrivacy = tvPrivacy;
    this.tvRegistered = tvRegistered;
    this.tvSend = tvSend;
    this.tvSms = tvSms;
    this.tvView = tvView;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns NestedScrollView rather than View, so callers can use scroll methods on the root
    // without casting.
    return rootView;
  }

  @NonNull
  public static ActLoginByVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginByVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that inflate returns this layout's root rather than the parent, which
    // bind needs for its cast. Attaching happens through addView below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_login_by_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, typically the one inflate produced. Callers binding an already inflated tree
   * must pass its root, since findViewById searches only that view and its descendants.
   */
  @NonNull
  public static ActLoginByVerifyCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Lookups follow field order. If etCode and tv_send are both absent, id holds R.id.etCode at
    // the break, so only etCode is reported.
    missingId: {
      id = R.id.emailText;
      TextView emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      // Each id constant must name a view inside act_login_by_verify_code. An id that exists
      // elsewhere in the app but not in this layout still compiles, yet it yields null here and
      // ends bind.
      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivBgTop;
      ImageView ivBgTop = rootView.findViewById(id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageButton ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivLine;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_privacy;
      ImageView ivPrivacy = rootView.findViewById(id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = rootView.findViewById(id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = rootView.findViewById(id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = rootView.findViewById(id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView tvKefu = rootView.findViewById(id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_registered;
      TextView tvRegistered = rootView.findViewById(id);
      if (tvRegistered == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = rootView.findViewById(id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root cast follows every child check, so a layout whose root is not a NestedScrollView
      // fails with a ClassCastException only after all children are found.
      return new ActLoginByVerifyCodeBinding((NestedScrollView) rootView, emailText, etCode, etName,
          ivBgTop, ivClear, ivLeft, ivLine, ivPrivacy, ivPwd, ivUserIcon, llArea, llPrivacy, llPwd,
          llUser, login, tvAgreement, tvArea, tvExchange, tvForget, tvHint, tvKefu, tvPhone,
          tvPrivacy, tvRegistered, tvSend, tvSms, tvView, tvWelcome);
    }
    // Only a break lands here, leaving id set to the lookup that failed. Its name goes into the
    // message in package:id/entry form, such as com.quadetix.xj:id/tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
