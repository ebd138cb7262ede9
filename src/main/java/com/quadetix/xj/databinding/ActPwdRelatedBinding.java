/*
 * Binds the password screen layout, act_pwd_related, to typed references for its seventeen named
 * child views under a RelativeLayout root. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated view to bind, and both paths end in bind. bind
 * looks up every view id in a fixed order and builds the object only once all of them are found.
 * The first id that finds nothing stops the lookups and raises a NullPointerException naming that
 * id's resource. A layout edit that drops or renames any of these ids therefore fails at bind time
 * rather than later.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ActPwdRelatedBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot, which narrows the ViewBinding return
   * type to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout csForgetPwd;

  @NonNull
  public final ConstraintLayout csSettingPwd;

  @NonNull
  public final EditText edForgetPhone;

  @NonNull
  public final TextView forgetLogin;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llVerification;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView sendMsg;

  @NonNull
  public final EditText setEdCode;

  @NonNull
  public final EditText setEdNew;

  @NonNull
  public final EditText setEdOk;

  @NonNull
  public final TextView setTvEsc;

  @NonNull
  public final TextView setTvSend;

  @NonNull
  public final TextView settingTvView;

  @NonNull
  public final TextView tvView;

  /**
   * The constructor is private, so every instance comes from bind, and each argument has already
   * been found in the tree; the constructor itself only stores the references.
   */
  private ActPwdRelatedBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout csForgetPwd, @NonNull ConstraintLayout csSettingPwd,
      @NonNull EditText edForgetPhone, @NonNull TextView forgetLogin,
      @NonNull LinearLayout llConfirm, @NonNull LinearLayout llPhone, @NonNull LinearLayout llPwd,
      @NonNull LinearLayout llVerification, @NonNull TextView login, @NonNull TextView sendMsg,
      @NonNull EditText setEdCode, @NonNull EditText setEdNew, @NonNull EditText setEdOk,
      @NonNull TextView setTvEsc, @NonNull TextView setTvSend, @NonNull TextView settingTvView,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.csForgetPwd = csForgetPwd;
    this.csSettingPwd = csSettingPwd;
    this.edForgetPhone = edForgetPhone;
    this.forgetLogin = forgetLogin;
    this.llConfirm = llConfirm;
    this.llPhone = llPhone;
    this.llPwd = llPwd;
    this.llVerification = llVerification;
    this.login = login;
    this.sendMsg = sendMsg;
    this.setEdCode = setEdCode;
    this.setEdNew = setEdNew;
    this.setEdOk = setEdOk;
    this.setTvEsc = setTvEsc;
    this.setTvSend = setTvSend;
    this.settingTvView = settingTvView;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root gets no layout parameters from a container
   * and is not attached anywhere; the caller must add getRoot() to a window or parent.
   */
  @NonNull
  public static ActPwdRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPwdRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent only supplies matching layout
    // parameters. With attachToRoot true, inflate would return the parent instead of this layout's
    // root, so attaching is done separately below and bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.act_pwd_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPwdRelatedBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed. For example, if cs_forget_pwd is found but cs_setting_pwd is not, id equals
    // R.id.cs_setting_pwd when the exception is built.
    int id;
    // Each lookup assigns id first and then breaks out of this block on null, so reaching the
    // return means all seventeen lookups succeeded.
    missingId: {
      id = R.id.cs_forget_pwd;
      ConstraintLayout csForgetPwd = rootView.findViewById(id);
      if (csForgetPwd == null) {
        break missingId;
      }

      id = R.id.cs_setting_pwd;
      ConstraintLayout csSettingPwd = rootView.findViewById(id);
      if (csSettingPwd == null) {
        break missingId;
      }

      id = R.id.ed_forget_phone;
      EditText edForgetPhone = rootView.findViewById(id);
      if (edForgetPhone == null) {
        break missingId;
      }

      id = R.id.forget_login;
      TextView forgetLogin = rootView.findViewById(id);
      if (forgetLogin == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = rootView.findViewById(id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = rootView.findViewById(id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.ll_verification;
      LinearLayout llVerification = rootView.findViewById(id);
      if (llVerification == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.sendMsg;
      TextView sendMsg = rootView.findViewById(id);
      if (sendMsg == null) {
        break missingId;
      }

      id = R.id.set_ed_code;
      EditText setEdCode = rootView.findViewById(id);
      if (setEdCode == null) {
        break missingId;
      }

      id = R.id.set_ed_new;
      EditText setEdNew = rootView.findViewById(id);
      if (setEdNew == null) {
        break missingId;
      }

      id = R.id.set_ed_ok;
      EditText setEdOk = rootView.findViewById(id);
      if (setEdOk == null) {
        break missingId;
      }

      id = R.id.set_tv_esc;
      TextView setTvEsc = rootView.findViewById(id);
      if (setTvEsc == null) {
        break missingId;
      }

      id = R.id.set_tv_send;
      TextView setTvSend = rootView.findViewById(id);
      if (setTvSend == null) {
        break missingId;
      }

      id = R.id.setting_tv_view;
      TextView settingTvView = rootView.findViewById(id);
      if (settingTvView == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a view of another type whose
      // descendants carry all the ids would throw ClassCastException here.
      return new ActPwdRelatedBinding((RelativeLayout) rootView, csForgetPwd, csSettingPwd,
          edForgetPhone, forgetLogin, llConfirm, llPhone, llPwd, llVerification, login, sendMsg,
          setEdCode, setEdNew, setEdOk, setTvEsc, setTvSend, settingTvView, tvView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
