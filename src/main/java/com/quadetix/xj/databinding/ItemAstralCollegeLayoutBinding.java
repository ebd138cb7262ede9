/*
 * Binds item_astral_college_layout, which has an ImageFilterView and two text views under a
 * ConstraintLayout root. Callers either inflate the layout through one of the inflate overloads or
 * pass an existing view tree straight to bind. Both routes end in bind, which checks each required
 * child in order and stops with a NullPointerException at the first missing id.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ItemAstralCollegeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageFilterView from the ConstraintLayout utils package, looked up by R.id.ifv.
   */
  @NonNull
  public final ImageFilterView ifv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private ItemAstralCollegeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ifv, @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ifv = ifv;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAstralCollegeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAstralCollegeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned root is the layout's own top view, which is what
    // bind needs to search and cast.
    View root = inflater.inflate(R.layout.item_astral_college_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAstralCollegeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup sets id first, so the message after the block names the view that was missing;
    // reaching the return means all three views were found.
    missingId: {
      id = R.id.ifv;
      ImageFilterView ifv = rootView.findViewById(id);
      if (ifv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemAstralCollegeLayoutBinding((ConstraintLayout) rootView, ifv, tvContent,
          tvTime);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
