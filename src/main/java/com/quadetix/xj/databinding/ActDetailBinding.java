/*
 * Binds the twenty-six child views of the act_detail layout to typed public fields. These include
 * two WebViews, an XTabLayout, and an AutoHeightViewPager and RushBuyCountDownTimerView from the
 * app's customize package. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each child ID in a fixed order and gives up at the first missing one with a
 * NullPointerException naming it. Otherwise it hands all views to the private constructor. Unlike
 * the other bindings here, the title_layout view is stored as a plain RelativeLayout, with no
 * nested binding.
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

public final class ActDetailBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout only after all twenty-six lookups succeed, so a root
   * of another type yields ClassCastException rather than the missing-ID error.
   */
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

  /**
   * Stored as the RelativeLayout itself; no nested binding is built for its children.
   */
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
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTuan;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewTimerBg;

  @NonNull
  public final AutoHeightViewPager vpView;

  @NonNull
  public final WebView webTest;

  private ActDetailBinding(@NonNull RelativeLayout rootView, @NonNull WebView charLine,
      @NonNull ImageView ivBack, @NonNull ImageView ivSend, @NonNull LinearLayout llBaseInfo,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llHeader,
      @NonNull RelativeLayout rlTitleInfo, @NonNull XTabLayout tabLayout, @NonNull TextView time,
      @NonNull RushBuyCountDownTimerView timerView, @NonNull RelativeLayout titleLayout,
      @NonNull TextView titleLine, @NonNull TextView tvAmount, @NonNull TextView tvDays,
      @NonNull TextView tvExpect, @NonNull TextView tvFundTitle, @NonNull TextView tvHe,
      @NonNull TextView tvHint, @NonNull TextView tvInterest, @NonNull TextView tvSend,
      @NonNull TextView tvStart, @NonNull TextView tvTitle, @NonNull TextView tvTuan,
      @NonNull View viewTimerBg, @NonNull AutoHeightViewPager vpView, @NonNull WebView webTest) {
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
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
    this.tvTuan = tvTuan;
    this.viewTimerBg = viewTimerBg;
    this.vpView = vpView;
    this.webTest = webTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and attaching is done
    // explicitly below. Passing attachToParent as true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.act_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id holding the first
    // absent view's ID. For example, if timerView is missing, the nine lookups from char_line
    // through time succeed, id becomes R.id.timerView, and control jumps to the throw below.
    missingId: {
      id = R.id.char_line;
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

      // Each R.id constant must name an ID present in this layout's tree. An ID that exists only
      // in some other layout still compiles and then fails here at run time.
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

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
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

      id = R.id.view_timer_bg;
      View viewTimerBg = rootView.findViewById(id);
      if (viewTimerBg == null) {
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

      // Reached only when every lookup found a view. The argument order must match the
      // constructor's parameter order: most neighbours are TextViews, so a swap would still
      // compile but wire the wrong view to a field.
      return new ActDetailBinding((RelativeLayout) rootView, charLine, ivBack, ivSend,
          llBaseInfo, llBottom, llHeader, rlTitleInfo, tabLayout, time, timerView, titleLayout,
          titleLine, tvAmount, tvDays, tvExpect, tvFundTitle, tvHe, tvHint, tvInterest, tvSend,
          tvStart, tvTitle, tvTuan, viewTimerBg, vpView, webTest);
    }
    // getResourceName gives the full package:id/name form, so the message identifies exactly which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
