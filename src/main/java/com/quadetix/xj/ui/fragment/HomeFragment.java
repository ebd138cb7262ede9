/*
 * Builds the home screen. initView finds and wires the views, sets up the two-page notice pager,
 * the banners, the lists and a looping local video. doBusiness then starts four network loads
 * whose callbacks fill the ad banner, the rotating notice ticker, the platform coin figures and
 * the hot mill list. A shared AtomicInteger counts those four callbacks down so the
 * pull-to-refresh spinner stops only after the last one answers. The notice ticker is a
 * self-rescheduling Handler fed by the notice response, and the pager's height follows per-page
 * heights arriving through EventBus. The EventBus registration, video and ticker started here are
 * torn down in onDestroyView.
 */
package com.quadetix.xj.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.FragmentPagerAdapter;
import com.quadetix.xj.adapteritem.HomeGiftAdapter;
import com.quadetix.xj.adapteritem.HomeInvestmentAdapter;
import com.quadetix.xj.adapteritem.HotListAdapter;
import com.quadetix.xj.adapteritem.MillListAdapter;
import com.quadetix.xj.application.AppConfig;
import com.quadetix.xj.application.LCAction;
import com.quadetix.xj.application.ValKey;
import com.quadetix.xj.base.BaseFragment;
import com.quadetix.xj.bean.AdvertisingBean;
import com.quadetix.xj.bean.ArticleDetailBean;
import com.quadetix.xj.bean.BannerImagesBean;
import com.quadetix.xj.bean.CoinInfoBean;
import com.quadetix.xj.bean.HomeGiftBean;
import com.quadetix.xj.bean.HotListBean;
import com.quadetix.xj.bean.HotMillBean;
import com.quadetix.xj.bean.LongInvestmentBean;
import com.quadetix.xj.customize.AutoHeightViewPager;
import com.quadetix.xj.enumtype.CoinType;
import com.quadetix.xj.eventBus.NewLoginInEvent;
import com.quadetix.xj.eventBus.ViewPagerEvent;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.ui.activity.AstralCollegeActivity;
import com.quadetix.xj.ui.activity.AstralMillActivity;
import com.quadetix.xj.ui.activity.ChargeCoinActivity;
import com.quadetix.xj.ui.activity.CommitIdentityActivity;
import com.quadetix.xj.ui.activity.CustomerActivity;
import com.quadetix.xj.ui.activity.HotActivity;
import com.quadetix.xj.ui.activity.InviteFriendsActivity;
import com.quadetix.xj.ui.activity.LightningExchangeActivity;
import com.quadetix.xj.ui.activity.LoginActivity;
import com.quadetix.xj.ui.activity.MainActivity;
import com.quadetix.xj.ui.activity.MallActivity;
import com.quadetix.xj.ui.activity.MallDetailActivity;
import com.quadetix.xj.ui.activity.MiningDetailsActivity;
import com.quadetix.xj.ui.activity.ProductDetailActivity;
import com.quadetix.xj.ui.activity.WebViewActivity;
import com.quadetix.xj.utils.DisplayUtil;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GlideUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.RealNameUtil;
import com.quadetix.xj.utils.SignUtil;
import com.quadetix.xj.utils.SpUtil;
import com.quadetix.xj.utils.StringUtils;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The network callbacks below write straight into these views, which is possible because
 * Retrofit's enqueue delivers callbacks on the Android main thread. The views are only valid
 * between initView and onDestroyView.
 */
public class HomeFragment extends BaseFragment {
    private XTabLayout tabLayout;
    /**
     * Holds one title per notice page. Its length (2) sets how many HomeMessageInfoFragment pages,
     * height slots and visible tabs initFragments creates.
     */
    private String[] titles;
    private TextView tvGG;
    private TextView tvHot;
    private ConstraintLayout cl_gg;
    private AutoHeightViewPager vp_view;
    private TextSwitcher tvNotice;
    private View interval_1;
    private View interval_2;
    private View interval_3;
    private RecyclerView investment;
    private RecyclerView hotList;
    private HomeInvestmentAdapter investmentAdapter;
    private HotListAdapter hotListAdapter;
    private TextView tvTotalCircul;
    private TextView tvCalculForce;
    private TextView tvLatestPrice;

