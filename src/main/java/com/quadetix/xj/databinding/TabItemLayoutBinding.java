/*
 * Binds a layout whose root view is itself the only bound view, a TabItem, so rootView and tabItem
 * always refer to one object. bind does no child lookup: it checks for null and casts, so a root
 * of any other class fails with ClassCastException.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;
import com.quadetix.xj.ui.widget.xtablayout.TabItem;

/**
 * A view binding class for the tab_item_layout.xml layout file
 */
public final class TabItemLayoutBinding implements ViewBinding {

  @NonNull
  private final TabItem rootView;

  @NonNull
  public final TabItem tabItem;

  private TabItemLayoutBinding(@NonNull TabItem rootView, @NonNull TabItem tabItem) {
    this.rootView = rootView;
    this.tabItem = tabItem;
  }

  @Override
  @NonNull
  public TabItem getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemLayoutBinding bind(@NonNull View rootView) {
    // An explicit check is needed here because there is no findViewById call to fail first on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TabItem tabItem = (TabItem) rootView;

    return new TabItemLayoutBinding((TabItem) rootView, tabItem);
  }
}
