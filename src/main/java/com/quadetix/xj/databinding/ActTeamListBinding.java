/*
 * Wraps the act_team_list views under a RelativeLayout root. These are an XTabLayout, a ViewPager,
 * a nested LayoutTitleBinding for title_layout, a set of TextView fields and two plain View
 * fields. inflate creates the layout and passes the root to bind, which checks each id in turn and
 * constructs the binding only when all were found. A missing id ends binding with a
 * NullPointerException naming it.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.quadetix.xj.R;

/**
 * A view binding for the {@link RelativeLayout} root of a layout resource.
 *
 * <p>This class binds the views of the {@code layout/act_team_list} layout file.
 *
 * <pre>
 * ActTeamListBinding binding = ActTeamListBinding.inflate(LayoutInflater.from(context));
 * </pre>
 *
 * @see #getRoot()
 */
public final class ActTeamListBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the given view to RelativeLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Tab strip from the com.androidkun.xtablayout library, looked up by the id tabLayout like any
   * other view.
   */
  @NonNull
  public final XTabLayout tabLayout;

  /**
   * A nested binding for the view with id title_layout, not the view itself.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPerformanceName;

  @NonNull
  public final TextView tvSun;

  @NonNull
  public final TextView tvTeamSun;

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

  /**
   * Found under id vp_view; the binding only stores it and sets up neither it nor tabLayout.
   */
  @NonNull
  public final ViewPager vpView;

  /**
   * Called only from bind after every lookup succeeded, so each reference it stores is non-null.
   */
  private ActTeamListBinding(@NonNull RelativeLayout rootView, @NonNull XTabLayout tabLayout,
      @NonNull LayoutTitleBinding titleLayout, @NonNull TextView tvBalance, @NonNull TextView tvName,
      @NonNull TextView tvPerformanceName, @NonNull TextView tvSun, @NonNull TextView tvTeamSun,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalName, @NonNull TextView tvWallerName,
      @NonNull View viewLine, @NonNull View viewLine2, @NonNull ViewPager vpView) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.tvBalance = tvBalance;
    this.tvName = tvName;
    this.tvPerformanceName = tvPerformanceName;
    this.tvSun = tvSun;
    this.tvTeamSun = tvTeamSun;
    this.tvTotal = tvTotal;
    this.tvTotalName = tvTotalName;
    this.tvWallerName = tvWallerName;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.vpView = vpView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no LayoutParams until the
   * caller attaches it.
   */
  @NonNull
  public static ActTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the RelativeLayout root rather than the parent, which
    // bind's cast depends on; attaching is done separately below.
    View root = inflater.inflate(R.layout.act_team_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView is called on
      // null and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any RelativeLayout that contains all the ids below among itself and its descendants.
   */
  @NonNull
  public static ActTeamListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id set to the failed id.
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
      // Built right after title_layout is found, so a failure inside it appears before tv_balance
      // and later ids are checked.
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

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

      id = R.id.tv_performance_name;
      TextView tvPerformanceName = rootView.findViewById(id);
      if (tvPerformanceName == null) {
        break missingId;
      }

      id = R.id.tv_sun;
      TextView tvSun = rootView.findViewById(id);
      if (tvSun == null) {
        break missingId;
      }

      id = R.id.tv_team_sun;
      TextView tvTeamSun = rootView.findViewById(id);
      if (tvTeamSun == null) {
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

      id = R.id.vp_view;
      ViewPager vpView = rootView.findViewById(id);
      if (vpView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ActTeamListBinding((RelativeLayout) rootView, tabLayout, binding_titleLayout,
          tvBalance, tvName, tvPerformanceName, tvSun, tvTeamSun, tvTotal, tvTotalName,
          tvWallerName, viewLine, viewLine2, vpView);
    }
    // For example, if only vp_view is absent, every earlier lookup passes, id ends as vp_view's
    // id, and the message ends with a name of the form package:id/vp_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
