/*
 * Binds the item_im_friend_select layout by resolving its avatar, status image, info container and
 * name text once. Every inflate path ends in bind, which looks the four children up in a fixed
 * order and builds the binding only when all are present. The resulting fields are final, so a
 * binding always refers to the tree it was created from.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.quadetix.xj.R;

public final class ItemImFriendSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvName;

  private ItemImFriendSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivStatus = ivStatus;
    this.llInfo = llInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImFriendSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImFriendSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attachToParent true requires a non-null
    // parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_im_friend_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImFriendSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id still holds the ID just searched. For example, with iv_status missing, the
    // loop stops there, and the thrown text names iv_status.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_status;
      // A view found under iv_status must be an ImageView or subclass; any other type throws
      // ClassCastException on this assignment.
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a LinearLayout.
      return new ItemImFriendSelectBinding((LinearLayout) rootView, ivAvatar, ivStatus, llInfo,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
