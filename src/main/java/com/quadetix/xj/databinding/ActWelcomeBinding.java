/*
 * Binds the act_welcome layout to typed fields for its five ID'd views. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each view by ID and either
 * returns a binding holding all of them or throws, naming the first ID it could not find. The
 * fields are final and set once, so the binding keeps the references it resolved at construction
 * and never looks views up again.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.quadetix.xj.R;

public final class ActWelcomeBinding implements ViewBinding {
  @NonNull
  private final android.widget.RelativeLayout rootView;

  @NonNull
  public final IjkVideoView ijkVideo;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RelativeLayout rlJump;

  /**
   * Typed as plain View, so bind takes whatever view class carries tv_click without a cast;
   * callers that need a subclass's methods must cast it themselves.
   */
  @NonNull
  public final View tvClick;

  @NonNull
  public final TextView tvTime;

  private ActWelcomeBinding(@NonNull android.widget.RelativeLayout rootView,
      @NonNull IjkVideoView ijkVideo, @NonNull ImageView ivCover, @NonNull RelativeLayout rlJump,
      @NonNull View tvClick, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ijkVideo = ijkVideo;
    this.ivCover = ivCover;
    this.rlJump = rlJump;
    this.tvClick = tvClick;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is the
    // view bind expects; parent only supplies layout params. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.act_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ijk_video;
      IjkVideoView ijkVideo = (IjkVideoView) rootView.findViewById(id);
      if (ijkVideo == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rl_jump;
      RelativeLayout rlJump = (RelativeLayout) rootView.findViewById(id);
      if (rlJump == null) {
        break missingId;
      }

      id = R.id.tv_click;
      View tvClick = rootView.findViewById(id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast assumes act_welcome's top element is a RelativeLayout; any other root type
      // throws ClassCastException here, after all five lookups have succeeded.
      return new ActWelcomeBinding((android.widget.RelativeLayout) rootView, ijkVideo, ivCover,
          rlJump, tvClick, tvTime);
    }
    // Reached only through a break, so id holds the first ID that was not found. For example, if
    // iv_cover is absent, the ijk_video lookup has already passed, id equals R.id.iv_cover, and
    // the message ends in "id/iv_cover".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
