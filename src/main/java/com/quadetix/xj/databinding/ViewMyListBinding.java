/*
 * Holds typed references to the view_my_list layout: a FrameLayout root, a SwipeRefreshLayout, a
 * SwipeRecyclerView and a nested binding for the empty-state view. Both inflate overloads end in
 * bind, which finds each child by id and either returns an instance with every field set or
 * throws.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ViewMyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeEmptyLayoutBinding emptyLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRecyclerView swipeRecyclerView;

  private ViewMyListBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeEmptyLayoutBinding emptyLayout,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull SwipeRecyclerView swipeRecyclerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.swipeRecyclerView = swipeRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching, because LayoutInflater returns the parent instead
    // of the new view when it attaches, and bind needs the inflated root; the parent still
    // supplies layout params. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.view_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id just searched, so the exception names
    // the first missing view; for example, if emptyLayout is found but refreshLayout is not, it
    // names refreshLayout.
    missingId: {
      id = R.id.emptyLayout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      IncludeEmptyLayoutBinding binding_emptyLayout = IncludeEmptyLayoutBinding.bind(emptyLayout);

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.swipeRecyclerView;
      SwipeRecyclerView swipeRecyclerView = (SwipeRecyclerView) rootView.findViewById(id);
      if (swipeRecyclerView == null) {
        break missingId;
      }

      // Casts the root itself, so a root that is not a FrameLayout fails here with
      // ClassCastException.
      return new ViewMyListBinding((FrameLayout) rootView, binding_emptyLayout, refreshLayout,
          swipeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
