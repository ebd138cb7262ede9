/*
 * Binds the act_login layout, whose root is a KeyboardLayout, into a holder of typed final fields
 * for its input fields, images, rows and text views. inflate builds the tree from the layout
 * resource and hands its root to bind. bind looks up each required child by id in a fixed order
 * and builds the holder only when all of them are found. The root itself is exposed twice, through
 * getRoot and as clRoot, and both refer to the same object. Any missing child stops bind with a
 * NullPointerException naming that child's resource, so a returned holder has no null fields.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.quadetix.xj.ui.widget.KeyboardLayout;

public final class ActLoginBinding implements ViewBinding {
  @NonNull
  private final KeyboardLayout rootView;

  /**
   * The first view bind checks, so its id is the one reported when the layout lacks every required
   * view.
   */
  @NonNull
  public final CheckBox ckBox;

  /**
   * Not looked up by id: bind fills it with the root view cast to KeyboardLayout.
   */
  @NonNull
  public final KeyboardLayout clRoot;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final ImageView codeImg;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageButton ivDelete;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView login;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvAgreement;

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
  public final TextView tvRegistered;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActLoginBinding(@NonNull KeyboardLayout rootView, @NonNull CheckBox ckBox,
      @NonNull KeyboardLayout clRoot, @NonNull EditText codeEdit, @NonNull ImageView codeImg,
      @NonNull LinearLayout codeLayout, @NonNull TextView emailText, @NonNull EditText etName,
      @NonNull EditText etPwd, @NonNull ImageView ivBgTop, @NonNull ImageButton ivDelete,
      @NonNull ImageView ivEye, @NonNull ImageView ivPwd, @NonNull ImageView ivUserIcon,
      @NonNull LinearLayout llPwd, @NonNull LinearLayout llUser, @NonNull TextView login,
      @NonNull NestedScrollView scroll, @NonNull TextView tvAgreement,
      @NonNull TextView tvExchange, @NonNull TextView tvForget, @NonNull TextView tvHint,
      @NonNull TextView tvKefu, @NonNull TextView tvPhone, @NonNull TextView tvRegistered,
      @NonNull TextView tvSms, @NonNull TextView tvView, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.ckBox = ckBox;
    this.clRoot = clRoot;
    this.codeEdit = codeEdit;
    this.codeImg = codeImg;
    this.codeLayout = codeLayout;
    this.emailText = emailText;
    this.etName = etName;
    this.etPwd = etPwd;
    this.ivBgTop = ivBgTop;
    this.ivDelete = ivDelete;
    this.ivEye = ivEye;
    this.ivPwd = ivPwd;
    this.ivUserIcon = ivUserIcon;
    this.llPwd = llPwd;
    this.llUser = llUser;
    this.login = login;
    this.scroll = scroll;
    this.tvAgreement = tvAgreement;
    this.tvExchange = tvExchange;
    this.tvForget = tvForget;
    this.tvHint = tvHint;
    this.tvKefu = tvKefu;
    this.tvPhone = tvPhone;
    this.tvRegistered = tvRegistered;
    this.tvSms = tvSms;
    this.tvView = tvView;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public KeyboardLayout getRoot() {
    // Narrows the ViewBinding return type to KeyboardLayout, so callers can use that class's
    // methods without casting.
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root takes no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached in every case so that inflate returns the layout's own root for bind,
    // instead of the parent. Attaching is done by addView afterwards, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The order of the steps decides which id is reported. For example, if ck_box exists but
    // codeEdit does not, bind stops at codeEdit and never looks up the remaining views.
    missingId: {
      id = R.id.ck_box;
      CheckBox ckBox = rootView.findViewById(id);
      if (ckBox == null) {
        break missingId;
      }

      // The root is cast only after ck_box is found. If ck_box is missing, the
      // NullPointerException comes first; otherwise a root that is not a KeyboardLayout fails here
      // with a ClassCastException before any further lookup.
      KeyboardLayout clRoot = (KeyboardLayout) rootView;

      id = R.id.codeEdit;
      EditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.codeImg;
      ImageView codeImg = rootView.findViewById(id);
      if (codeImg == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      LinearLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ivBgTop;
      ImageView ivBgTop = rootView.findViewById(id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      // findViewById casts to the declared type on assignment. If the ivDelete tag in act_login
      // were not an ImageButton or a subclass, this line would throw a ClassCastException rather
      // than break out.
      ImageButton ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEye;
      ImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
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

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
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

      id = R.id.tv_registered;
      TextView tvRegistered = rootView.findViewById(id);
      if (tvRegistered == null) {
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

      // The root is cast again for the rootView field, which repeats the clRoot cast on the same
      // object, so both fields hold one reference.
      return new ActLoginBinding((KeyboardLayout) rootView, ckBox, clRoot, codeEdit, codeImg,
          codeLayout, emailText, etName, etPwd, ivBgTop, ivDelete, ivEye, ivPwd, ivUserIcon, llPwd,
          llUser, login, scroll, tvAgreement, tvExchange, tvForget, tvHint, tvKefu, tvPhone,
          tvRegistered, tvSms, tvView, tvWelcome);
    }
    // Reached only through a break, because the block otherwise ends in a return. id therefore
    // holds one of the required ids above, which getResourceName can resolve for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
