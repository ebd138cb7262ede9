/*
 * Binds a layout consisting of one TextView root and exposes nothing but that root through
 * getRoot. bind checks for null and casts, so there are no ID lookups and no missing-view error,
 * only NullPointerException or ClassCastException.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

/**
 * A view binding class for the view_helper_item.xml layout file
 */
public final class ViewHelperItemBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  private ViewHelperItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHelperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHelperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_helper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHelperItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No separate field is kept for the TextView. Callers reach it through getRoot(), which is
    // typed TextView.
    return new ViewHelperItemBinding((TextView) rootView);
  }
}
