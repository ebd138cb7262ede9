/*
 * Holds typed references to the group all-member layout: a LayoutTitleImBinding for the title and
 * a RecyclerView. inflate creates R.layout.im_activity_group_all_member and hands the root to
 * bind. bind checks layout_title first, then r_view, and throws a NullPointerException naming
 * whichever is absent first.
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

public final class ImActivityGroupAllMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleImBinding layoutTitle;

  @NonNull
  public final RecyclerView rView;

  private ImActivityGroupAllMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleImBinding layoutTitle, @NonNull RecyclerView rView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rView = rView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityGroupAllMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityGroupAllMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout itself. The optional addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.im_activity_group_all_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityGroupAllMemberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this block skips the return and leaves id at the failed lookup.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title view is bound as its own nested binding before r_view is looked up.
      LayoutTitleImBinding binding_layoutTitle = LayoutTitleImBinding.bind(layoutTitle);

      id = R.id.r_view;
      RecyclerView rView = rootView.findViewById(id);
      if (rView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ImActivityGroupAllMemberBinding((LinearLayout) rootView, binding_layoutTitle,
          rView);
    }
    // Converts id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
