/*
 * Holds typed references to the views of the activity_invite_friends layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated tree to bind. Both paths end in bind, which looks up every required
 * child by ID, wraps the included title layout in its own LayoutTitleBinding and hands them all to
 * the private constructor. Once built, the object only stores these final references and does no
 * further lookups.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ActivityInviteFriendsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clInviteCode;

  @NonNull
  public final ConstraintLayout clInviteLink;

  @NonNull
  public final ConstraintLayout clTask;

  @NonNull
  public final TextView generateInvitationPosters;

  @NonNull
  public final ImageFilterView ifv;

  @NonNull
  public final ImageFilterView ifvCopy1;

  @NonNull
  public final ImageFilterView ifvCopy2;

  @NonNull
  public final LinearLayout llDays;

  @NonNull
  public final LinearLayout llProcess;

  @NonNull
  public final LinearLayout llTaskReward;

  /**
   * The included title layout is held as its own binding rather than a bare View, so its children
   * are reached through titleLayout's fields.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvInviteCodeTip;

  @NonNull
  public final TextView tvInviteLink;

  @NonNull
  public final TextView tvInviteLinkTip;

  @NonNull
  public final TextView tvInviteTaskTip;

  @NonNull
  public final TextView tvRegisterBuy;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvSendFriends;

  @NonNull
  public final TextView tvTaskReward;

  @NonNull
  public final TextView tvTaskRewardTip;

  /**
   * Only bind calls this constructor, and only after it has found every argument to be non-null.
   */
  private ActivityInviteFriendsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clInviteCode, @NonNull ConstraintLayout clInviteLink,
      @NonNull ConstraintLayout clTask, @NonNull TextView generateInvitationPosters,
      @NonNull ImageFilterView ifv, @NonNull ImageFilterView ifvCopy1,
      @NonNull ImageFilterView ifvCopy2, @NonNull LinearLayout llDays,
      @NonNull LinearLayout llProcess, @NonNull LinearLayout llTaskReward,
      @NonNull LayoutTitleBinding titleLayout, @NonNull TextView tvInviteCode,
      @NonNull TextView tvInviteCodeTip, @NonNull TextView tvInviteLink,
      @NonNull TextView tvInviteLinkTip, @NonNull TextView tvInviteTaskTip,
      @NonNull TextView tvRegisterBuy, @NonNull TextView tvReward, @NonNull TextView tvSendFriends,
      @NonNull TextView tvTaskReward, @NonNull TextView tvTaskRewardTip) {
    this.rootView = rootView;
    this.clInviteCode = clInviteCode;
    this.clInviteLink = clInviteLink;
    this.clTask = clTask;
    this.generateInvitationPosters = generateInvitationPosters;
    this.ifv = ifv;
    this.ifvCopy1 = ifvCopy1;
    this.ifvCopy2 = ifvCopy2;
    this.llDays = llDays;
    this.llProcess = llProcess;
    this.llTaskReward = llTaskReward;
    this.titleLayout = titleLayout;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteCodeTip = tvInviteCodeTip;
    this.tvInviteLink = tvInviteLink;
    this.tvInviteLinkTip = tvInviteLinkTip;
    this.tvInviteTaskTip = tvInviteTaskTip;
    this.tvRegisterBuy = tvRegisterBuy;
    this.tvReward = tvReward;
    this.tvSendFriends = tvSendFriends;
    this.tvTaskReward = tvTaskReward;
    this.tvTaskRewardTip = tvTaskRewardTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes from the XML have no parent to become
    // LayoutParams, so use the three-argument form when the root will sit in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because inflating with true would return the parent
    // instead of the layout root that bind needs; passing parent still lets it build matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_invite_friends, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendsBinding bind(@NonNull View rootView) {
    // Each lookup writes its resource ID here first, so when a lookup breaks out of the block this
    // variable names the view that was missing.
    int id;
    // Views are checked in a fixed order and the first absent one ends the block; if every view up
    // to tv_register_buy is found but tv_reward is not, id holds R.id.tv_reward at the break and
    // the remaining lookups never run.
    missingId: {
      id = R.id.cl_invite_code;
      // findViewById searches rootView and all of its descendants, so these views may sit at any
      // depth in the layout.
      ConstraintLayout clInviteCode = rootView.findViewById(id);
      if (clInviteCode == null) {
        break missingId;
      }

      id = R.id.cl_invite_link;
      ConstraintLayout clInviteLink = rootView.findViewById(id);
      if (clInviteLink == null) {
        break missingId;
      }

      id = R.id.cl_task;
      ConstraintLayout clTask = rootView.findViewById(id);
      if (clTask == null) {
        break missingId;
      }

      id = R.id.generate_invitation_posters;
      TextView generateInvitationPosters = rootView.findViewById(id);
      if (generateInvitationPosters == null) {
        break missingId;
      }

      id = R.id.ifv;
      ImageFilterView ifv = rootView.findViewById(id);
      if (ifv == null) {
        break missingId;
      }

      id = R.id.ifv_copy1;
      ImageFilterView ifvCopy1 = rootView.findViewById(id);
      if (ifvCopy1 == null) {
        break missingId;
      }

      id = R.id.ifv_copy2;
      ImageFilterView ifvCopy2 = rootView.findViewById(id);
      if (ifvCopy2 == null) {
        break missingId;
      }

      id = R.id.ll_days;
      LinearLayout llDays = rootView.findViewById(id);
      if (llDays == null) {
        break missingId;
      }

      id = R.id.ll_process;
      LinearLayout llProcess = rootView.findViewById(id);
      if (llProcess == null) {
        break missingId;
      }

      id = R.id.ll_task_reward;
      LinearLayout llTaskReward = rootView.findViewById(id);
      if (llTaskReward == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View because it is the root of an included layout;
      // LayoutTitleBinding.bind below then resolves that layout's own children and can fail on its
      // own.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.tv_invite_code;
      TextView tvInviteCode = rootView.findViewById(id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_code_tip;
      TextView tvInviteCodeTip = rootView.findViewById(id);
      if (tvInviteCodeTip == null) {
        break missingId;
      }

      id = R.id.tv_invite_link;
      TextView tvInviteLink = rootView.findViewById(id);
      if (tvInviteLink == null) {
        break missingId;
      }

      id = R.id.tv_invite_link_tip;
      TextView tvInviteLinkTip = rootView.findViewById(id);
      if (tvInviteLinkTip == null) {
        break missingId;
      }

      id = R.id.tv_invite_task_tip;
      TextView tvInviteTaskTip = rootView.findViewById(id);
      if (tvInviteTaskTip == null) {
        break missingId;
      }

      id = R.id.tv_register_buy;
      TextView tvRegisterBuy = rootView.findViewById(id);
      if (tvRegisterBuy == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_send_friends;
      TextView tvSendFriends = rootView.findViewById(id);
      if (tvSendFriends == null) {
        break missingId;
      }

      id = R.id.tv_task_reward;
      TextView tvTaskReward = rootView.findViewById(id);
      if (tvTaskReward == null) {
        break missingId;
      }

      id = R.id.tv_task_reward_tip;
      TextView tvTaskRewardTip = rootView.findViewById(id);
      if (tvTaskRewardTip == null) {
        break missingId;
      }

      // The cast assumes the root given to bind is a NestedScrollView; any other root type raises
      // a ClassCastException here even when every child view was found.
      return new ActivityInviteFriendsBinding((NestedScrollView) rootView, clInviteCode,
          clInviteLink, clTask, generateInvitationPosters, ifv, ifvCopy1, ifvCopy2, llDays,
          llProcess, llTaskReward, binding_titleLayout, tvInviteCode, tvInviteCodeTip, tvInviteLink,
          tvInviteLinkTip, tvInviteTaskTip, tvRegisterBuy, tvReward, tvSendFriends, tvTaskReward,
          tvTaskRewardTip);
    }
    // Reached only through a break: getResourceName turns the numeric ID into its
    // package:type/entry name, so the message names the missing view, for example an entry of
    // id/tv_reward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
