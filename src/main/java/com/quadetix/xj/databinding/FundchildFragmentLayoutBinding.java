/*
 * Binds fundchild_fragment_layout and exposes its root LinearLayout, a nested binding for the
 * included found-title layout, a SwipeRefreshLayout and a SwipeRecyclerView. inflate builds the
 * tree and passes it to bind. bind looks up ic_fund, refresh_layout and sr_view in that order and
 * throws a NullPointerException naming the first missing ID.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FundchildFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeFoundTitleBinding icFund;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRecyclerView srView;

  private FundchildFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeFoundTitleBinding icFund, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull SwipeRecyclerView srView) {
    this.rootView = rootView;
    this.icFund = icFund;
    this.refreshLayout = refreshLayout;
    this.srView = srView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundchildFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundchildFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while not attaching yields correct layout params for the root; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fundchild_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundchildFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the error path can report which view was absent; if
    // sr_view alone is missing, the message names R.id.sr_view.
    missingId: {
      id = R.id.ic_fund;
      View icFund = rootView.findViewById(id);
      if (icFund == null) {
        break missingId;
      }
      // The include's root view is bound through the nested binding's bind; the outer binding
      // holds that nested binding, not the raw view.
      IncludeFoundTitleBinding binding_icFund = IncludeFoundTitleBinding.bind(icFund);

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

      // This cast fails with ClassCastException when the root is not a LinearLayout.
      return new FundchildFragmentLayoutBinding((LinearLayout) rootView, binding_icFund,
          refreshLayout, srView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
