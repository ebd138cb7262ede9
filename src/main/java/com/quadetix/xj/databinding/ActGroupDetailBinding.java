/*
 * Gives typed references to the views of the act_group_detail layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes its root to bind. bind looks up nineteen
 * views by id in a fixed order and gives them to the private constructor. No include is wrapped
 * here, so every field is a plain view, including the RelativeLayout titleLayout and the
 * RecyclerView rvInfo. Because bind is the only caller of the constructor, each field is non-null,
 * and a layout missing any id makes bind throw.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ActGroupDetailBinding implements ViewBinding {
  /**
   * The inflated root. It is reached through getRoot and cast to RelativeLayout in bind only once
   * all lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llBaseInfo;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlTitleInfo;

  /**
   * Only located here. The binding gives it no adapter or layout manager, so the caller must set
   * these before it can show rows.
   */
  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final TextView time;

  /**
   * A plain RelativeLayout, not a nested binding, so views inside it are not exposed by this class
   * unless they are listed here themselves.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Found as a TextView despite its name. A different view type at the id title_line makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView titleLine;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvExpect;

  @NonNull
  public final TextView tvFundTitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSy;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vHeader;

  /**
   * Private, so only bind builds instances. It assigns each argument as given and performs no
   * checks of its own.
   */
  private ActGroupDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSend, @NonNull LinearLayout llBaseInfo, @NonNull LinearLayout llHeader,
      @NonNull RelativeLayout rlTitleInfo, @NonNull RecyclerView rvInfo, @NonNull TextView time,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleLine, @NonNull TextView tvAmount,
      @NonNull TextView tvExpect, @NonNull TextView tvFundTitle, @NonNull TextView tvHint,
      @NonNull TextView tvSend, @NonNull TextView tvStatus, @NonNull TextView tvSy,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View vHeader) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSend = ivSend;
    this.llBaseInfo = llBaseInfo;
    this.llHeader = llHeader;
    this.rlTitleInfo = rlTitleInfo;
    this.rvInfo = rvInfo;
    this.time = time;
    this.titleLayout = titleLayout;
    this.titleLine = titleLine;
    this.tvAmount = tvAmount;
    this.tvExpect = tvExpect;
    this.tvFundTitle = tvFundTitle;
    this.tvHint = tvHint;
    this.tvSend = tvSend;
    this.tvStatus = tvStatus;
    this.tvSy = tvSy;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vHeader = vHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params suit it; attachToRoot stays false, and
    // attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.act_group_detail, parent, false);
    if (attachToParent) {
      // Calls addView on the parent directly, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGroupDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = rootView.findViewById(id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ll_base_info;
      LinearLayout llBaseInfo = rootView.findViewById(id);
      if (llBaseInfo == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rl_title_info;
      RelativeLayout rlTitleInfo = rootView.findViewById(id);
      if (rlTitleInfo == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = rootView.findViewById(id);
      if (rvInfo == null) {
        break missingId;
      }

      // Both time and tv_time are required and looked up separately. They are distinct ids, and
      // each must be present.
      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_line;
      TextView titleLine = rootView.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_expect;
      TextView tvExpect = rootView.findViewById(id);
      if (tvExpect == null) {
        break missingId;
      }

      id = R.id.tv_fund_title;
      TextView tvFundTitle = rootView.findViewById(id);
      if (tvFundTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sy;
      TextView tvSy = rootView.findViewById(id);
      if (tvSy == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_header;
      View vHeader = rootView.findViewById(id);
      if (vHeader == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException at this cast.
      return new ActGroupDetailBinding((RelativeLayout) rootView, ivBack, ivSend, llBaseInfo,
          llHeader, rlTitleInfo, rvInfo, time, titleLayout, titleLine, tvAmount, tvExpect,
          tvFundTitle, tvHint, tvSend, tvStatus, tvSy, tvTime, tvTitle, vHeader);
    }
    // This yields a full name such as "com.quadetix.xj:id/tv_status". The lookup order decides which
    // id is named when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the full resource name, so a missing view is caught at
    // bind time rather than on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
