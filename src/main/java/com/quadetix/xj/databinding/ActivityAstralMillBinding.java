/*
 * Binds activity_astral_mill, a LinearLayout root, to a tab layout, an included title wrapped as a
 * nested LayoutTitleBinding, and a ViewPager. bind resolves tabLayout, title_layout and viewpager
 * in that order, stops at the first absent ID and throws with its resource name. Otherwise it
 * returns a binding that holds the three references and the root. Nothing here links the tab
 * layout to the pager.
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

import com.quadetix.xj.R;
import com.quadetix.xj.ui.widget.xtablayout.XTabLayout;

public final class ActivityAstralMillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Callers get the API of com.quadetix.xj.ui.widget.xtablayout.XTabLayout through this field, so
   * code written against ActivityAstralCollegeBinding's tabLayout does not carry over.
   */
  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final ViewPager viewpager;

  private ActivityAstralMillBinding(@NonNull LinearLayout rootView, @NonNull XTabLayout tabLayout,
      @NonNull LayoutTitleBinding titleLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAstralMillBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAstralMillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root, which bind needs; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_astral_mill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAstralMillBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tabLayout;
      // This is the XTabLayout from com.quadetix.xj.ui.widget.xtablayout, not the library class used
      // for the same ID in activity_astral_college. The layout must declare this exact class or a
      // subclass.
      XTabLayout tabLayout = (XTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is built from the title_layout subtree before viewpager is looked up.
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless activity_astral_mill's top element is a
      // LinearLayout.
      return new ActivityAstralMillBinding((LinearLayout) rootView, tabLayout, binding_titleLayout,
          viewpager);
    }
    // For example, if viewpager is absent, the earlier two lookups have passed, id is
    // R.id.viewpager, and the message ends in "id/viewpager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
