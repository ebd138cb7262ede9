/*
 * Wraps the item_select_pop layout, whose root is itself a single TextView, so the binding holds
 * no child views and getRoot returns that TextView. Both inflate overloads end in bind, which only
 * null-checks and casts.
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

public final class ItemSelectPopBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSelectPopBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; addView below attaches the view, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPopBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSelectPopBinding((TextView) rootView);
  }
}
