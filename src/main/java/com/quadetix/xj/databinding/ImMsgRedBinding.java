/*
 * Holds the views of the im_msg_red layout: a left and a right ConstraintLayout, two
 * ImageFilterViews and two TextViews, all under a LinearLayout root. inflate builds the tree and
 * delegates to bind, which resolves the six children by id in declaration order and stops at the
 * first one it cannot find. Every field is final and non-null once the private constructor runs,
 * so callers can use any of them without null checks.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ImMsgRedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final ImageFilterView ivRedPacketLeft;

  @NonNull
  public final ImageFilterView ivRedPacketRight;

  @NonNull
  public final TextView tvRedLeft;

  @NonNull
  public final TextView tvRedRight;

  private ImMsgRedBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clLeft,
      @NonNull ConstraintLayout clRight, @NonNull ImageFilterView ivRedPacketLeft,
      @NonNull ImageFilterView ivRedPacketRight, @NonNull TextView tvRedLeft,
      @NonNull TextView tvRedRight) {
    this.rootView = rootView;
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.ivRedPacketLeft = ivRedPacketLeft;
    this.ivRedPacketRight = ivRedPacketRight;
    this.tvRedLeft = tvRedLeft;
    this.tvRedRight = tvRedRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImMsgRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImMsgRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Attachment happens explicitly below, so the same bind path runs
    // whether or not the view goes into the parent.
    View root = inflater.inflate(R.layout.im_msg_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImMsgRedBinding bind(@NonNull View rootView) {
    int id;
    // Each kind of view is looked up left before right. If cl_right and tv_red_left are both
    // absent, the exception names cl_right because it is tried first.
    missingId: {
      id = R.id.cl_left;
      ConstraintLayout clLeft = (ConstraintLayout) rootView.findViewById(id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.cl_right;
      ConstraintLayout clRight = (ConstraintLayout) rootView.findViewById(id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.iv_red_packet_left;
      ImageFilterView ivRedPacketLeft = (ImageFilterView) rootView.findViewById(id);
      if (ivRedPacketLeft == null) {
        break missingId;
      }

      id = R.id.iv_red_packet_right;
      ImageFilterView ivRedPacketRight = (ImageFilterView) rootView.findViewById(id);
      if (ivRedPacketRight == null) {
        break missingId;
      }

      id = R.id.tv_red_left;
      TextView tvRedLeft = (TextView) rootView.findViewById(id);
      if (tvRedLeft == null) {
        break missingId;
      }

      id = R.id.tv_red_right;
      TextView tvRedRight = (TextView) rootView.findViewById(id);
      if (tvRedRight == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a tree whose root is another view type fails
      // with a ClassCastException even after all six lookups succeed.
      return new ImMsgRedBinding((LinearLayout) rootView, clLeft, clRight, ivRedPacketLeft,
          ivRedPacketRight, tvRedLeft, tvRedRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
