/*
 * Holds the group-manager-list layout: a LayoutTitleImBinding for the title and a RecyclerView for
 * users. inflate creates R.layout.im_activity_group_manager_list and passes its root to bind. bind
 * resolves layout_title, then rv_user, and throws a NullPointerException naming the first absent
 * one, so a returned binding always has both fields.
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

public final class ImActivityGroupManagerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleImBinding layoutTitle;

  /**
   * RecyclerView found under rv_user.
   */
  @NonNull
  public final RecyclerView rvUser;

  private ImActivityGroupManagerListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleImBinding layoutTitle, @NonNull RecyclerView rvUser) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvUser = rvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityGroupManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityGroupManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout itself. The addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.im_activity_group_manager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityGroupManagerListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still naming that view.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title is bound as a nested binding before rv_user is looked up.
      LayoutTitleImBinding binding_layoutTitle = LayoutTitleImBinding.bind(layoutTitle);

      id = R.id.rv_user;
      RecyclerView rvUser = rootView.findViewById(id);
      if (rvUser == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ImActivityGroupManagerListBinding((LinearLayout) rootView, binding_layoutTitle,
          rvUser);
    }
    // Turns id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
