/*
 * Binds the act_invite layout's views into a holder of typed final fields. inflate turns the
 * layout resource into a view tree, and bind resolves each required child by id in a fixed order,
 * wrapping the title_layout include in LayoutTitleBinding. bind either returns a holder with every
 * field set or throws a NullPointerException naming the first id it could not find, so callers
 * never receive a partly filled holder.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ActInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LinearLayoutCompat llCode;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llCopyUrl;

  /**
   * Stores the LayoutTitleBinding built from the title_layout view, not that view itself.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  /**
   * Declared as an ImageView, and bind fetches it with that type, so the tv_button tag in the
   * layout must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvButton;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvUrl;

  private ActInviteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCode,
      @NonNull LinearLayoutCompat llCode, @NonNull LinearLayout llCopy,
      @NonNull LinearLayout llCopyUrl, @NonNull LayoutTitleBinding titleLayout,
      @NonNull ImageView tvButton, @NonNull TextView tvInviteCode, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.llCode = llCode;
    this.llCopy = llCopy;
    this.llCopyUrl = llCopyUrl;
    this.titleLayout = titleLayout;
    this.tvButton = tvButton;
    this.tvInviteCode = tvInviteCode;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. The root is attached
    // separately below when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.act_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInviteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Checks run in field order, so if both ll_copy and tv_url are absent the exception names
    // ll_copy, the one reached first.
    missingId: {
      id = R.id.iv_code;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayoutCompat llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = rootView.findViewById(id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_copy_url;
      LinearLayout llCopyUrl = rootView.findViewById(id);
      if (llCopyUrl == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.tv_button;
      ImageView tvButton = rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = rootView.findViewById(id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. A different root type fails here
      // with a ClassCastException, and only after every child lookup has passed.
      return new ActInviteBinding((LinearLayout) rootView, ivCode, llCode, llCopy, llCopyUrl,
          binding_titleLayout, tvButton, tvInviteCode, tvUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/name form for the message, for
    // example com.quadetix.xj:id/tv_url.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
