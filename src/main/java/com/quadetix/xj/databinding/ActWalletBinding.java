/*
 * Gives typed access to the views of the act_wallet layout, including an XTabLayout, a ViewPager,
 * several text views and a nested title binding. Either inflate overload builds the view tree and
 * hands it to bind. bind finds each view by id in a fixed order, wraps the title view in a
 * LayoutTitleBinding, and builds the binding only when every lookup succeeds. A missing view ends
 * bind with a NullPointerException that names its resource id.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.quadetix.xj.R;

public final class ActWalletBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout as its last step.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTabLayout tabLayout;

  /**
   * A nested binding built from the title_layout view, so title children are reached through it
   * rather than through this class.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountName;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSun;

  @NonNull
  public final TextView tvWallerName;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * The last view looked up in bind.
   */
  @NonNull
  public final ViewPager vpView;

  private ActWalletBinding(@NonNull LinearLayout rootView, @NonNull XTabLayout tabLayout,
      @NonNull LayoutTitleBinding titleLayout, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountName, @NonNull TextView tvBalance, @NonNull TextView tvName,
      @NonNull TextView tvSun, @NonNull TextView tvWallerName, @NonNull View viewLine,
      @NonNull View viewLine2, @NonNull ViewPager vpView) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.tvAmount = tvAmount;
    this.tvAmountName = tvAmountName;
    this.tvBalance = tvBalance;
    this.tvName = tvName;
    this.tvSun = tvSun;
    this.tvWallerName = tvWallerName;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.vpView = vpView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given container layout params. The
   * caller places getRoot() itself.
   */
  @NonNull
  public static ActWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told never to attach, and the root is added afterwards only when
   * attachToParent is true. That case needs a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first failure. If only vp_view is missing, ten
   * lookups and the nested title bind have already run before the exception.
   */
  @NonNull
  public static ActWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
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
      // Runs only after the title view passed its null check. The result is kept for the
      // constructor rather than the raw view.
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_name;
      TextView tvAmountName = rootView.findViewById(id);
      if (tvAmountName == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sun;
      TextView tvSun = rootView.findViewById(id);
      if (tvSun == null) {
        break missingId;
      }

      id = R.id.tv_waller_name;
      TextView tvWallerName = rootView.findViewById(id);
      if (tvWallerName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.vp_view;
      ViewPager vpView = rootView.findViewById(id);
      if (vpView == null) {
        break missingId;
      }

      // The root cast is applied only once every child has been found, so a wrong root type throws
      // ClassCastException here.
      return new ActWalletBinding((LinearLayout) rootView, tabLayout, binding_titleLayout, tvAmount,
          tvAmountName, tvBalance, tvName, tvSun, tvWallerName, viewLine, viewLine2, vpView);
    }
    // Resolves the failing id to its resource name. An id unknown to these resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
