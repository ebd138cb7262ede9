/*
 * Holds one inflated act_detail_pt view tree and a direct reference to each of its 24 identified
 * child views, so callers reach them as fields instead of repeated lookups. Both inflate overloads
 * end in bind, which finds every child by ID and then calls the private constructor. After that
 * the instance does not change. A binding belongs to the one root it was built from, so inflating
 * again gives a new, unrelated set of views.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.quadetix.xj.R;
import com.quadetix.xj.customize.AutoHeightViewPager;
import com.quadetix.xj.customize.RushBuyCountDownTimerView;

public final class ActDetailPtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView charLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llBaseInfo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlTitleInfo;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final RushBuyCountDownTimerView timerView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleLine;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvExpect;

  @NonNull
  public final TextView tvFundTitle;

  @NonNull
  public final TextView tvHe;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTuan;

  @NonNull
  public final AutoHeightViewPager vpView;

  @NonNull
  public final WebView webTest;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check; no
   * field of a constructed binding can be null.
   */
  private ActDetailPtBinding(@NonNull RelativeLayout rootView, @NonNull WebView charLine,
      @NonNull ImageView ivBack, @NonNull ImageView ivSend, @NonNull LinearLayout llBaseInfo,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llHeader,
      @NonNull RelativeLayout rlTitleInfo, @NonNull XTabLayout tabLayout, @NonNull TextView time,
      @NonNull RushBuyCountDownTimerView timerView, @NonNull RelativeLayout titleLayout,
      @NonNull TextView titleLine, @NonNull TextView tvAmount, @NonNull TextView tvDays,
      @NonNull TextView tvExpect, @NonNull TextView tvFundTitle, @NonNull TextView tvHe,
      @NonNull TextView tvHint, @NonNull TextView tvInterest, @NonNull TextView tvSend,
      @NonNull TextView tvTitle, @NonNull TextView tvTuan, @NonNull AutoHeightViewPager vpView,
      @NonNull WebView webTest) {
    this.rootView = rootView;
    this.charLine = charLine;
    this.ivBack = ivBack;
    this.ivSend = ivSend;
    this.llBaseInfo = llBaseInfo;
    this.llBottom = llBottom;
    this.llHeader = llHeader;
    this.rlTitleInfo = rlTitleInfo;
    this.tabLayout = tabLayout;
    this.time = time;
    this.timerView = timerView;
    this.titleLayout = titleLayout;
    this.titleLine = titleLine;
    this.tvAmount = tvAmount;
    this.tvDays = tvDays;
    this.tvExpect = tvExpect;
    this.tvFundTitle = tvFundTitle;
    this.tvHe = tvHe;
    this.tvHint = tvHint;
    this.tvInterest = tvInterest;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.tvTuan = tvTuan;
    this.vpView = vpView;
    this.webTest = webTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDetailPtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDetailPtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent, while leaving the attach to the single addView below. If attachToParent is true, the
    // root is added with those params.
    View root = inflater.inflate(R.layout.act_detail_pt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent at this point when attachToParent is true, so a missing child
    // throws from bind after the view has been added.
    return bind(root);
  }

  @NonNull
  public static ActDetailPtBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. When a check fails, the break leaves it set to that
    // ID, so the message after the block names the view that was absent.
    int id;
    // This labeled block is the one exit for every failed lookup: any break skips the constructor
    // and falls through to the throw, while success returns from inside.
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported. For example,
      // if both tv_days and web_test are absent, the message names tv_days.
      id = R.id.char_line;
      // findViewById searches the root and its descendants. Assigning to a WebView-typed local
      // casts the result, so a view with this ID of another class fails with ClassCastException
      // rather than null.
      WebView charLine = rootView.findViewById(id);
      if (charLine == null) {
        break missingId;
      }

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

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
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

      id = R.id.tabLayout;
      XTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timerView;
      RushBuyCountDownTimerView timerView = rootView.findViewById(id);
      if (timerView == null) {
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

      id = R.id.tv_days;
      TextView tvDays = rootView.findViewById(id);
      if (tvDays == null) {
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

      id = R.id.tv_he;
      TextView tvHe = rootView.findViewById(id);
      if (tvHe == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_interest;
      TextView tvInterest = rootView.findViewById(id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tuan;
      TextView tvTuan = rootView.findViewById(id);
      if (tvTuan == null) {
        break missingId;
      }

      id = R.id.vp_view;
      AutoHeightViewPager vpView = rootView.findViewById(id);
      if (vpView == null) {
        break missingId;
      }

      id = R.id.web_test;
      WebView webTest = rootView.findViewById(id);
      if (webTest == null) {
        break missingId;
      }

      // Assumes the root itself is a RelativeLayout; any other root type fails here with
      // ClassCastException, even after all 24 children were found.
      return new ActDetailPtBinding((RelativeLayout) rootView, charLine, ivBack, ivSend,
          llBaseInfo, llBottom, llHeader, rlTitleInfo, tabLayout, time, timerView, titleLayout,
          titleLine, tvAmount, tvDays, tvExpect, tvFundTitle, tvHe, tvHint, tvInterest, tvSend,
          tvTitle, tvTuan, vpView, webTest);
    }
    // Converts the numeric ID into its "package:type/name" resource name so the exception reads as
    // a layout ID instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
