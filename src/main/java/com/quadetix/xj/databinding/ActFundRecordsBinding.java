/*
 * Binds the act_fund_records layout: a LinearLayout root holding a tab layout, a ViewPager and an
 * included title section. The title section is bound by LayoutTitleBinding, so this binding nests
 * that one as a field. bind resolves the children in order and throws, naming the first missing
 * ID, before any binding is built.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.quadetix.xj.R;

public final class ActFundRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTabLayout tabLayout;

  /**
   * A nested binding for the included title section rather than a plain view, so callers reach its
   * children through titleLayout's own fields.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final ViewPager vpView;

  private ActFundRecordsBinding(@NonNull LinearLayout rootView, @NonNull XTabLayout tabLayout,
      @NonNull LayoutTitleBinding titleLayout, @NonNull ViewPager vpView) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.vpView = vpView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFundRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFundRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_fund_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFundRecordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabLayout;
      XTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Fetched as a plain View because it is the root of the included section. Only its presence
      // is checked here, and its children are left to LayoutTitleBinding.bind.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs before vp_view is looked up, so any exception thrown while binding the title section
      // leaves this method before vp_view is checked.
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.vp_view;
      ViewPager vpView = rootView.findViewById(id);
      if (vpView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which fails with ClassCastException for any other root
      // type, and stores the nested binding in place of the raw title view.
      return new ActFundRecordsBinding((LinearLayout) rootView, tabLayout, binding_titleLayout,
          vpView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
