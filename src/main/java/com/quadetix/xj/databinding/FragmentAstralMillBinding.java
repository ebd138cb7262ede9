/*
 * Gives typed access to the two views of the fragment_astral_mill layout, a SwipeRefreshLayout and
 * a SwipeRecyclerView, under its RelativeLayout root. Inflation and binding form one path. inflate
 * creates the tree and optionally attaches it, then bind resolves both views or throws with the id
 * of the one missing.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentAstralMillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRecyclerView srView;

  private FragmentAstralMillBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull SwipeRecyclerView srView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.srView = srView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This is the same as passing a null parent and false: the root gets no layout params from a
   * parent and stays detached.
   */
  @NonNull
  public static FragmentAstralMillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAstralMillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_astral_mill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAstralMillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // refresh_layout is checked before sr_view, so when both are absent the exception reports only
    // refresh_layout.
    missingId: {
      SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        id = R.id.refresh_layout;
        break missingId;
      }

      SwipeRecyclerView srView = rootView.findViewById(R.id.sr_view);
      if (srView == null) {
        id = R.id.sr_view;
        break missingId;
      }

      // Reached only after both lookups returned non-null, which is what the NonNull fields rely
      // on.
      return new FragmentAstralMillBinding((RelativeLayout) rootView, refreshLayout, srView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
