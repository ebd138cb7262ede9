/*
 * Binds the fragment_team_list_layout layout: an empty-state LinearLayout and a SwipeRecyclerView
 * inside a refresh wrapper. inflate inflates the layout and passes its root to bind, which checks
 * three required IDs in order and returns an instance holding all of them, or throws naming the
 * first absent ID.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentTeamListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Looked up under refresh_layout, not the refresh ID that the other refreshable bindings use, so
   * the field name differs as well.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Must be the yanzhenjie SwipeRecyclerView or a subclass, otherwise bind throws
   * ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView srView;

  private FragmentTeamListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull SwipeRecyclerView srView) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
    this.srView = srView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind requires; any
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_team_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamListLayoutBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      // If the layout uses refresh instead of refresh_layout, the block breaks here and the
      // message names refresh_layout, even when sr_view is also absent.
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sr_view;
      SwipeRecyclerView srView = rootView.findViewById(id);
      if (srView == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the cast requires a RelativeLayout root.
      return new FragmentTeamListLayoutBinding((RelativeLayout) rootView, llEmpty, refreshLayout,
          srView);
    }
    // Gives the exception message a package:id/entry name for the ID that was last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
