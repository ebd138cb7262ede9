/*
 * Holds typed references to the views of the act_phone_or_registered layout: edit texts, a check
 * box, image views, text views and linear layouts. inflate inflates the layout, optionally adds it
 * to a parent, and then passes the root to bind, which callers can also invoke on any root view
 * already in place. bind checks each of the 24 required ids in turn and creates the object through
 * the private constructor only when all of them are found. Otherwise it throws, naming the first
 * id that is missing. Apart from these lookups it carries no logic, and its fields are never
 * reassigned.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ActPhoneOrRegisteredBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, the type bind casts the root to, so getRoot can return it without a
   * further cast by the caller.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox ckBox;

  /**
   * The edit texts are held as references only; this class never reads, sets or clears what the
   * user types into them.
   */
  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edInvite;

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
  public final LinearLayout llLogin;

  @NonNull
  public final TextView registered;

  @NonNull
  public final LinearLayout rgInviteCode;

  @NonNull
  public final LinearLayout rgLlCode;

  @NonNull
  public final LinearLayout rgLlPwd;

  @NonNull
  public final LinearLayout rgLlPwd2;

  @NonNull
  public final LinearLayout rgLlUser;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Private: instances come only from bind, which calls this after all 24 lookups have succeeded,
   * so no field of a built object is null.
   */
  private ActPhoneOrRegisteredBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox ckBox,
      @NonNull EditText edCode, @NonNull EditText edInvite, @NonNull EditText edPwd,
      @NonNull EditText edPwd2, @NonNull EditText edUser, @NonNull TextView emailText,
      @NonNull ImageView ivBgTop, @NonNull ImageView ivLeft, @NonNull LinearLayout llArea,
      @NonNull LinearLayout llLogin, @NonNull TextView registered,
      @NonNull LinearLayout rgInviteCode, @NonNull LinearLayout rgLlCode,
      @NonNull LinearLayout rgLlPwd, @NonNull LinearLayout rgLlPwd2, @NonNull LinearLayout rgLlUser,
      @NonNull TextView tvAgreement, @NonNull TextView tvArea, @NonNull TextView tvHint,
      @NonNull TextView tvPhone, @NonNull TextView tvSend, @NonNull TextView tvView,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.ckBox = ckBox;
    this.edCode = edCode;
    this.edInvite = edInvite;
    this.edPwd = edPwd;
    this.edPwd2 = edPwd2;
    this.edUser = edUser;
    this.emailText = emailText;
    this.ivBgTop = ivBgTop;
    this.ivLeft = ivLeft;
    this.llArea = llArea;
    this.llLogin = llLogin;
    this.registered = registered;
    this.rgInviteCode = rgInviteCode;
    this.rgLlCode = rgLlCode;
    this.rgLlPwd = rgLlPwd;
    this.rgLlPwd2 = rgLlPwd2;
    this.rgLlUser = rgLlUser;
    this.tvAgreement = tvAgreement;
    this.tvArea = tvArea;
    this.tvHint = tvHint;
    this.tvPhone = tvPhone;
    this.tvSend = tvSend;
    this.tvView = tvView;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPhoneOrRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are not turned into layout params
    // until whoever adds the view to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPhoneOrRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case; parent is passed only so the inflater can create
    // layout params that fit it, and the attaching is left to the addView below.
    View root = inflater.inflate(R.layout.act_phone_or_registered, parent, false);
    if (attachToParent) {
      // Dereferences the @Nullable parent, so attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    // Lookups start only after the view has been attached, so a missing id throws while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActPhoneOrRegisteredBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked from ck_box through tvWelcome in this order; if every view up to ed_pwd
    // exists but ed_pwd2 does not, id holds R.id.ed_pwd2 at the break and ed_user onwards are
    // never looked up.
    missingId: {
      id = R.id.ck_box;
      // findViewById is generic, so the type is inferred from the variable; a view with this id
      // but of another type throws ClassCastException here instead of reaching the missing-view
      // message.
      CheckBox ckBox = rootView.findViewById(id);
      if (ckBox == null) {
        break missingId;
      }

      id = R.id.ed_code;
      EditText edCode = rootView.findViewById(id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_invite;
      EditText edInvite = rootView.findViewById(id);
      if (edInvite == null) {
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

      // Ids mix two styles, some with underscores and some in camel case such as emailText,
      // ivBgTop, ivLeft and tvWelcome; each must match the id in the layout exactly or the lookup
      // returns null.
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

      id = R.id.ll_login;
      LinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.registered;
      TextView registered = rootView.findViewById(id);
      if (registered == null) {
        break missingId;
      }

      id = R.id.rg_invite_code;
      LinearLayout rgInviteCode = rootView.findViewById(id);
      if (rgInviteCode == null) {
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

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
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

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's root
      // has another type, even after every lookup succeeded.
      return new ActPhoneOrRegisteredBinding((ConstraintLayout) rootView, ckBox, edCode, edInvite,
          edPwd, edPwd2, edUser, emailText, ivBgTop, ivLeft, llArea, llLogin, registered,
          rgInviteCode, rgLlCode, rgLlPwd, rgLlPwd2, rgLlUser, tvAgreement, tvArea, tvHint, tvPhone,
          tvSend, tvView, tvWelcome);
    }
    // The message names the missing id, for example "com.quadetix.xj:id/ed_pwd2". The exception is a
    // NullPointerException rather than a checked one, so callers are not forced to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException before this line if id has no entry in
    // the app's resources, in which case that exception surfaces instead of this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
