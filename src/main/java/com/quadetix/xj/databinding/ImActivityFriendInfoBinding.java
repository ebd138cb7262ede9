/*
 * Binds the friend-info layout to typed fields. inflate builds the view tree from
 * R.layout.im_activity_friend_info and passes its root to bind. bind finds each required child by
 * id and only then calls the private constructor, so every field is set once and never reassigned.
 * The title child is wrapped in its own LayoutTitleImBinding instead of being held as a raw view.
 * If any child is absent, binding stops with a NullPointerException that names that id, so callers
 * get either a complete binding or none.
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

public final class ImActivityFriendInfoBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind gets it by casting the view it is given, so that
   * view must itself be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llMark;

  @NonNull
  public final LinearLayout llSendText;

  @NonNull
  public final LinearLayout llSendVideo;

  /**
   * Nested binding for the title child, so the title's inner views are reached through this object
   * rather than through fields of this class.
   */
  @NonNull
  public final LayoutTitleImBinding title;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvChatId;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemoveBlack;

  private ImActivityFriendInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llMark, @NonNull LinearLayout llSendText,
      @NonNull LinearLayout llSendVideo, @NonNull LayoutTitleImBinding title,
      @NonNull TextView tvAdd, @NonNull TextView tvChatId, @NonNull TextView tvCheck,
      @NonNull TextView tvName, @NonNull TextView tvRemoveBlack) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llInfo = llInfo;
    this.llMark = llMark;
    this.llSendText = llSendText;
    this.llSendVideo = llSendVideo;
    this.title = title;
    this.tvAdd = tvAdd;
    this.tvChatId = tvChatId;
    this.tvCheck = tvCheck;
    this.tvName = tvName;
    this.tvRemoveBlack = tvRemoveBlack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no parent layout params
   * and stays detached for the caller to place.
   */
  @NonNull
  public static ImActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done by hand below, which keeps root pointing at the inflated layout rather than at the
    // parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.im_activity_friend_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityFriendInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block to the error path below, so reaching the
    // return means every lookup found its view. Lookups run in this fixed order. If both iv_avatar
    // and tv_name are missing, iv_avatar is the one reported.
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

      id = R.id.ll_mark;
      LinearLayout llMark = rootView.findViewById(id);
      if (llMark == null) {
        break missingId;
      }

      id = R.id.ll_send_text;
      LinearLayout llSendText = rootView.findViewById(id);
      if (llSendText == null) {
        break missingId;
      }

      id = R.id.ll_send_video;
      LinearLayout llSendVideo = rootView.findViewById(id);
      if (llSendVideo == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The found title view is wrapped in its own binding before the remaining lookups continue.
      LayoutTitleImBinding binding_title = LayoutTitleImBinding.bind(title);

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_chat_id;
      TextView tvChatId = rootView.findViewById(id);
      if (tvChatId == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remove_black;
      TextView tvRemoveBlack = rootView.findViewById(id);
      if (tvRemoveBlack == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a LinearLayout. Any other root type fails
      // with ClassCastException instead of the missing-view error.
      return new ImActivityFriendInfoBinding((LinearLayout) rootView, ivAvatar, llInfo, llMark,
          llSendText, llSendVideo, binding_title, tvAdd, tvChatId, tvCheck, tvName, tvRemoveBlack);
    }
    // Turns the numeric id of the first missing view into its resource name, so the message names
    // the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
