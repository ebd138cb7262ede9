/*
 * Binds fragment_group_buy_child, whose LinearLayout root holds the ll_top_order container, a
 * refresh wrapper, a swipeable list and two check boxes. inflate and bind share one path. bind
 * requires all five ids and throws, naming the first one absent.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentGroupBuyChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTopOrder;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRecyclerView srView;

  /**
   * Typed as CheckBox, which extends TextView, so callers get checked state and check listeners as
   * well as text.
   */
  @NonNull
  public final CheckBox tvAmount;

  @NonNull
  public final CheckBox tvTerm;

  private FragmentGroupBuyChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTopOrder, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull SwipeRecyclerView srView, @NonNull CheckBox tvAmount, @NonNull CheckBox tvTerm) {
    this.rootView = rootView;
    this.llTopOrder = llTopOrder;
    this.refreshLayout = refreshLayout;
    this.srView = srView;
    this.tvAmount = tvAmount;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupBuyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupBuyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached first, so bind always receives the layout's own root,
    // whatever parent is passed.
    View root = inflater.inflate(R.layout.fragment_group_buy_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupBuyChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the lookups decides which id is reported. If both ll_top_order and tv_term are
    // missing, ll_top_order is named, because it is checked first.
    missingId: {
      LinearLayout llTopOrder = rootView.findViewById(R.id.ll_top_order);
      if (llTopOrder == null) {
        id = R.id.ll_top_order;
        break missingId;
      }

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

      CheckBox tvAmount = rootView.findViewById(R.id.tv_amount);
      if (tvAmount == null) {
        id = R.id.tv_amount;
        break missingId;
      }

      CheckBox tvTerm = rootView.findViewById(R.id.tv_term);
      if (tvTerm == null) {
        id = R.id.tv_term;
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, matching the type
      // returned by getRoot.
      return new FragmentGroupBuyChildBinding((LinearLayout) rootView, llTopOrder, refreshLayout,
          srView, tvAmount, tvTerm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
