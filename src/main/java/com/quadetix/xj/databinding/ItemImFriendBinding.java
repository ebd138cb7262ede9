/*
 * Binds the item_im_friend layout by locating its avatar, info container and four text views once,
 * at bind time. The inflate overloads create the tree and delegate to bind, and bind either
 * returns a complete binding or throws on the first absent child. Callers then read the public
 * final fields instead of searching the tree again.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.quadetix.xj.R;

public final class ItemImFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView removeBtn;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  private ItemImFriendBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView ivAvatar,
      @NonNull LinearLayout llInfo, @NonNull TextView removeBtn, @NonNull TextView tvFinish,
      @NonNull TextView tvLook, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llInfo = llInfo;
    this.removeBtn = removeBtn;
    this.tvFinish = tvFinish;
    this.tvLook = tvLook;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps the parent's layout parameters either way.
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_im_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check breaks out of this labeled block, so control reaches the throw below only with id
    // set to the missing view. If removeBtn is absent but iv_avatar and ll_info exist, the message
    // reports removeBtn, and tv_finish is never searched.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      // findViewById casts to the target type implicitly, so a view with this ID that is not a
      // TextView throws ClassCastException here, not the missing-view exception.
      TextView removeBtn = rootView.findViewById(id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws before any binding is
      // returned.
      return new ItemImFriendBinding((LinearLayout) rootView, ivAvatar, llInfo, removeBtn, tvFinish,
          tvLook, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
