/*
 * Gives typed access to the views of the act_main layout: a RelativeLayout root with 24 required
 * children. The ImageView, LinearLayout, RelativeLayout and TextView fields come in matching sets
 * for Fund, Home, Mall, My and Service, plus llBottomView, llFragment, tvUnread and viewLine. Both
 * inflate overloads finish in bind, which finds every child by id in one fixed order. bind fails
 * with a NullPointerException naming the first missing id, and the private constructor only stores
 * what bind found.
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
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

/**
 * 主页面
 */
public final class ActMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to RelativeLayout, so a root of another
   * type throws ClassCastException before the instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each typed field is assigned from findViewById, whose result is cast to the field type. A
   * child with the right id but the wrong class therefore fails with ClassCastException inside
   * bind.
   */
  @NonNull
  public final ImageView ivFund;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMall;

  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llFragment;

  @NonNull
  public final LinearLayout llFund;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llMall;

  @NonNull
  public final LinearLayout llMy;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final RelativeLayout rbFund;

  @NonNull
  public final RelativeLayout rbHome;

  @NonNull
  public final RelativeLayout rbMall;

  @NonNull
  public final RelativeLayout rbMy;

  @NonNull
  public final RelativeLayout rbService;

  @NonNull
  public final TextView tvFund;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMall;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvUnread;

  /**
   * Typed as plain View, so any view class with id view_line is accepted here.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters follow the same order as the lookups in bind, one per field. Swapping two
   * parameters of the same type would still compile but store each view in the other's field.
   */
  private ActMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFund,
      @NonNull ImageView ivHome, @NonNull ImageView ivMall, @NonNull ImageView ivMy,
      @NonNull ImageView ivService, @NonNull LinearLayout llBottomView,
      @NonNull LinearLayout llFragment, @NonNull LinearLayout llFund, @NonNull LinearLayout llHome,
      @NonNull LinearLayout llMall, @NonNull LinearLayout llMy, @NonNull LinearLayout llService,
      @NonNull RelativeLayout rbFund, @NonNull RelativeLayout rbHome, @NonNull RelativeLayout rbMall,
      @NonNull RelativeLayout rbMy, @NonNull RelativeLayout rbService, @NonNull TextView tvFund,
      @NonNull TextView tvHome, @NonNull TextView tvMall, @NonNull TextView tvMy,
      @NonNull TextView tvService, @NonNull TextView tvUnread, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivFund = ivFund;
    this.ivHome = ivHome;
    this.ivMall = ivMall;
    this.ivMy = ivMy;
    this.ivService = ivService;
    this.llBottomView = llBottomView;
    this.llFragment = llFragment;
    this.llFund = llFund;
    this.llHome = llHome;
    this.llMall = llMall;
    this.llMy = llMy;
    this.llService = llService;
    this.rbFund = rbFund;
    this.rbHome = rbHome;
    this.rbMall = rbMall;
    this.rbMy = rbMy;
    this.rbService = rbService;
    this.tvFund = tvFund;
    this.tvHome = tvHome;
    this.tvMall = tvMall;
    this.tvMy = tvMy;
    this.tvService = tvService;
    this.tvUnread = tvUnread;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only lends its layout parameters.
    // The view is added by hand only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in alphabetical order of id name, and id is set before each one, so a break
    // leaves it naming the first missing view. If tv_unread and view_line are both absent, the
    // error reports tv_unread only.
    missingId: {
      id = R.id.iv_fund;
      ImageView ivFund = rootView.findViewById(id);
      if (ivFund == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_mall;
      ImageView ivMall = rootView.findViewById(id);
      if (ivMall == null) {
        break missingId;
      }

      id = R.id.iv_my;
      ImageView ivMy = rootView.findViewById(id);
      if (ivMy == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = rootView.findViewById(id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = rootView.findViewById(id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_fragment;
      LinearLayout llFragment = rootView.findViewById(id);
      if (llFragment == null) {
        break missingId;
      }

      id = R.id.ll_fund;
      LinearLayout llFund = rootView.findViewById(id);
      if (llFund == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = rootView.findViewById(id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_mall;
      LinearLayout llMall = rootView.findViewById(id);
      if (llMall == null) {
        break missingId;
      }

      id = R.id.ll_my;
      LinearLayout llMy = rootView.findViewById(id);
      if (llMy == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = rootView.findViewById(id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.rb_fund;
      RelativeLayout rbFund = rootView.findViewById(id);
      if (rbFund == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RelativeLayout rbHome = rootView.findViewById(id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_mall;
      RelativeLayout rbMall = rootView.findViewById(id);
      if (rbMall == null) {
        break missingId;
      }

      id = R.id.rb_my;
      RelativeLayout rbMy = rootView.findViewById(id);
      if (rbMy == null) {
        break missingId;
      }

      id = R.id.rb_service;
      RelativeLayout rbService = rootView.findViewById(id);
      if (rbService == null) {
        break missingId;
      }

      id = R.id.tv_fund;
      TextView tvFund = rootView.findViewById(id);
      if (tvFund == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_mall;
      TextView tvMall = rootView.findViewById(id);
      if (tvMall == null) {
        break missingId;
      }

      id = R.id.tv_my;
      TextView tvMy = rootView.findViewById(id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only once all 24 lookups returned non-null, so every field of the new instance is
      // set.
      return new ActMainBinding((RelativeLayout) rootView, ivFund, ivHome, ivMall, ivMy, ivService,
          llBottomView, llFragment, llFund, llHome, llMall, llMy, llService, rbFund, rbHome, rbMall,
          rbMy, rbService, tvFund, tvHome, tvMall, tvMy, tvService, tvUnread, viewLine);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message, for example one ending in id/tv_unread.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
