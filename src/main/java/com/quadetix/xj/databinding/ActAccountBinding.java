/*
 * Wraps the view tree inflated from R.layout.act_account in an immutable holder of typed view
 * references, so screen code can use those views without doing its own lookups. Control runs one
 * way. Either inflate overload builds the tree and hands its root to bind, and code that already
 * holds an inflated tree calls bind directly. bind resolves every id and only then calls the
 * private constructor, so a binding never exists with a null field. Instances share no state with
 * each other.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ActAccountBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind casts the view
   * it receives to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llCertification;

  @NonNull
  public final LinearLayout llInvitation;

  @NonNull
  public final LinearLayout llLang;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final LinearLayout llTransaction;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final LinearLayout llWxBind;

  @NonNull
  public final TextView loginOut;

  /**
   * Holds the nested binding for the included title bar rather than a raw view; bind creates it
   * from the view found at R.id.title_layout.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBindStatus;

  @NonNull
  public final TextView tvIdenityStatus;

  @NonNull
  public final TextView tvInvitationStatus;

  @NonNull
  public final TextView tvLang;

  /**
   * An ImageView despite the tv prefix, matching the type bind assigns it to; if the layout
   * element changes class, both places must change together.
   */
  @NonNull
  public final ImageView tvLogin;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPwdDesc;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWlId;

  /**
   * Private so that instances come only from bind, which has already rejected every null argument;
   * it only stores references.
   */
  private ActAccountBinding(@NonNull RelativeLayout rootView, @NonNull ImageFilterView ivAvatar,
      @NonNull LinearLayout llAvatar, @NonNull LinearLayout llCertification,
      @NonNull LinearLayout llInvitation, @NonNull LinearLayout llLang,
      @NonNull LinearLayout llNickname, @NonNull LinearLayout llQrCode,
      @NonNull LinearLayout llTransaction, @NonNull LinearLayout llUpdate,
      @NonNull LinearLayout llVersion, @NonNull LinearLayout llWxBind, @NonNull TextView loginOut,
      @NonNull LayoutTitleBinding titleLayout, @NonNull TextView tvAccount,
      @NonNull TextView tvBindStatus, @NonNull TextView tvIdenityStatus,
      @NonNull TextView tvInvitationStatus, @NonNull TextView tvLang, @NonNull ImageView tvLogin,
      @NonNull TextView tvPhone, @NonNull TextView tvPwdDesc, @NonNull TextView tvVersion,
      @NonNull TextView tvWlId) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llAvatar = llAvatar;
    this.llCertification = llCertification;
    this.llInvitation = llInvitation;
    this.llLang = llLang;
    this.llNickname = llNickname;
    this.llQrCode = llQrCode;
    this.llTransaction = llTransaction;
    this.llUpdate = llUpdate;
    this.llVersion = llVersion;
    this.llWxBind = llWxBind;
    this.loginOut = loginOut;
    this.titleLayout = titleLayout;
    this.tvAccount = tvAccount;
    this.tvBindStatus = tvBindStatus;
    this.tvIdenityStatus = tvIdenityStatus;
    this.tvInvitationStatus = tvInvitationStatus;
    this.tvLang = tvLang;
    this.tvLogin = tvLogin;
    this.tvPhone = tvPhone;
    this.tvPwdDesc = tvPwdDesc;
    this.tvVersion = tvVersion;
    this.tvWlId = tvWlId;
  }

  /**
   * Returns exactly the view bind received, narrowed from ViewBinding's View return type to
   * RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater builds no LayoutParams from the root's layout_ attributes
   * and the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because passing true would make inflate return
    // parent instead of the new root, and bind would then search the wrong view; parent is still
    // passed so the root gets LayoutParams for that container type.
    View root = inflater.inflate(R.layout.act_account, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and builds the binding only when
   * all of them are found. For example, if ll_lang and tv_phone are both absent, the ll_lang check
   * fails first, so the exception names ll_lang and tv_phone is never looked up.
   */
  @NonNull
  public static ActAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    // Every successful path returns from inside this labeled block; leaving it by break is the
    // only way to reach the code after it.
    missingId: {
      id = R.id.iv_avatar;
      // The declared type must be the layout element's class or one of its supertypes, or the
      // implicit cast from findViewById throws ClassCastException on this assignment.
      ImageFilterView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = rootView.findViewById(id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_certification;
      LinearLayout llCertification = rootView.findViewById(id);
      if (llCertification == null) {
        break missingId;
      }

      id = R.id.ll_invitation;
      LinearLayout llInvitation = rootView.findViewById(id);
      if (llInvitation == null) {
        break missingId;
      }

      id = R.id.ll_lang;
      LinearLayout llLang = rootView.findViewById(id);
      if (llLang == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = rootView.findViewById(id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_qr_code;
      LinearLayout llQrCode = rootView.findViewById(id);
      if (llQrCode == null) {
        break missingId;
      }

      id = R.id.ll_transaction;
      LinearLayout llTransaction = rootView.findViewById(id);
      if (llTransaction == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = rootView.findViewById(id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = rootView.findViewById(id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.ll_wx_bind;
      LinearLayout llWxBind = rootView.findViewById(id);
      if (llWxBind == null) {
        break missingId;
      }

      id = R.id.loginOut;
      TextView loginOut = rootView.findViewById(id);
      if (loginOut == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Built right after its null check and before the remaining lookups, so a missing view
      // further down discards this nested binding together with everything else.
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_bind_status;
      TextView tvBindStatus = rootView.findViewById(id);
      if (tvBindStatus == null) {
        break missingId;
      }

      id = R.id.tv_idenity_status;
      TextView tvIdenityStatus = rootView.findViewById(id);
      if (tvIdenityStatus == null) {
        break missingId;
      }

      id = R.id.tv_invitation_status;
      TextView tvInvitationStatus = rootView.findViewById(id);
      if (tvInvitationStatus == null) {
        break missingId;
      }

      id = R.id.tv_lang;
      TextView tvLang = rootView.findViewById(id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tv_login;
      ImageView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_pwd_desc;
      TextView tvPwdDesc = rootView.findViewById(id);
      if (tvPwdDesc == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_wl_id;
      TextView tvWlId = rootView.findViewById(id);
      if (tvWlId == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so passing a root of any class other
      // than RelativeLayout fails here with ClassCastException rather than with the missing-view
      // message.
      return new ActAccountBinding((RelativeLayout) rootView, ivAvatar, llAvatar, llCertification,
          llInvitation, llLang, llNickname, llQrCode, llTransaction, llUpdate, llVersion, llWxBind,
          loginOut, binding_titleLayout, tvAccount, tvBindStatus, tvIdenityStatus,
          tvInvitationStatus, tvLang, tvLogin, tvPhone, tvPwdDesc, tvVersion, tvWlId);
    }
    // id still holds the value assigned just before the break, which is the failed lookup;
    // getResourceName renders it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as NullPointerException, so that is the type to catch where a layout variant might
    // lack one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
