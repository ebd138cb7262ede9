/*
 * Gives typed access to the act_order_list layout: an XTabLayout, a nested title binding and a
 * ViewPager under a LinearLayout root. Both inflate overloads end in bind, which looks them up in
 * that order. It throws a NullPointerException naming the first id it cannot find.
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

/**
 * 我的订单
 */
public final class ActOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.tabLayout, which is spelled in camel case unlike this layout's other ids.
   */
  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  /**
   * Typed as the androidx ViewPager, so the view with id vp_view must be that class or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager vpView;

  private ActOrderListBinding(@NonNull LinearLayout rootView, @NonNull XTabLayout tabLayout,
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
  public static ActOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and addView runs only when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.act_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If the XTabLayout is found but title_layout is not, the break leaves id at R.id.title_layout
    // and vp_view is never searched.
    missingId: {
      id = R.id.tabLayout;
      XTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.vp_view;
      ViewPager vpView = rootView.findViewById(id);
      if (vpView == null) {
        break missingId;
      }

      return new ActOrderListBinding((LinearLayout) rootView, tabLayout, binding_titleLayout,
          vpView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
