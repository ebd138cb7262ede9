/*
 * Binds the layout_title layout, a LinearLayout root holding two ImageViews, a RelativeLayout and
 * three TextViews, to typed fields. Both inflate overloads create the tree and pass it to bind.
 * bind checks six child IDs in order and throws on the first one missing. llHeadRoot is not a
 * separate child: it is the root itself, so it and getRoot always point to the same view.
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

public final class LayoutTitleBinding implements ViewBinding {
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

  private LayoutTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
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
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is left to addView, so a non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = (ImageView) rootView.findViewById(id);
      if (ivSend == null) {
        break missingId;
      }

      // This step sits in the lookup sequence but is a cast of the root, not a lookup: id is not
      // updated and no break follows, so a missing-view message can never name it. A root of
      // another type throws ClassCastException here instead.
      LinearLayout llHeadRoot = (LinearLayout) rootView;

      id = R.id.rl_title_info;
      RelativeLayout rlTitleInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlTitleInfo == null) {
        break missingId;
      }

      id = R.id.title_line;
      TextView titleLine = (TextView) rootView.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = (TextView) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTitleBinding((LinearLayout) rootView, ivBack, ivSend, llHeadRoot,
          rlTitleInfo, titleLine, tvSend, tvTitle);
    }
    // Reached only via a break. getResourceName expands the last ID tried: with tv_send missing
    // after four successful lookups, the message ends in id/tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
