/*
 * Inflates or wraps a layout with a LinearLayout root and exposes seven of its views as final
 * fields. Both inflate overloads end in bind, which looks up six children by ID in a fixed order
 * and builds the instance only when all are found. The first absent ID is named in a
 * NullPointerException. The root doubles as llHeadRoot, so that field and getRoot() return one
 * object.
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
 * A view binding class for the layout_title_im.xml layout file
 */
public final class LayoutTitleImBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llHeadRoot;

  @NonNull
  public final RelativeLayout rlTitleInfo;

  @NonNull
  public final TextView titleLine;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitleImBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSend, @NonNull LinearLayout llHeadRoot,
      @NonNull RelativeLayout rlTitleInfo, @NonNull TextView titleLine, @NonNull TextView tvSend,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSend = ivSend;
    this.llHeadRoot = llHeadRoot;
    this.rlTitleInfo = rlTitleInfo;
    this.titleLine = titleLine;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are made for it. Attaching is left
    // false here because inflate would then return the parent, not the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.layout_title_im, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleImBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with ID id is missing.
    int id;
    missingId: {
      // The lookups run in this order, so when several IDs are absent the earliest one is
      // reported: with both iv_back and tv_title gone, the message names iv_back.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = rootView.findViewById(id);
      if (ivSend == null) {
        break missingId;
      }

      // This cast runs only after the first two lookups succeed, so a root that is not a
      // LinearLayout passes those checks and then throws ClassCastException here.
      LinearLayout llHeadRoot = (LinearLayout) rootView;

      id = R.id.rl_title_info;
      RelativeLayout rlTitleInfo = rootView.findViewById(id);
      if (rlTitleInfo == null) {
        break missingId;
      }

      id = R.id.title_line;
      TextView titleLine = rootView.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTitleImBinding((LinearLayout) rootView, ivBack, ivSend, llHeadRoot,
          rlTitleInfo, titleLine, tvSend, tvTitle);
    }
    // id still holds the ID that was not found. The message reads like "Missing required view with
    // ID: com.quadetix.xj:id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
