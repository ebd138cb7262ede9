/*
 * Binds the fragment_investment_detail_layout tree, rooted at a RelativeLayout, to three fields.
 * One is a nested HeadInvestDetailLayoutBinding built from an included header view, and the other
 * two are a LinearLayout and a SwipeRecyclerView. bind first finds the header include and builds
 * its binding, then looks up the two plain views. It constructs the object only if all three were
 * found. The first absent id is reported by resource name in a NullPointerException. Inflation
 * routes through the same bind.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentInvestmentDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view: the header's own views are reached through this object,
   * built from the include's root view.
   */
  @NonNull
  public final HeadInvestDetailLayoutBinding icRvTitle;

  @NonNull
  public final LinearLayout llRvTitle;

  @NonNull
  public final SwipeRecyclerView srView;

  private FragmentInvestmentDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadInvestDetailLayoutBinding icRvTitle, @NonNull LinearLayout llRvTitle,
      @NonNull SwipeRecyclerView srView) {
    this.rootView = rootView;
    this.icRvTitle = icRvTitle;
    this.llRvTitle = llRvTitle;
    this.srView = srView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvestmentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvestmentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_investment_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvestmentDetailLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.ic_rv_title;
      View icRvTitle = rootView.findViewById(id);
      if (icRvTitle == null) {
        break missingId;
      }
      // Created only once the include root is known to be non-null. If a later lookup fails, this
      // nested binding is discarded along with the failed attempt.
      HeadInvestDetailLayoutBinding binding_icRvTitle = HeadInvestDetailLayoutBinding.bind(icRvTitle);

      id = R.id.ll_rv_title;
      LinearLayout llRvTitle = rootView.findViewById(id);
      if (llRvTitle == null) {
        break missingId;
      }

      id = R.id.sr_view;
      SwipeRecyclerView srView = rootView.findViewById(id);
      if (srView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and runs only after all three lookups have
      // succeeded.
      return new FragmentInvestmentDetailLayoutBinding((RelativeLayout) rootView, binding_icRvTitle,
          llRvTitle, srView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised only when a lookup breaks out of the block. For example, a missing sr_view leaves id
    // at R.id.sr_view, so the message names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
