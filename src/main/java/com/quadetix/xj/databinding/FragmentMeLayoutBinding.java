/*
 * Binds the views of the fragment_me layout to typed final fields so callers can use them without
 * doing their own lookups. A caller gets an instance from inflate, which inflates the layout and
 * passes its root to bind, or calls bind on a root it already holds. bind looks up 24 required
 * views under that root in a fixed order and throws on the first one it cannot find, so an
 * instance exists only when every field is non-null. The instance holds no other state, and
 * getRoot returns the root it was built from.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

/**
 * Immutable once built: every field is final and set once by the private constructor, which only
 * bind calls.
 */
public final class FragmentMeLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to RelativeLayout, so the
   * layout's top-level element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final ImageView calculateIv;

  @NonNull
  public final TextView calculateTv;

  /**
   * Found under the resource ID info_layout. Several fields are camelCase forms of snake_case IDs
   * (also iv_head, name_layout, rl_income, rl_mill, scroll_view, tv_club, tv_name), so search the
   * layout by the ID, not the field name.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView inviteBtn;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView machineIv;

  @NonNull
  public final TextView machineTv;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlIncome;

  @NonNull
  public final RelativeLayout rlMill;

  @NonNull
  public final RecyclerView rvIntegral;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView teamAchievementText;

  @NonNull
  public final LinearLayout teamLayout;

  @NonNull
  public final TextView teamNumText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed as the AppCompat Toolbar, so the layout must declare that class or a subclass; a
   * platform android.widget.Toolbar with this ID makes bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClub;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView uidText;

  private FragmentMeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avatarLayout, @NonNull ImageView calculateIv,
      @NonNull TextView calculateTv, @NonNull LinearLayout infoLayout,
      @NonNull TextView inviteBtn, @NonNull ImageView ivHead, @NonNull ImageView machineIv,
      @NonNull TextView machineTv, @NonNull LinearLayout nameLayout,
      @NonNull SwipeRefreshLayout refresh, @NonNull RelativeLayout rlIncome,
      @NonNull RelativeLayout rlMill, @NonNull RecyclerView rvIntegral,
      @NonNull NestedScrollView scrollView, @NonNull TextView teamAchievementText,
      @NonNull LinearLayout teamLayout, @NonNull TextView teamNumText, @NonNull TextView title,
      @NonNull TextView title2, @NonNull TextView titleTv, @NonNull Toolbar toolbar,
      @NonNull TextView tvClub, @NonNull TextView tvName, @NonNull TextView uidText) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.calculateIv = calculateIv;
    this.calculateTv = calculateTv;
    this.infoLayout = infoLayout;
    this.inviteBtn = inviteBtn;
    this.ivHead = ivHead;
    this.machineIv = machineIv;
    this.machineTv = machineTv;
    this.nameLayout = nameLayout;
    this.refresh = refresh;
    this.rlIncome = rlIncome;
    this.rlMill = rlMill;
    this.rvIntegral = rvIntegral;
    this.scrollView = scrollView;
    this.teamAchievementText = teamAchievementText;
    this.teamLayout = teamLayout;
    this.teamNumText = teamNumText;
    this.title = title;
    this.title2 = title2;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.tvClub = tvClub;
    this.tvName = tvName;
    this.uidText = uidText;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build LayoutParams for the root, so the
    // root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes become LayoutParams of the parent's type.
    // attachToRoot is false so inflate returns the layout's own root rather than parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.fragment_me_layout, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned root the same whether or not the flag is set.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree containing these IDs. findViewById searches rootView and its descendants,
   * and when IDs are duplicated the first match found is used.
   */
  @NonNull
  public static FragmentMeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      // The order of the checks decides which ID the error reports. If both toolbar and uidText
      // are absent, the block stops at toolbar and names only it.
      id = R.id.avatarLayout;
      // The assignment casts to the variable's type, so a view with this ID but an incompatible
      // class throws ClassCastException here instead of being reported as missing.
      FrameLayout avatarLayout = rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.calculateIv;
      ImageView calculateIv = rootView.findViewById(id);
      if (calculateIv == null) {
        break missingId;
      }

      id = R.id.calculateTv;
      TextView calculateTv = rootView.findViewById(id);
      if (calculateTv == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.inviteBtn;
      TextView inviteBtn = rootView.findViewById(id);
      if (inviteBtn == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.machineIv;
      ImageView machineIv = rootView.findViewById(id);
      if (machineIv == null) {
        break missingId;
      }

      id = R.id.machineTv;
      TextView machineTv = rootView.findViewById(id);
      if (machineTv == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_income;
      RelativeLayout rlIncome = rootView.findViewById(id);
      if (rlIncome == null) {
        break missingId;
      }

      id = R.id.rl_mill;
      RelativeLayout rlMill = rootView.findViewById(id);
      if (rlMill == null) {
        break missingId;
      }

      id = R.id.rvIntegral;
      RecyclerView rvIntegral = rootView.findViewById(id);
      if (rvIntegral == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.teamAchievementText;
      TextView teamAchievementText = rootView.findViewById(id);
      if (teamAchievementText == null) {
        break missingId;
      }

      id = R.id.teamLayout;
      LinearLayout teamLayout = rootView.findViewById(id);
      if (teamLayout == null) {
        break missingId;
      }

      id = R.id.teamNumText;
      TextView teamNumText = rootView.findViewById(id);
      if (teamNumText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_club;
      TextView tvClub = rootView.findViewById(id);
      if (tvClub == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.uidText;
      TextView uidText = rootView.findViewById(id);
      if (uidText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast is checked last, so a root that is not
      // a RelativeLayout fails here even when all children exist.
      return new FragmentMeLayoutBinding((RelativeLayout) rootView, avatarLayout, calculateIv,
          calculateTv, infoLayout, inviteBtn, ivHead, machineIv, machineTv, nameLayout, refresh,
          rlIncome, rlMill, rvIntegral, scrollView, teamAchievementText, teamLayout, teamNumText,
          title, title2, titleTv, toolbar, tvClub, tvName, uidText);
    }
    // Turns the last assigned id into a readable name of the form package:id/entry. For example, a
    // missing tv_club yields a name ending in id/tv_club.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind and both inflate overloads declare no exceptions and callers need no try
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
