/*
 * Wraps the include_empty_layout layout, whose root LinearLayout is the only view exposed. bind
 * does no id lookups and treats the root itself as llEmpty.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class IncludeEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  private IncludeEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmptyLayoutBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the id lookups other bindings use. A null root
    // fails here with the message "rootView" rather than at a later dereference.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llEmpty and the root are the same object, so getRoot and llEmpty both give one view, and the
    // root must be a LinearLayout for either cast to pass.
    LinearLayout llEmpty = (LinearLayout) rootView;

    return new IncludeEmptyLayoutBinding((LinearLayout) rootView, llEmpty);
  }
}
