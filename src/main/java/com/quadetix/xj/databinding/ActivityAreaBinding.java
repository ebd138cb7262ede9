/*
 * Binds activity_area, a LinearLayout root holding an included title and a RecyclerView, to typed
 * fields. bind finds the title's view by ID and wraps it in a nested LayoutTitleImBinding, then
 * finds the list. Any absent ID stops the lookups and is reported by its resource name.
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

public final class ActivityAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, so the title's own views are reached through
   * layoutTitle's fields, not through this class.
   */
  @NonNull
  public final LayoutTitleImBinding layoutTitle;

  @NonNull
  public final RecyclerView rv;

  private ActivityAreaBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleImBinding layoutTitle, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Only the subtree found under layout_title is handed to LayoutTitleImBinding.bind. This
      // runs before rv is looked up, so the nested bind happens even when rv later turns out to be
      // absent.
      LayoutTitleImBinding binding_layoutTitle = LayoutTitleImBinding.bind(layoutTitle);

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if activity_area's top element
      // is another type.
      return new ActivityAreaBinding((LinearLayout) rootView, binding_layoutTitle, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
