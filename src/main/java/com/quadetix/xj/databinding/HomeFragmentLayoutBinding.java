/*
 * Binds the views of the home_fragment_layout resource to typed final fields, so callers read them
 * directly instead of looking each one up. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up every required id under that root in a fixed order and wraps the
 * three interval views in IncludeIntervalBinding. Only after every lookup succeeds does it call
 * the private constructor. The first absent id stops bind with a NullPointerException naming that
 * id, so a binding object exists only when every looked-up view was found.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.quadetix.xj.R;
import com.quadetix.xj.customize.AutoHeightViewPager;
import com.stx.xhb.androidx.XBanner;

public final class HomeFragmentLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the view it was given, so
   * the top view of the layout must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final XBanner banner2;

  @NonNull
  public final ConstraintLayout clGg;

  @NonNull
  public final ConstraintLayout csLayout1;

  @NonNull
  public final LinearLayout csLayout2;

  @NonNull
  public final ConstraintLayout csLayout3;

  @NonNull
  public final ConstraintLayout csLayout4;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout flLc;

  @NonNull
  public final IjkVideoView ijkVideo;

  /**
   * Holds the binding that IncludeIntervalBinding.bind returned for the view with id interval_1,
   * not that view itself. interval2 and interval3 follow the same pattern.
   */
  @NonNull
  public final IncludeIntervalBinding interval1;

  @NonNull
  public final IncludeIntervalBinding interval2;

  @NonNull
  public final IncludeIntervalBinding interval3;

  @NonNull
  public final ImageView ivHotMill;

  @NonNull
  public final ImageFilterView ivHotMore;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageFilterView ivNoticeMore;

  @NonNull
  public final ImageFilterView ivPlay;

  @NonNull
  public final ImageView ivRecharge;

  @NonNull
  public final ImageView ivRedPacket;

  @NonNull
  public final ImageView ivSingIn;

  @NonNull
  public final LinearLayout llEnter;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final RecyclerView rcViewMill;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final RecyclerView shopView;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCalculForce;

  @NonNull
  public final TextView tvCalculForceText;

  @NonNull
  public final TextView tvFlagship;

  @NonNull
  public final TextView tvGg;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvHotMill;

  @NonNull
  public final TextView tvLatestPrice;

  @NonNull
  public final TextView tvLatestPriceText;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvMoreMill;

  /**
   * Typed as TextSwitcher, not TextView, so bind only accepts a view of that class under the
   * tv_notice id.
   */
  @NonNull
  public final TextSwitcher tvNotice;

  @NonNull
  public final TextView tvNoticeMoreOne;

  @NonNull
  public final TextView tvNovice;

  @NonNull
  public final TextView tvShandui;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCircul;

  @NonNull
  public final TextView tvTotalCirculText;

  @NonNull
  public final TextView tvVideo;

  /**
   * Declared as a plain View, so any view class under view_line_total satisfies bind. Callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View viewLineTotal;

  @NonNull
  public final AutoHeightViewPager vpView;

  @NonNull
  public final XBanner xbanner;

  /**
   * Copies each argument into the field of the same name without checking it. Non-null values are
   * guaranteed only because bind, the sole caller here, checks every view before calling.
   */
  private HomeFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull XBanner banner,
      @NonNull XBanner banner2, @NonNull ConstraintLayout clGg, @NonNull ConstraintLayout csLayout1,
      @NonNull LinearLayout csLayout2, @NonNull ConstraintLayout csLayout3,
      @NonNull ConstraintLayout csLayout4, @NonNull FrameLayout fl, @NonNull FrameLayout flLc,
      @NonNull IjkVideoView ijkVideo, @NonNull IncludeIntervalBinding interval1,
      @NonNull IncludeIntervalBinding interval2, @NonNull IncludeIntervalBinding interval3,
      @NonNull ImageView ivHotMill, @NonNull ImageFilterView ivHotMore, @NonNull ImageView ivLine,
      @NonNull ImageFilterView ivNoticeMore, @NonNull ImageFilterView ivPlay,
      @NonNull ImageView ivRecharge, @NonNull ImageView ivRedPacket, @NonNull ImageView ivSingIn,
      @NonNull LinearLayout llEnter, @NonNull LinearLayout llMore, @NonNull LinearLayout llTab,
      @NonNull RecyclerView rcView, @NonNull RecyclerView rcViewMill,
      @NonNull SwipeRefreshLayout refresh, @NonNull RelativeLayout rlPlay,
      @NonNull RelativeLayout rlVideo, @NonNull RecyclerView rvView,
      @NonNull RecyclerView shopView, @NonNull XTabLayout tabLayout, @NonNull TextView tvAll,
      @NonNull TextView tvCalculForce, @NonNull TextView tvCalculForceText,
      @NonNull TextView tvFlagship, @NonNull TextView tvGg, @NonNull TextView tvHigh,
      @NonNull TextView tvHot, @NonNull TextView tvHotMill, @NonNull TextView tvLatestPrice,
      @NonNull TextView tvLatestPriceText, @NonNull TextView tvLogo, @NonNull TextView tvMoreMill,
      @NonNull TextSwitcher tvNotice, @NonNull TextView tvNoticeMoreOne, @NonNull TextView tvNovice,
      @NonNull TextView tvShandui, @NonNull TextView tvTitle, @NonNull TextView tvTotalCircul,
      @NonNull TextView tvTotalCirculText, @NonNull TextView tvVideo, @NonNull View viewLineTotal,
      @NonNull AutoHeightViewPager vpView, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.banner = banner;
    this.banner2 = banner2;
    this.clGg = clGg;
    this.csLayout1 = csLayout1;
    this.csLayout2 = csLayout2;
    this.csLayout3 = csLayout3;
    this.csLayout4 = csLayout4;
    this.fl = fl;
    this.flLc = flLc;
    this.ijkVideo = ijkVideo;
    this.interval1 = interval1;
    this.interval2 = interval2;
    this.interval3 = interval3;
    this.ivHotMill = ivHotMill;
    this.ivHotMore = ivHotMore;
    this.ivLine = ivLine;
    this.ivNoticeMore = ivNoticeMore;
    this.ivPlay = ivPlay;
    this.ivRecharge = ivRecharge;
    this.ivRedPacket = ivRedPacket;
    this.ivSingIn = ivSingIn;
    this.llEnter = llEnter;
    this.llMore = llMore;
    this.llTab = llTab;
    this.rcView = rcView;
    this.rcViewMill = rcViewMill;
    this.refresh = refresh;
    this.rlPlay = rlPlay;
    this.rlVideo = rlVideo;
    this.rvView = rvView;
    this.shopView = shopView;
    this.tabLayout = tabLayout;
    this.tvAll = tvAll;
    this.tvCalculForce = tvCalculForce;
    this.tvCalculForceText = tvCalculForceText;
    this.tvFlagship = tvFlagship;
    this.tvGg = tvGg;
    this.tvHigh = tvHigh;
    this.tvHot = tvHot;
    this.tvHotMill = tvHotMill;
    this.tvLatestPrice = tvLatestPrice;
    this.tvLatestPriceText = tvLatestPriceText;
    this.tvLogo = tvLogo;
    this.tvMoreMill = tvMoreMill;
    this.tvNotice = tvNotice;
    this.tvNoticeMoreOne = tvNoticeMoreOne;
    this.tvNovice = tvNovice;
    this.tvShandui = tvShandui;
    this.tvTitle = tvTitle;
    this.tvTotalCircul = tvTotalCircul;
    this.tvTotalCirculText = tvTotalCirculText;
    this.tvVideo = tvVideo;
    this.viewLineTotal = viewLineTotal;
    this.vpView = vpView;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, which is the top of the inflated
    // tree.
    return rootView;
  }

  @NonNull
  public static HomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout_* attributes from the XML are not applied. The tree is also never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater itself never attaches. A non-null parent still lets the
    // inflater create suitable LayoutParams for the root before any manual attach.
    View root = inflater.inflate(R.layout.home_fragment_layout, parent, false);
    // Attaching is done here, and only on request. It needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is attached, when requested, before bind checks it. A missing view therefore throws
    // after the root is already in the parent.
    return bind(root);
  }

  /**
   * Looks up every required id under rootView and returns a binding only when all of them are
   * present. Otherwise it throws a NullPointerException whose message names the first id that was
   * not found.
   */
  @NonNull
  public static HomeFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed check jump straight past the final return to the error
    // path. No per-view flag or nested if statements are needed.
    missingId: {
      // id is set before each lookup, so when a break happens it always holds the id of the view
      // that was just not found. For example, if banner exists but banner2 does not, id equals
      // R.id.banner2 at the break, and the message ends in id/banner2.
      id = R.id.banner;
      // findViewById searches rootView and its descendants and returns null when no view has this
      // id. It is that null that ends the block.
      XBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner2;
      XBanner banner2 = rootView.findViewById(id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.cl_gg;
      ConstraintLayout clGg = rootView.findViewById(id);
      if (clGg == null) {
        break missingId;
      }

      id = R.id.cs_layout_1;
      ConstraintLayout csLayout1 = rootView.findViewById(id);
      if (csLayout1 == null) {
        break missingId;
      }

      id = R.id.cs_layout_2;
      LinearLayout csLayout2 = rootView.findViewById(id);
      if (csLayout2 == null) {
        break missingId;
      }

      id = R.id.cs_layout_3;
      ConstraintLayout csLayout3 = rootView.findViewById(id);
      if (csLayout3 == null) {
        break missingId;
      }

      id = R.id.cs_layout_4;
      ConstraintLayout csLayout4 = rootView.findViewById(id);
      if (csLayout4 == null) {
        break missingId;
      }

      id = R.id.fl_;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.fl_lc;
      FrameLayout flLc = rootView.findViewById(id);
      if (flLc == null) {
        break missingId;
      }

      id = R.id.ijk_video;
      IjkVideoView ijkVideo = rootView.findViewById(id);
      if (ijkVideo == null) {
        break missingId;
      }

      id = R.id.interval_1;
      // Looked up as a plain View because only its presence is checked here. Its typed contents
      // are handled by IncludeIntervalBinding.bind.
      View interval1 = rootView.findViewById(id);
      if (interval1 == null) {
        break missingId;
      }
      // Runs right after the presence check, so IncludeIntervalBinding.bind is never handed a null
      // view from this method.
      IncludeIntervalBinding binding_interval1 = IncludeIntervalBinding.bind(interval1);

      id = R.id.interval_2;
      View interval2 = rootView.findViewById(id);
      if (interval2 == null) {
        break missingId;
      }
      IncludeIntervalBinding binding_interval2 = IncludeIntervalBinding.bind(interval2);

      id = R.id.interval_3;
      View interval3 = rootView.findViewById(id);
      if (interval3 == null) {
        break missingId;
      }
      IncludeIntervalBinding binding_interval3 = IncludeIntervalBinding.bind(interval3);

      id = R.id.iv_hot_mill;
      ImageView ivHotMill = rootView.findViewById(id);
      if (ivHotMill == null) {
        break missingId;
      }

      id = R.id.iv_hot_more;
      ImageFilterView ivHotMore = rootView.findViewById(id);
      if (ivHotMore == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_notice_more;
      ImageFilterView ivNoticeMore = rootView.findViewById(id);
      if (ivNoticeMore == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageFilterView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_recharge;
      ImageView ivRecharge = rootView.findViewById(id);
      if (ivRecharge == null) {
        break missingId;
      }

      id = R.id.iv_red_packet;
      ImageView ivRedPacket = rootView.findViewById(id);
      if (ivRedPacket == null) {
        break missingId;
      }

      // The order of these checks only decides which id is reported when several are missing. Only
      // the first absent one in this sequence appears in the message.
      id = R.id.iv_singIn;
      ImageView ivSingIn = rootView.findViewById(id);
      if (ivSingIn == null) {
        break missingId;
      }

      id = R.id.ll_enter;
      LinearLayout llEnter = rootView.findViewById(id);
      if (llEnter == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rc_view;
      RecyclerView rcView = rootView.findViewById(id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.rc_view_mill;
      RecyclerView rcViewMill = rootView.findViewById(id);
      if (rcViewMill == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = rootView.findViewById(id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rv_view;
      RecyclerView rvView = rootView.findViewById(id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.shop_view;
      RecyclerView shopView = rootView.findViewById(id);
      if (shopView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // findViewById infers its result type from the assignment target. If a view with this id
      // exists but is not an XTabLayout, a ClassCastException is thrown here, not the missing-view
      // NullPointerException.
      XTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_calcul_force;
      TextView tvCalculForce = rootView.findViewById(id);
      if (tvCalculForce == null) {
        break missingId;
      }

      id = R.id.tv_calcul_force_text;
      TextView tvCalculForceText = rootView.findViewById(id);
      if (tvCalculForceText == null) {
        break missingId;
      }

      id = R.id.tv_flagship;
      TextView tvFlagship = rootView.findViewById(id);
      if (tvFlagship == null) {
        break missingId;
      }

      id = R.id.tv_gg;
      TextView tvGg = rootView.findViewById(id);
      if (tvGg == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = rootView.findViewById(id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_hot_mill;
      TextView tvHotMill = rootView.findViewById(id);
      if (tvHotMill == null) {
        break missingId;
      }

      id = R.id.tv_latest_price;
      TextView tvLatestPrice = rootView.findViewById(id);
      if (tvLatestPrice == null) {
        break missingId;
      }

      id = R.id.tv_latest_price_text;
      TextView tvLatestPriceText = rootView.findViewById(id);
      if (tvLatestPriceText == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      TextView tvLogo = rootView.findViewById(id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_more_mill;
      TextView tvMoreMill = rootView.findViewById(id);
      if (tvMoreMill == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      // Same inferred cast as the other typed lookups. A plain TextView under tv_notice would fail
      // here with a ClassCastException.
      TextSwitcher tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice_more_one;
      TextView tvNoticeMoreOne = rootView.findViewById(id);
      if (tvNoticeMoreOne == null) {
        break missingId;
      }

      id = R.id.tv_novice;
      TextView tvNovice = rootView.findViewById(id);
      if (tvNovice == null) {
        break missingId;
      }

      id = R.id.tv_shandui;
      TextView tvShandui = rootView.findViewById(id);
      if (tvShandui == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_circul;
      TextView tvTotalCircul = rootView.findViewById(id);
      if (tvTotalCircul == null) {
        break missingId;
      }

      id = R.id.tv_total_circul_text;
      TextView tvTotalCirculText = rootView.findViewById(id);
      if (tvTotalCirculText == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.view_line_total;
      // Assigned to View, so this lookup can only fail by returning null, never by a class
      // mismatch.
      View viewLineTotal = rootView.findViewById(id);
      if (viewLineTotal == null) {
        break missingId;
      }

      id = R.id.vp_view;
      AutoHeightViewPager vpView = rootView.findViewById(id);
      if (vpView == null) {
        break missingId;
      }

      id = R.id.xbanner;
      // Last check in the block. Reaching the return below means every lookup above returned a
      // non-null view.
      XBanner xbanner = rootView.findViewById(id);
      if (xbanner == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout. Any other root class throws a
      // ClassCastException, even when every child view was found.
      return new HomeFragmentLayoutBinding((LinearLayout) rootView, banner, banner2, clGg,
          csLayout1, csLayout2, csLayout3, csLayout4, fl, flLc, ijkVideo, binding_interval1,
          binding_interval2, binding_interval3, ivHotMill, ivHotMore, ivLine, ivNoticeMore, ivPlay,
          ivRecharge, ivRedPacket, ivSingIn, llEnter, llMore, llTab, rcView, rcViewMill, refresh,
          rlPlay, rlVideo, rvView, shopView, tabLayout, tvAll, tvCalculForce, tvCalculForceText,
          tvFlagship, tvGg, tvHigh, tvHot, tvHotMill, tvLatestPrice, tvLatestPriceText, tvLogo,
          tvMoreMill, tvNotice, tvNoticeMoreOne, tvNovice, tvShandui, tvTitle, tvTotalCircul,
          tvTotalCirculText, tvVideo, viewLineTotal, vpView, xbanner);
    }
    // Only reached through a break. getResourceName turns the failed id into its full name of the
    // form package:id/entry, for example ending in id/banner2.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
