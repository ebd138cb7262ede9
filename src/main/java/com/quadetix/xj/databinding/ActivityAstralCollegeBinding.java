/*
 * Binds activity_astral_college, a ConstraintLayout root, to a ViewPager, a tab layout from the
 * com.androidkun.xtablayout library, an XBanner and an included title wrapped as a nested
 * LayoutTitleBinding. inflate hands the inflated root to bind. bind resolves the IDs in order,
 * throws naming the first absent one, and otherwise returns a binding holding them all. The class
 * only holds references; it does not connect the tabs to the pager.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.quadetix.xj.R;
import com.stx.xhb.androidx.XBanner;

public final class ActivityAstralCollegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager rcViewPager;

  /**
   * This is the library XTabLayout, not the project widget with the same simple name; the element
   * under tabLayout must be this class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final XBanner xbanner;

  private ActivityAstralCollegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager rcViewPager, @NonNull XTabLayout tabLayout,
      @NonNull LayoutTitleBinding titleLayout, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.rcViewPager = rcViewPager;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAstralCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAstralCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself for bind; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_astral_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAstralCollegeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rc_view_pager;
      ViewPager rcViewPager = (ViewPager) rootView.findViewById(id);
      if (rcViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      XTabLayout tabLayout = (XTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The view found under title_layout is passed to LayoutTitleBinding.bind, which resolves the
      // title's own views. This runs before xbanner is looked up.
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.xbanner;
      XBanner xbanner = (XBanner) rootView.findViewById(id);
      if (xbanner == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless activity_astral_college's top element is a
      // ConstraintLayout.
      return new ActivityAstralCollegeBinding((ConstraintLayout) rootView, rcViewPager, tabLayout,
          binding_titleLayout, xbanner);
    }
    // id keeps the value of the last assignment before the break. For example, if xbanner is
    // absent, id is R.id.xbanner and the message ends in "id/xbanner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
