/*
 * Exposes the views of the fragment_im layout as typed fields, so callers reach them without
 * looking them up again. Callers can inflate the layout, which hands the new root to bind, or they
 * can call bind on a root they already hold. bind looks up the child ids in a fixed order and
 * passes the results to the private constructor. A lookup that returns null stops the sequence and
 * throws, so a binding object exists only when all eleven views were found.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.quadetix.xj.R;

public final class FragmentImBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is typed LinearLayout because bind casts the
   * given root to that type before it builds the object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageFilterView ivSao;

  @NonNull
  public final ImageFilterView ivSearch;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvUnread1;

  @NonNull
  public final TextView tvUnread2;

  @NonNull
  public final ViewPager vpView;

  /**
   * Private, so instances come only from bind, which passes the constructor only views it has
   * already checked for null.
   */
  private FragmentImBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageFilterView ivSao,
      @NonNull ImageFilterView ivSearch, @NonNull LinearLayout llInfo,
      @NonNull XTabLayout tabLayout, @NonNull TextView tvName, @NonNull TextView tvSearch,
      @NonNull TextView tvUnread1, @NonNull TextView tvUnread2, @NonNull ViewPager vpView) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.ivSao = ivSao;
    this.ivSearch = ivSearch;
    this.llInfo = llInfo;
    this.tabLayout = tabLayout;
    this.tvName = tvName;
    this.tvSearch = tvSearch;
    this.tvUnread1 = tvUnread1;
    this.tvUnread2 = tvUnread2;
    this.vpView = vpView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when the caller asked to attach, so the parent only
    // supplies layout params. Inflating with attach true would return the parent instead of the
    // new root, and bind would then run on the wrong view.
    View root = inflater.inflate(R.layout.fragment_im, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is
      // dereferenced here with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // With the labelled block, any failed lookup jumps straight to the throw with one break and
    // skips the return. For example, if iv_add is found but iv_avatar is not, id is R.id.iv_avatar
    // when the break fires, and the message names that id.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_sao;
      ImageFilterView ivSao = rootView.findViewById(id);
      if (ivSao == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageFilterView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      XTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_unread1;
      TextView tvUnread1 = rootView.findViewById(id);
      if (tvUnread1 == null) {
        break missingId;
      }

      id = R.id.tv_unread2;
      TextView tvUnread2 = rootView.findViewById(id);
      if (tvUnread2 == null) {
        break missingId;
      }

      id = R.id.vp_view;
      ViewPager vpView = rootView.findViewById(id);
      if (vpView == null) {
        break missingId;
      }

      // The cast assumes the given root is a LinearLayout. A root of another type throws
      // ClassCastException here, even though every lookup has succeeded.
      return new FragmentImBinding((LinearLayout) rootView, ivAdd, ivAvatar, ivSao, ivSearch,
          llInfo, tabLayout, tvName, tvSearch, tvUnread1, tvUnread2, vpView);
    }
    // Turns the numeric id into a readable name such as com.quadetix.xj:id/iv_add for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the only exception this path raises is this
    // NullPointerException, which carries the resolved name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
