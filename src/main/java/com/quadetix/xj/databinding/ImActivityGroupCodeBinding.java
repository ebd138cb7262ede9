/*
 * Binds the group-code layout, exposing the avatar, code image, card container, name text and
 * title binding. inflate turns R.layout.im_activity_group_code into a view tree and hands it to
 * bind. bind resolves each id in turn and builds the holder only after all five lookups succeed.
 * The first id found missing is turned into its resource name and thrown as a
 * NullPointerException.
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

import com.quadetix.xj.R;

public final class ImActivityGroupCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivCode;

  /**
   * Nested binding for the layout_title child, which is reached through it instead of through raw
   * view fields.
   */
  @NonNull
  public final LayoutTitleImBinding layoutTitle;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final TextView tvName;

  private ImActivityGroupCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivCode,
      @NonNull LayoutTitleImBinding layoutTitle, @NonNull LinearLayout llCard,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCode = ivCode;
    this.layoutTitle = layoutTitle;
    this.llCard = llCard;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityGroupCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityGroupCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so root stays the inflated layout. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.im_activity_group_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityGroupCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id first, so if, say, iv_code is missing after iv_avatar was found, the
    // break leaves id at iv_code for the error path.
    missingId: {
      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title view is wrapped in its own binding before the remaining lookups run.
      LayoutTitleImBinding binding_layoutTitle = LayoutTitleImBinding.bind(layoutTitle);

      id = R.id.ll_card;
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a LinearLayout.
      return new ImActivityGroupCodeBinding((LinearLayout) rootView, ivAvatar, ivCode,
          binding_layoutTitle, llCard, tvName);
    }
    // Resource-name lookup gives the message a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
