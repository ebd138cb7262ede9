/*
 * Binds fragment_calcu_income, whose RelativeLayout root holds a refresh wrapper, a swipeable
 * list, an empty-state LinearLayout and a header exposed as its own binding object. bind resolves
 * the views in order. It turns the view found under empty_head into a HeadRecordsLayoutBinding
 * before it continues. Any absent id stops binding with an exception that names the resource.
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

public final class FragmentCalcuIncomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed as a nested binding rather than a View, so callers reach the header's
   * views through that binding object.
   */
  @NonNull
  public final HeadRecordsLayoutBinding emptyHead;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final SwipeRecyclerView srView;

  private FragmentCalcuIncomeBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadRecordsLayoutBinding emptyHead, @NonNull LinearLayout llEmpty,
      @NonNull SwipeRefreshLayout refresh, @NonNull SwipeRecyclerView srView) {
    this.rootView = rootView;
    this.emptyHead = emptyHead;
    this.llEmpty = llEmpty;
    this.refresh = refresh;
    this.srView = srView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalcuIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalcuIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calcu_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalcuIncomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The view is fetched as a plain View and null-checked first, because the nested bind below
      // receives it and expects a non-null view.
      View emptyHead = rootView.findViewById(R.id.empty_head);
      if (emptyHead == null) {
        id = R.id.empty_head;
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws surfaces
      // even if later ids are also missing.
      HeadRecordsLayoutBinding binding_emptyHead = HeadRecordsLayoutBinding.bind(emptyHead);

      LinearLayout llEmpty = rootView.findViewById(R.id.ll_empty);
      if (llEmpty == null) {
        id = R.id.ll_empty;
        break missingId;
      }

      // This layout names its refresh wrapper refresh rather than refresh_layout, so the id
      // differs from the one used by the astral and group-buy child bindings.
      SwipeRefreshLayout refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        id = R.id.refresh;
        break missingId;
      }

      SwipeRecyclerView srView = rootView.findViewById(R.id.sr_view);
      if (srView == null) {
        id = R.id.sr_view;
        break missingId;
      }

      return new FragmentCalcuIncomeBinding((RelativeLayout) rootView, binding_emptyHead, llEmpty,
          refresh, srView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
