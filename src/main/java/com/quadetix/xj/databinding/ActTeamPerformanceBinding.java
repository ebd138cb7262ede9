/*
 * Gives typed access to the views of the act_team_performance layout so callers need no lookups of
 * their own. Either inflate overload builds the view tree and hands it to bind. bind can also be
 * called directly on a tree inflated elsewhere. It finds each required view by id, wraps the title
 * view in a LayoutTitleBinding and passes everything to the private constructor. A binding is
 * created only after every looked-up view has been found non-null.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActTeamPerformanceBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts the view it receives to RelativeLayout, so a root of
   * any other type fails even when every child view exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRecyclerView srView;

  /**
   * Holds a nested binding rather than a view: bind wraps the title_layout view with
   * LayoutTitleBinding.bind, and its children are reached through this object.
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
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalName;

  @NonNull
  public final TextView tvWallerName;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Private, so instances come only from bind, after each lookup has passed its null check. The
   * fields are final and fixed for the life of the binding.
   */
  private ActTeamPerformanceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llTab,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull SwipeRecyclerView srView,
      @NonNull LayoutTitleBinding titleLayout, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountName, @NonNull TextView tvBalance, @NonNull TextView tvName,
      @NonNull TextView tvSun, @NonNull TextView tvTotal, @NonNull TextView tvTotalName,
      @NonNull TextView tvWallerName, @NonNull View viewLine, @NonNull View viewLine2,
      @NonNull View viewLine3) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llTab = llTab;
    this.refreshLayout = refreshLayout;
    this.srView = srView;
    this.titleLayout = titleLayout;
    this.tvAmount = tvAmount;
    this.tvAmountName = tvAmountName;
    this.tvBalance = tvBalance;
    this.tvName = tvName;
    this.tvSun = tvSun;
    this.tvTotal = tvTotal;
    this.tvTotalName = tvTotalName;
    this.tvWallerName = tvWallerName;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container. The caller must place getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActTeamPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added afterwards only when
   * attachToParent is true. Passing parent still lets the inflater build layout params for the
   * root. attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActTeamPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_team_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in a fixed order and the method stops at the first missing one. When several
   * are absent, only the earliest is reported: if both ll_empty and tv_sun are missing, the
   * message names ll_empty.
   */
  @NonNull
  public static ActTeamPerformanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The block is left either by the return on success or by a break on a missing view. Reaching
    // the code after it therefore means id holds the lookup that failed.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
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
      // Looked up as a plain View because its children are bound separately.
      // LayoutTitleBinding.bind runs only after this null check passes.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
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

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_name;
      TextView tvTotalName = rootView.findViewById(id);
      if (tvTotalName == null) {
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

      id = R.id.view_line3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type gets through every lookup and only
      // then throws ClassCastException here.
      return new ActTeamPerformanceBinding((RelativeLayout) rootView, llEmpty, llTab, refreshLayout,
          srView, binding_titleLayout, tvAmount, tvAmountName, tvBalance, tvName, tvSun, tvTotal,
          tvTotalName, tvWallerName, viewLine, viewLine2, viewLine3);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable.
    // getResourceName throws Resources.NotFoundException instead if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a view this binding requires. No binding object is created in
    // that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
