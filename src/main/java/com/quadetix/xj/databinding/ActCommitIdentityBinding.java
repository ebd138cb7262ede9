/*
 * Binds the views of the act_commit_identity layout: two edit fields, several image, text and
 * container views, and an included title layout wrapped in a LayoutTitleBinding. Control runs from
 * either inflate overload into bind. bind resolves each ID against the root and stops at the first
 * one that is absent. Otherwise it passes every view to the private constructor, which stores them
 * in final fields. The binding keeps no other state and only holds references to views in the
 * inflated tree.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ActCommitIdentityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to that type after all lookups pass;
   * getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edIdCode;

  @NonNull
  public final EditText edName;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivIdBack;

  @NonNull
  public final ImageView ivIdPositive;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final LinearLayout llHasReal;

  @NonNull
  public final LinearLayout llRz;

  @NonNull
  public final LinearLayout llRzSuccess;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlPositive;

  /**
   * Holds the binding made from the included title view, not the view itself.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvAuthInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSfzh;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvXm;

  private ActCommitIdentityBinding(@NonNull LinearLayout rootView, @NonNull EditText edIdCode,
      @NonNull EditText edName, @NonNull ImageView ivAuth, @NonNull ImageView ivIdBack,
      @NonNull ImageView ivIdPositive, @NonNull ImageView ivImg, @NonNull ImageView ivImg2,
      @NonNull LinearLayout llHasReal, @NonNull LinearLayout llRz, @NonNull LinearLayout llRzSuccess,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlPositive,
      @NonNull LayoutTitleBinding titleLayout, @NonNull TextView tvAuth,
      @NonNull TextView tvAuthInfo, @NonNull TextView tvInfo, @NonNull TextView tvSfzh,
      @NonNull TextView tvStart, @NonNull TextView tvXm) {
    this.rootView = rootView;
    this.edIdCode = edIdCode;
    this.edName = edName;
    this.ivAuth = ivAuth;
    this.ivIdBack = ivIdBack;
    this.ivIdPositive = ivIdPositive;
    this.ivImg = ivImg;
    this.ivImg2 = ivImg2;
    this.llHasReal = llHasReal;
    this.llRz = llRz;
    this.llRzSuccess = llRzSuccess;
    this.rlBack = rlBack;
    this.rlPositive = rlPositive;
    this.titleLayout = titleLayout;
    this.tvAuth = tvAuth;
    this.tvAuthInfo = tvAuthInfo;
    this.tvInfo = tvInfo;
    this.tvSfzh = tvSfzh;
    this.tvStart = tvStart;
    this.tvXm = tvXm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCommitIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCommitIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and attaching is done
    // explicitly below. Passing attachToParent as true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.act_commit_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCommitIdentityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and each stores its ID in id before searching the root and its
    // descendants. A break therefore leaves id naming the first view that was not found. Example:
    // if iv_img2 is the only absent view, the first six lookups succeed, id becomes R.id.iv_img2,
    // and control jumps past the block to the throw.
    missingId: {
      id = R.id.ed_idCode;
      EditText edIdCode = rootView.findViewById(id);
      if (edIdCode == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.iv_auth;
      ImageView ivAuth = rootView.findViewById(id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.iv_id_back;
      ImageView ivIdBack = rootView.findViewById(id);
      if (ivIdBack == null) {
        break missingId;
      }

      id = R.id.iv_id_positive;
      ImageView ivIdPositive = rootView.findViewById(id);
      if (ivIdPositive == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      ImageView ivImg2 = rootView.findViewById(id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.ll_has_real;
      LinearLayout llHasReal = rootView.findViewById(id);
      if (llHasReal == null) {
        break missingId;
      }

      id = R.id.ll_rz;
      LinearLayout llRz = rootView.findViewById(id);
      if (llRz == null) {
        break missingId;
      }

      id = R.id.ll_rz_success;
      LinearLayout llRzSuccess = rootView.findViewById(id);
      if (llRzSuccess == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_positive;
      RelativeLayout rlPositive = rootView.findViewById(id);
      if (rlPositive == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is created in the middle of the lookups, so anything
      // LayoutTitleBinding.bind raises surfaces before the tv_auth through tv_xm checks run.
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.tv_auth;
      TextView tvAuth = rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_auth_info;
      TextView tvAuthInfo = rootView.findViewById(id);
      if (tvAuthInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_sfzh;
      TextView tvSfzh = rootView.findViewById(id);
      if (tvSfzh == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_xm;
      TextView tvXm = rootView.findViewById(id);
      if (tvXm == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast of rootView to LinearLayout
      // is the last step that can fail. The argument order must match the constructor's, since
      // many neighbours share a type and a swap would still compile.
      return new ActCommitIdentityBinding((LinearLayout) rootView, edIdCode, edName, ivAuth,
          ivIdBack, ivIdPositive, ivImg, ivImg2, llHasReal, llRz, llRzSuccess, rlBack,
          rlPositive, binding_titleLayout, tvAuth, tvAuthInfo, tvInfo, tvSfzh, tvStart, tvXm);
    }
    // Converts the stored numeric ID to its package:id/name form so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
