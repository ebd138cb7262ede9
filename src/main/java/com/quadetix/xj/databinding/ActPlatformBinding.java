/*
 * Holds typed references to the act_platform layout: a RecyclerView, a title include bound as
 * LayoutTitleBinding, and six includes that all share IncludeMyholderLayoutBinding. inflate
 * inflates the layout, optionally attaches it to a parent, and passes the root to bind, which can
 * also be called directly. bind finds each include root by its own id and wraps it in a nested
 * binding as soon as it is found. The object is built only when all eight lookups succeed;
 * otherwise bind throws, naming the first id missing.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ActPlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six include bindings share one class; each wraps a different subtree because bind finds
   * its root under a distinct id.
   */
  @NonNull
  public final IncludeMyholderLayoutBinding icClub;

  @NonNull
  public final IncludeMyholderLayoutBinding icHelp;

  @NonNull
  public final IncludeMyholderLayoutBinding icIntroduction;

  @NonNull
  public final IncludeMyholderLayoutBinding icProblem;

  @NonNull
  public final IncludeMyholderLayoutBinding icReward;

  @NonNull
  public final IncludeMyholderLayoutBinding icSafety;

  @NonNull
  public final RecyclerView rvPlatform;

  /**
   * Found under R.id.title_layout, the same id the act_oreder_detail binding uses for its title
   * include.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  /**
   * Private, so only bind creates instances, after every include and the RecyclerView have been
   * found.
   */
  private ActPlatformBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeMyholderLayoutBinding icClub, @NonNull IncludeMyholderLayoutBinding icHelp,
      @NonNull IncludeMyholderLayoutBinding icIntroduction,
      @NonNull IncludeMyholderLayoutBinding icProblem,
      @NonNull IncludeMyholderLayoutBinding icReward,
      @NonNull IncludeMyholderLayoutBinding icSafety, @NonNull RecyclerView rvPlatform,
      @NonNull LayoutTitleBinding titleLayout) {
    this.rootView = rootView;
    this.icClub = icClub;
    this.icHelp = icHelp;
    this.icIntroduction = icIntroduction;
    this.icProblem = icProblem;
    this.icReward = icReward;
    this.icSafety = icSafety;
    this.rvPlatform = rvPlatform;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, with parent passed only for layout params; the addView below
    // performs any attaching.
    View root = inflater.inflate(R.layout.act_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPlatformBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run ic_club, ic_help, ic_introduction, ic_problem, ic_reward, ic_safety,
    // rv_platform, title_layout; if ic_problem is missing, id holds R.id.ic_problem at the break,
    // and the three include bindings already built are dropped.
    missingId: {
      id = R.id.ic_club;
      View icClub = rootView.findViewById(id);
      if (icClub == null) {
        break missingId;
      }
      // The nested bind runs right after the null check, so anything it throws stops the outer
      // lookup before ic_help is searched.
      IncludeMyholderLayoutBinding binding_icClub = IncludeMyholderLayoutBinding.bind(icClub);

      id = R.id.ic_help;
      View icHelp = rootView.findViewById(id);
      if (icHelp == null) {
        break missingId;
      }
      IncludeMyholderLayoutBinding binding_icHelp = IncludeMyholderLayoutBinding.bind(icHelp);

      id = R.id.ic_introduction;
      View icIntroduction = rootView.findViewById(id);
      if (icIntroduction == null) {
        break missingId;
      }
      IncludeMyholderLayoutBinding binding_icIntroduction = IncludeMyholderLayoutBinding.bind(icIntroduction);

      id = R.id.ic_problem;
      View icProblem = rootView.findViewById(id);
      if (icProblem == null) {
        break missingId;
      }
      IncludeMyholderLayoutBinding binding_icProblem = IncludeMyholderLayoutBinding.bind(icProblem);

      id = R.id.ic_reward;
      View icReward = rootView.findViewById(id);
      if (icReward == null) {
        break missingId;
      }
      IncludeMyholderLayoutBinding binding_icReward = IncludeMyholderLayoutBinding.bind(icReward);

      id = R.id.ic_safety;
      View icSafety = rootView.findViewById(id);
      if (icSafety == null) {
        break missingId;
      }
      IncludeMyholderLayoutBinding binding_icSafety = IncludeMyholderLayoutBinding.bind(icSafety);

      id = R.id.rv_platform;
      RecyclerView rvPlatform = rootView.findViewById(id);
      if (rvPlatform == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      // Casts the root to LinearLayout, which throws ClassCastException if the layout's root is
      // some other type.
      return new ActPlatformBinding((LinearLayout) rootView, binding_icClub, binding_icHelp,
          binding_icIntroduction, binding_icProblem, binding_icReward, binding_icSafety, rvPlatform,
          binding_titleLayout);
    }
    // Names the first id not found in the order above, for example "com.quadetix.xj:id/rv_platform".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
