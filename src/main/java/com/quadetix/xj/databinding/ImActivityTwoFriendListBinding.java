/*
 * Binds the im_activity_two_friend_list layout (a LinearLayout root holding a nested title layout,
 * a LinearLayout ll_empty and a RecyclerView) into one holder. inflate builds the view tree and
 * hands it to bind. bind looks up each required child by id in a fixed order and throws on the
 * first one absent, so a built instance has every field set.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ImActivityTwoFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleImBinding layoutTitle;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvUser;

  private ImActivityTwoFriendListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleImBinding layoutTitle, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvUser) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llEmpty = llEmpty;
    this.rvUser = rvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityTwoFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityTwoFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets layout params resolve from the parent without
    // adding the view, and it makes the inflater return the layout's own root for bind.
    View root = inflater.inflate(R.layout.im_activity_two_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityTwoFriendListBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break names the view that was not found. With ll_empty
    // absent, the message reports ll_empty even though layout_title was found.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The found title view is handed to LayoutTitleImBinding.bind, so any exception thrown there
      // propagates out of this bind unchanged.
      LayoutTitleImBinding binding_layoutTitle = LayoutTitleImBinding.bind(layoutTitle);

      id = R.id.ll_empty;
      LinearLayout llEmpty = (LinearLayout) rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = (RecyclerView) rootView.findViewById(id);
      if (rvUser == null) {
        break missingId;
      }

      return new ImActivityTwoFriendListBinding((LinearLayout) rootView, binding_layoutTitle,
          llEmpty, rvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