    private RecyclerView rcViewMill;
    private TextView tvMoreMill;
    private MillListAdapter millListAdapter;
    private XBanner banner;
    private RecyclerView shop_view;
    private HomeGiftAdapter giftAdapter;
    private XBanner xbanner;
    private ConstraintLayout cs_layout_3;
    private XBanner banner2;
    private SwipeRefreshLayout refreshLayout;
    private IjkVideoView ijk_video;

    private List<Fragment> noticeFragmentList = new ArrayList<>();//获取动态、公告webview数据

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_layout;
    }


    /**
     * Page of the notice pager currently chosen, 0 or 1. Kept in step by articleTab and the tab
     * listener, and read by the tv_notice_more_one click to pick which list screen to open.
     */
    private int tabSelectIndex = 0;
    /**
     * Starts at 4 because doBusiness starts exactly four requests, each of whose success and
     * failure callbacks call endAnimation once. For example, three answers leave it at 1 with the
     * spinner still showing, and the fourth brings it to 0 and stops it.
     */
    private AtomicInteger refreshCount = new AtomicInteger(4);

    @Override
    public void initView(View view) {
        // The titles must exist before initFragments runs further down, since it sizes the page
        // list and the tab count from titles.length.
        titles = new String[]{getString(R.string.t_rd),getString(R.string.t_gg)};
        tvNotice = view.findViewById(R.id.tv_notice);
        ijk_video = view.findViewById(R.id.ijk_video);
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber is
        // registered twice, so a view that is rebuilt without that unregister would fail here.
        EventBus.getDefault().register(this);
        //长期好项目
        interval_1 = view.findViewById(R.id.interval_1);
        ((TextView) interval_1.findViewById(R.id.name)).setText(R.string.home_title2);
        // The two section headers reuse the same included layout, so their "more" links are hidden
        // here. interval_3 keeps its link and gets a listener that opens the mall.
        interval_1.findViewById(R.id.tv_more).setVisibility(View.GONE);
        //最新预告
        interval_2 = view.findViewById(R.id.interval_2);
        interval_2.findViewById(R.id.tv_more).setVisibility(View.GONE);
        ((TextView) interval_2.findViewById(R.id.name)).setText(R.string.home_title3);
        //最新公告
        interval_3 = view.findViewById(R.id.interval_3);
        tabLayout = view.findViewById(R.id.tabLayout);

        tvGG = view.findViewById(R.id.tv_gg);
        tvHot = view.findViewById(R.id.tv_hot);
        vp_view = view.findViewById(R.id.vp_view);
        // Needs tabLayout and vp_view, so it must stay after the two findViewById calls above.
        initFragments();

        interval_3.findViewById(R.id.tv_more).setOnClickListener(v -> MallActivity.openActivity(getActivity()));
        ((TextView) interval_3.findViewById(R.id.name)).setText(R.string.home_title4);
        investment = view.findViewById(R.id.rv_view);
        hotList = view.findViewById(R.id.rc_view);
        tvTotalCircul = view.findViewById(R.id.tv_total_circul);
        tvCalculForce = view.findViewById(R.id.tv_calcul_force);
        tvLatestPrice = view.findViewById(R.id.tv_latest_price);
        tvMoreMill = view.findViewById(R.id.tv_more_mill);
        tvMoreMill.setOnClickListener(this);
        rcViewMill = view.findViewById(R.id.rc_view_mill);
        view.findViewById(R.id.tv_notice_more_one).setOnClickListener(this);
        refreshLayout = view.findViewById(R.id.refresh);
        // A pull jumps the pager back to its first page and restarts all four loads. doBusiness
        // resets refreshCount to 4, so the spinner ends when that new round of answers is in.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                articleTab(0);
                doBusiness(getActivity());
            }
        });

        cl_gg = view.findViewById(R.id.cl_gg);
        xbanner = view.findViewById(R.id.xbanner);
        cs_layout_3 = view.findViewById(R.id.cs_layout_3);
        banner2 = view.findViewById(R.id.banner2);
        banner2.setPageTransformer(Transformer.Default);
        banner = view.findViewById(R.id.banner);
        banner.setPageTransformer(Transformer.Default);
        shop_view = view.findViewById(R.id.shop_view);
        // A horizontal row for gift items. Its adapter is attached only by setListener, so the row
        // shows nothing until that runs.
        shop_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        //添加点击事件
        view.findViewById(R.id.iv_singIn).setOnClickListener(this);
        view.findViewById(R.id.iv_hot_more).setOnClickListener(this);
        view.findViewById(R.id.tv_novice).setOnClickListener(this);
        view.findViewById(R.id.tv_flagship).setOnClickListener(this);
        view.findViewById(R.id.tv_high).setOnClickListener(this);
        view.findViewById(R.id.tv_all).setOnClickListener(this);
        view.findViewById(R.id.tv_shandui).setOnClickListener(this);
        view.findViewById(R.id.iv_notice_more).setOnClickListener(this);

        interval_1.setOnClickListener(this);
        interval_2.setOnClickListener(this);
        interval_3.setOnClickListener(this);

        // Returns false so the list never scrolls vertically by itself, leaving vertical drags to
        // its parents. hotList below and rcViewMill in initAdapter use the same override.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        investment.setLayoutManager(layoutManager1);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        hotList.setLayoutManager(layoutManager2);

        // Only the single-argument initBanner is applied to banner. Its items ignore taps and show
        // rounded images, and getAdvertisingMessage supplies the data later.
        initBanner(banner);

        // Creates millListAdapter, which the getHotMill callback writes into. This must happen
        // before doBusiness can deliver that response.
        initAdapter();
        tvGG.setOnClickListener(v -> articleTab(0));
        tvHot.setOnClickListener(v -> articleTab(1));

        view.findViewById(R.id.iv_recharge).setOnClickListener(v -> CustomerActivity.openActivity(getActivity()));
        // Starts the bundled video at once. onResume and onPause then resume and pause it with the
        // fragment.
        getVideoInfo();
        // Gives the notice TextSwitcher its view factory and animations before any ticker message
        // can set text on it.
        setNoticeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        ijk_video.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        ijk_video.pause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player, then drops every pending ticker message. Otherwise the Handler
        // would keep posting itself every 6 seconds and writing into a TextSwitcher whose view is
        // gone.
        ijk_video.release();
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles taps on the two text tabs: any index other than 0 is treated as 1. It moves the
     * pager and swaps the selected and unselected backgrounds, so exactly one of tvGG and tvHot
     * looks selected.
     */
    private void articleTab(int index) {
        if (index == 0) {
            tabSelectIndex = 0;
            vp_view.setCurrentItem(0);
            tvGG.setBackgroundResource(R.drawable.home_hot_select);
            tvHot.setBackgroundResource(R.drawable.home_hot_unselect);
        } else {
            tabSelectIndex = 1;
            vp_view.setCurrentItem(1);
            tvHot.setBackgroundResource(R.drawable.home_hot_select);
            tvGG.setBackgroundResource(R.drawable.home_hot_unselect);
        }
    }

    /**
     * Creates one HomeMessageInfoFragment per title, indexed 0 and 1, and hosts them through the
     * child fragment manager so they belong to this fragment.
     */
    private void initFragments() {
        for (int i = 0; i < titles.length; i++) {
            noticeFragmentList.add(HomeMessageInfoFragment.newInstance(i));
        }
        vp_view.initIndexList(titles.length);
        // The offscreen limit equals the page count (2), so both pages stay alive instead of being
        // rebuilt when the user switches between them.
        vp_view.setOffscreenPageLimit(noticeFragmentList.size());
        tabLayout.setxTabDisplayNum(noticeFragmentList.size());
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager(), noticeFragmentList, titles);
        vp_view.setAdapter(adapter);
        vp_view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads the height stored for the newly shown page by saveIndexData in
                // onViewPager, and stretches the surrounding cl_gg to fit it.
                int indexHeight = vp_view.mChildrenViews.get(position);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cl_gg.getLayoutParams();
                // The container is 60dp taller than the page, converted to pixels by DisplayUtil.
                // For example, a stored height of 800 px with 60dp converting to 180 px gives a
                // layout height of 980 px.
                layoutParams.height = indexHeight + DisplayUtil.dip2px(getContext(), 60);
                cl_gg.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Links the tabs to the pager first, then installs a listener that keeps tabSelectIndex in
        // step when a tab is tapped.
        tabLayout.setupWithViewPager(vp_view);
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                try {
                    tabSelectIndex = tab.getPosition();
                    vp_view.setCurrentItem(tabSelectIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }
        });
    }

    private void endAnimation() {
        // Called once from every response and failure callback of the home requests. The
        // spinner stops when the count reaches 0, that is when the last of them has answered.
        if (refreshCount.decrementAndGet() <= 0 && refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // Resets the countdown for the four requests below. Adding or removing a request here
        // means changing this 4 to match, or the spinner would stop early or never.
        refreshCount.set(4);
        getAdvertisingMessage();
        getHotList(2);
        getPlatformCoinInfo();
        getHotMill();
    }

    /**
     * The single-argument version used for banner: item taps do nothing, and each image is loaded
     * with icon_top_up as placeholder and error image and 4dp rounded corners.
     */
    private void initBanner(XBanner xbanner) {
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                BannerImagesBean banners = (BannerImagesBean) model;
                GlideUtils.getInstance().loadRoundCircleImage(getActivity(), R.drawable.icon_top_up, R.drawable.icon_top_up, banners.getImageUrl(), (ImageView) view, GlideUtils.dip2px(getActivity(), 4));
            }


        });
    }

    /**
     * Sets up a pair of banners. On the web banner, taps open the item's URL in WebViewActivity
     * and are ignored when that URL is empty; images get 8dp corners. On the product banner, taps
     * open the product detail by id.
     */
    private void initBanner(XBanner webBanner, XBanner productBanner) {
        //设置是否允许同时显示上一张和下一张
        webBanner.setIsClipChildrenMode(true);
        //设置切换效果
        webBanner.setPageTransformer(Transformer.Default);
        webBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                BannerImagesBean banners = (BannerImagesBean) model;
                if (TextUtils.isEmpty(banners.getUrl())) {
                    return;
                }
                WebViewActivity.openAction(getActivity(), banners.getUrl(), banners.getTitle(), false);

            }
        });
        webBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                BannerImagesBean banners = (BannerImagesBean) model;

                GlideUtils.getInstance().loadRoundCircleImage(getActivity(), banners.getImageUrl(), (ImageView) view, GlideUtils.dip2px(getActivity(), 8));
            }
        });
        productBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                BannerImagesBean banners = (BannerImagesBean) model;
                ProductDetailActivity.openActivity(getActivity(), banners.getId(), 0);
            }
        });
        productBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {

                BannerImagesBean bannerImagesBean = (BannerImagesBean) model;

                // The tag badge falls back to the t_jx string whenever the item has no tags.
                String placeHolder = getString(R.string.t_jx);
                if (!StringUtils.isStrEmpty(bannerImagesBean.getTags())) {
                    placeHolder = bannerImagesBean.getTags();
                }
                ((TextView) view.findViewById(R.id.tv_title)).setText(bannerImagesBean.getTitle());
                ((TextView) view.findViewById(R.id.rv_rate)).setText(String.format("%1$s%2$s", bannerImagesBean.getRulerate(), ""));
                ((TextView) view.findViewById(R.id.tv_publish_name)).setText(String.format("%1$s%2$s", bannerImagesBean.getRuleperiodlen(), StringUtils.getDataType(getContext(), bannerImagesBean.getRuleperiodtype())));
                ((TextView) view.findViewById(R.id.tv_condition)).setText(String.format("%1$s%2$s%3$s", getString(R.string.home_1), bannerImagesBean.getRuleminmoney(), getString(R.string.yuan)));
                ((TextView) view.findViewById(R.id.tv_tag)).setText(placeHolder);//tags标识
            }
        });

    }

    /**
     * The null check keeps one adapter across repeated calls. The mill list gets the same
     * non-scrolling layout manager as the other vertical lists, and a tapped row opens
     * MiningDetailsActivity with that row's id.
     */
    private void initAdapter() {
        if (millListAdapter == null) {
            millListAdapter = new MillListAdapter(getActivity());
        }
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewMill.setLayoutManager(layoutManager2);
        rcViewMill.setAdapter(millListAdapter);
        millListAdapter.setOnItemClickListener(new MillListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id) {
                MiningDetailsActivity.openAction(getActivity(), id);
            }
        });
    }

    /**
     * Creates the investment, hot article and gift adapters once each and attaches them. Hot
     * article taps load the article detail (isArticle true) before opening it, while investment
     * and gift taps open their detail screens directly by id.
     */
    private void setListener() {
        if (investmentAdapter == null) {
            investmentAdapter = new HomeInvestmentAdapter(getActivity());
        }
        investment.setAdapter(investmentAdapter);

        if (hotListAdapter == null) {
            hotListAdapter = new HotListAdapter(getActivity(), 1);
        }

        hotList.setAdapter(hotListAdapter);

        if (giftAdapter == null) {
            giftAdapter = new HomeGiftAdapter(getActivity());
        }
        shop_view.setAdapter(giftAdapter);

        hotListAdapter.setOnItemClickListener(new HotListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int id) {
                getArticleDetail(id, true);
            }
        });

        investmentAdapter.setOnItemClickListener(new HomeInvestmentAdapter.OnItemClickListener() {
            @Override
            public void onClick(int id) {
                ProductDetailActivity.openActivity(getActivity(), id, 0);
            }
        });
        giftAdapter.setOnItemClickListener(new HomeGiftAdapter.OnItemClickListener() {
            @Override
            public void onClick(int id) {
                MallDetailActivity.openActivity(getActivity(), id);
            }
        });
    }

    /**
     * Branches on the id of the clicked view; the ids match the views initView registers with this
     * fragment as click listener. Most entries send a logged-out user to LoginActivity instead of
     * the target screen.
     */
    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.interval_1:
                // Asks MainActivity to jump to the section numbered 6 through the
                // LCAction.JUMP_ASSIGN extra.
                startActivity(new Intent(getActivity(), MainActivity.class).putExtra(LCAction.JUMP_ASSIGN, 6));//长期好项目
                break;
            case R.id.tv_more_mill:
            case R.id.tv_flagship://项目
                if (AppConfig.getInstance().isLogin()) {
                    AstralMillActivity.openActivity(getActivity());
                } else {
                    //登录
                    LoginActivity.openActivity(getActivity(), false);
                }
                break;
            case R.id.iv_singIn: //签到
                if (AppConfig.getInstance().isLogin()) {
                    // Sign-in needs both a login and completed real-name verification.
                    // RealNameUtil reports the status in a callback, and an unverified user is
                    // sent to identity submission instead.
                    RealNameUtil.getRealNameStatus(realNameBean -> {
                        if (realNameBean.hasReal) {
                            SignUtil.getSignIn(getActivity());
                        } else {
                            CommitIdentityActivity.openActivity(getActivity());
                        }
                    });
                } else {
                    //登录
                    LoginActivity.openActivity(getActivity(), false);
                }
                break;
            case R.id.iv_hot_more://最热文章查看更多
                HotActivity.openActivity(getActivity(), 1);
                break;
            case R.id.iv_notice_more://最新公告查看更多
                HotActivity.openActivity(getActivity(), 2);
                break;
            case R.id.tv_notice_more_one: {//动态，公告查看更多
                // Page 1 of the pager maps to list type 1 and page 0 to type 2, the same codes
                // iv_hot_more and iv_notice_more use.
                if (tabSelectIndex == 1) {
                    HotActivity.openActivity(getActivity(), 1);
                } else {
                    HotActivity.openActivity(getActivity(), 2);
                }
                break;
            }

            case R.id.tv_novice://新手学院
                if (AppConfig.getInstance().isLogin()) {
                    AstralCollegeActivity.openActivity(getActivity());
                } else {
                    //登录
                    LoginActivity.openActivity(getActivity(), false);
                }
                break;
            case R.id.tv_high://邀请好友
                if (AppConfig.getInstance().isLogin()) {
                    InviteFriendsActivity.openActivity(getActivity());
                } else {
                    //登录
                    LoginActivity.openActivity(getActivity(), false);
                }
                break;
            case R.id.tv_all://转账
                if (AppConfig.getInstance().isLogin()) {
                    ChargeCoinActivity.openActivity(getActivity(), CoinType.USDT);
                } else {
                    //登录
                    LoginActivity.openActivity(getActivity(), false);
                }
                break;
            case R.id.tv_shandui://闪兑交易
                LightningExchangeActivity.openActivity(getActivity());
                break;
        }
    }

    /*首页广告*/
    private void getAdvertisingMessage() {

        // The "index:banner" code selects which campaign's content the server returns for the home
        // banner.
        Map<String, Object> map = new HashMap<>();
        map.put("code", "index:banner");

        ApiManager.getInstence().getDailyService().get("Basic YOUR_CLIENT_CREDENTIALS", "pictetx/CampaignDetail", map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Counted first, before any early return, so every response, including an
                        // error or an empty list, still moves the spinner countdown exactly once.
                        endAnimation();
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            // Reads the whole body as bytes and decodes them with the platform
                            // default charset, which is UTF-8 on Android.
                            String result = new String(response.body().bytes());


                            AdvertisingBean bean = GsonUtil.GsonToBean(result, AdvertisingBean.class);
                            // A code of 1 is treated as a failed call, and an empty content list
                            // also returns, so in both cases the banner keeps whatever it showed
                            // before.
                            if (bean.getCode() == 1) {

                                return;
                            }
                            if (bean.getData() == null || bean.getData().getContent().isEmpty()) {
                                return;
                            }
                            // Copies each content item's url, title and image into a
                            // BannerImagesBean, the model type the banner's loadBanner callback
                            // casts to.
                            List<BannerImagesBean> bannerImagesBeanList = new ArrayList();
                            for (int i = 0; i < bean.getData().getContent().size(); i++) {
                                AdvertisingBean.DataBean.ContentBean contentBean = bean.getData().getContent().get(i);
                                BannerImagesBean bannerImagesBean = new BannerImagesBean();
                                bannerImagesBean.setUrl(contentBean.getUrl());
                                bannerImagesBean.setTitle(contentBean.getTitle());
                                bannerImagesBean.setImageUrl(contentBean.getImage());
                                bannerImagesBeanList.add(bannerImagesBean);
                            }
                            banner.setBannerData(bannerImagesBeanList);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        endAnimation();
                    }
                });
    }

    /*最热文章*/
    private void getHotList(final int type) {
        // Type 1 fetches the article index and any other value fetches the notice index.
        // doBusiness only asks for type 2, which feeds the ticker.
        String url;
        if (type == 1) {
            url = "pictetx/app/ArticleIndex";
        } else {
            url = "pictetx/app/noticeIndex";
        }
        ApiManager.getInstence().getDailyService().get("Basic YOUR_CLIENT_CREDENTIALS", url)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        endAnimation();
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            String result = new String(response.body().bytes());

                            HotListBean bean = GsonUtil.GsonToBean(result, HotListBean.class);

                            if (type == 1) {
                                // With type 1 the articles go to hotListAdapter, which exists only
                                // after setListener has run.
                                hotListAdapter.updateData(bean.getData());
                            } else if (type == 2) {
                                // Replaces the list the ticker reads. mSwitcherCount is not reset,
                                // so the next title comes from the running count modulo the new
                                // size.
                                noticeList = bean.getData();
                                // 停止上一次的轮播，避免刷新后叠加
                                mHandler.removeMessages(0);
                                if (!noticeList.isEmpty()) {
                                    // Starting only for a non-empty list keeps the Handler's
                                    // modulo by noticeList.size() from ever dividing by zero.
                                    mHandler.sendEmptyMessage(0);
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        endAnimation();
                    }
                });
    }

    /*获取平台币信息*/
    private void getPlatformCoinInfo() {
        // Unlike the banner and notice calls, this request is built with Api.getLoginRearHead(),
        // which is why onLoginIn refetches everything.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/platForm/app/platformCoinInfo")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        endAnimation();
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            String result = new String(response.body().bytes());

                            CoinInfoBean bean = GsonUtil.GsonToBean(result, CoinInfoBean.class);
                            // If data is null, the three figures keep their earlier text.
                            // Otherwise the server's values are shown as they arrive, with no
                            // formatting.
                            if (bean.getData() != null) {
                                tvTotalCircul.setText(bean.getData().getTotalSend());
                                tvCalculForce.setText(bean.getData().getPower());
                                tvLatestPrice.setText(bean.getData().getNewPrice());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        endAnimation();
                    }
                });
    }


    /*热门项目 星际矿机*/
    private void getHotMill() {
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/project/page/hot")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        endAnimation();
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            String result = new String(response.body().bytes());

                            HotMillBean bean = GsonUtil.GsonToBean(result, HotMillBean.class);
                            // Only code 0 with a non-empty list replaces the mill rows, so an
                            // empty answer leaves the previous rows on screen.
                            if (bean.getCode() == 0) {
                                if (!bean.getData().isEmpty()) {
                                    millListAdapter.updateData(bean.getData());
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        endAnimation();
                    }
                });
    }


    /*获取商城列表*/
    private void getGiftIndex() {
        ApiManager.getInstence().getDailyService().get("pictetx/app/GiftIndex")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Also calls endAnimation, but doBusiness does not start this request, so
                        // it is not one of the four the countdown is set for.
                        endAnimation();
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            String result = new String(response.body().bytes());

                            HomeGiftBean bean = GsonUtil.GsonToBean(result, HomeGiftBean.class);

                            if (bean.getCode() == 1) {

                                return;
                            }
                            // The gift row is only replaced when the list has at least one item.
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                giftAdapter.setData(bean.getData());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        endAnimation();
                    }
                });
    }

    /*获取长期好项目*/
    private void getLongInvestment() {
        ApiManager.getInstence().getDailyService().get("Basic YOUR_CLIENT_CREDENTIALS", "pictetx/app/project/page/bkjj")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        endAnimation();
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            String result = new String(response.body().bytes());

                            LongInvestmentBean bean = GsonUtil.GsonToBean(result, LongInvestmentBean.class);
                            // Rows are replaced only on code 0 with a non-empty list, and only
                            // through investmentAdapter, which setListener creates.
                            if (bean.getCode() == 0) {
                                if (!bean.getData().isEmpty()) {
                                    investmentAdapter.updateData(bean.getData());
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        endAnimation();
                    }
                });
    }

    /*文章详情*/
    private void getArticleDetail(int id, boolean isArticle) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        String type = "pictetx/app/ArticleDetail";
        if (!isArticle) {
            type = "pictetx/app/DetailNotice";
        }
        ApiManager.getInstence().getDailyService().get("Basic YOUR_CLIENT_CREDENTIALS", type, map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Deliberately makes no endAnimation call: this request is started by a
                        // tap, not by doBusiness, and counting it would stop the refresh spinner
                        // early.
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            String result = new String(response.body().bytes());

                            ArticleDetailBean bean = GsonUtil.GsonToBean(result, ArticleDetailBean.class);
                            if (bean.getCode() == 1) {
                                return;
                            }
                            if (bean.getData() == null) {
                                return;
                            }
                            // Passes the returned content and title with true as the last
                            // argument, while the banner tap passes a URL with false.
                            WebViewActivity.openAction(getActivity(), bean.getData().getContent(), bean.getData().getTitle(), true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    /*是否设置有支付密码*/
    private void existSecpwd() {
        String loginToken = SpUtil.getInstance().getStringValue("access_token");
        // Without a stored access token the user is logged out, so no request is sent and the
        // stored flag keeps its previous value.
        if (StringUtils.isStrEmpty(loginToken)) {
            return;
        }

        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/user/existSecpwd")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            String result = new String(response.body().bytes());
                            JSONObject jsonObject = new JSONObject(result);
                            // Stores true only when the response code is exactly 0. Any other code
                            // stores false, and unparsable JSON leaves the stored value untouched.
                            boolean keyExistSecpwd = (jsonObject.getInt("code") == 0);
                            SpUtil.getInstance().setBooleanValue(ValKey.KEY_EXIST_SECPWD, keyExistSecpwd);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    /**
     * Filled only by the getHotList(2) response, and read by both the ticker Handler and the
     * notice click listener.
     */
    private List<HotListBean.DataBean> noticeList;
    /**
     * Index of the title now on screen, so a tap on the ticker opens that same notice.
     */
    private int currentIndex;
    private int mSwitcherCount;//公告进入轮播的数
    /**
     * Each message shows the next notice title and queues another message 6 seconds later, so one
     * message keeps the loop going until removeMessages(0) clears it. With 3 notices, counts 0, 1,
     * 2, 3 show indexes 0, 1, 2, 0.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            currentIndex = mSwitcherCount % noticeList.size();
            // Setting text on a TextSwitcher swaps in its other child view, which plays the
            // bottom-enter and top-leave animations set in setNoticeData.
            tvNotice.setText(noticeList.get(currentIndex).getTitle());
            mSwitcherCount++;
            mHandler.sendEmptyMessageDelayed(0, 6 * 1000);//6s
        }
    };

    private void setNoticeData() {
        // The factory builds the two white, single-line, 14sp TextViews that the TextSwitcher
        // alternates between.
        tvNotice.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getActivity());
                textView.setTextSize(14);
                textView.setSingleLine(true);
                textView.setTextColor(getActivity().getResources().getColor(R.color.white));
                return textView;
            }
        });
        tvNotice.setInAnimation(getActivity(), R.anim.anim_enter_bottom);
        tvNotice.setOutAnimation(getActivity(), R.anim.anim_leave_top);
        tvNotice.setOnClickListener(v -> {
            // The bounds check covers a tap that lands after a refresh has shrunk the list. For
            // example, if currentIndex is 4 and the new list holds 2 items, the tap is ignored
            // until the next tick sets a valid index.
            if (noticeList != null && currentIndex < noticeList.size()) {
                getArticleDetail(noticeList.get(currentIndex).getId(), false);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginIn(NewLoginInEvent event) {
        // Reloads all home data after a login so the requests built with the login header return
        // data for the new session.
        doBusiness(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewPager(ViewPagerEvent event) {
        // Records each notice page's reported height for onPageSelected to use later. Only page 0
        // resizes the container at once, since it is the page shown before any swipe.
        vp_view.saveIndexData(event.position, event.height);
        if (event.position == 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cl_gg.getLayoutParams();
            layoutParams.height = event.height + DisplayUtil.dip2px(getContext(), 60);
            cl_gg.setLayoutParams(layoutParams);
        }
    }
    /*
    视频
     */

    private boolean playCompleted;

    private void openVideo(String url) {
        ijk_video.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {

                // On completion the player is restarted through retry, so the clip plays in a loop
                // until onDestroyView releases it.
                if (playState == IjkVideoView.STATE_PLAYBACK_COMPLETED) {
                    playCompleted = true;
                    retry();
                }
            }
        });
        ijk_video.setUrl(url);
        ijk_video.start();
    }

    private void retry() {
        ijk_video.retry();
    }

    private void getVideoInfo() {
        // Builds an android.resource URI for the raw home_video clip in this app's own package, so
        // the video plays from the APK without a network request.
        String uri = "android.resource://" + getActivity().getPackageName() + "/" + R.raw.home_video;
        openVideo(uri);
    }
}
