/*
 * Binds the group-manager layout: a mute icon, a title binding and three text views. inflate
 * builds R.layout.im_activity_group_manager and passes the root to bind. bind looks up each id in
 * order, wraps the title view in a LayoutTitleImBinding, and constructs the holder only when every
 * lookup succeeds. Otherwise it throws a NullPointerException with the missing view's resource
 * name, so a binding with a null field can never be returned.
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
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ImActivityGroupManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ivMute;

  /**
   * Nested binding for the layout_title child. The title's inner views are reached through this
   * field.
   */
  @NonNull
  public final LayoutTitleImBinding layoutTitle;

  @NonNull
  public final TextView tvAddManager;

  @NonNull
  public final TextView tvManagerMute;

  @NonNull
  public final TextView tvRemoveManager;

  private ImActivityGroupManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView ivMute, @NonNull LayoutTitleImBinding layoutTitle,
      @NonNull TextView tvAddManager, @NonNull TextView tvManagerMute,
      @NonNull TextView tvRemoveManager) {
    this.rootView = rootView;
    this.ivMute = ivMute;
    this.layoutTitle = layoutTitle;
    this.tvAddManager = tvAddManager;
    this.tvManagerMute = tvManagerMute;
    this.tvRemoveManager = tvRemoveManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding is done below, so root is the inflated
    // layout, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.im_activity_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityGroupManagerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go iv_mute, layout_title, tv_add_manager, tv_manager_mute, tv_remove_manager. The
    // first null breaks here with id still set to it, so only that one view is reported.
    missingId: {
      id = R.id.iv_mute;
      ImageFilterView ivMute = rootView.findViewById(id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title view gets its own binding before the text views are looked up.
      LayoutTitleImBinding binding_layoutTitle = LayoutTitleImBinding.bind(layoutTitle);

      id = R.id.tv_add_manager;
      TextView tvAddManager = rootView.findViewById(id);
      if (tvAddManager == null) {
        break missingId;
      }

      id = R.id.tv_manager_mute;
      TextView tvManagerMute = rootView.findViewById(id);
      if (tvManagerMute == null) {
        break missingId;
      }

      id = R.id.tv_remove_manager;
      TextView tvRemoveManager = rootView.findViewById(id);
      if (tvRemoveManager == null) {
        break missingId;
      }

      // The view handed to bind must be a LinearLayout for this cast.
      return new ImActivityGroupManagerBinding((LinearLayout) rootView, ivMute, binding_layoutTitle,
          tvAddManager, tvManagerMute, tvRemoveManager);
    }
    // Converts id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
