/*
 * Gives typed access to the views of the act_long_investment layout. Both inflate overloads end in
 * bind, which is the only way to get an instance because the constructor is private. bind looks up
 * four children under the root in a fixed order and wraps the title_layout child in its own
 * LayoutTitleBinding. It throws a NullPointerException naming the first id it cannot find.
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

/**
 * 长期投资
 */
public final class ActLongInvestmentBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts the view it is given to LinearLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRecyclerView srView;

  /**
   * Held as a nested binding rather than a view, made by LayoutTitleBinding.bind from the view
   * with id title_layout.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  private ActLongInvestmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull SwipeRecyclerView srView,
      @NonNull LayoutTitleBinding titleLayout) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
    this.srView = srView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLongInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLongInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a given parent only supplies layout parameters.
    // Attaching happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_long_investment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLongInvestmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view. For example, if ll_empty and refresh_layout are found but sr_view is not, the error
    // names sr_view and title_layout is never searched.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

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

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      return new ActLongInvestmentBinding((LinearLayout) rootView, llEmpty, refreshLayout, srView,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
