/*
 * Shows a paged two-column grid of gift items under a banner header, loaded from the GiftPage
 * endpoint. doBusiness builds the grid and its header. initBanner wires pull-to-refresh, load-more
 * and banner image loading, and initData attaches the adapter and starts the first fetch. Each
 * getMallGift call sends the page number and size, and its callback passes the parsed reply to
 * setBannerData and then setListData. Those fill the banner, replace or append list rows and
 * advance page. The page, current, loading and requestId fields are shared across these callbacks
 * to keep paging in step and to drop replies from superseded requests.
 */
package com.quadetix.xj.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.MallAdapter;
import com.quadetix.xj.base.BaseFragment;
import com.quadetix.xj.bean.BannerImagesBean;
import com.quadetix.xj.bean.MallBean;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.ui.activity.MallDetailActivity;
import com.quadetix.xj.utils.DisplayUtil;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GlideUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.StringUtils;
import com.quadetix.xj.utils.ToastUtils;
import com.stx.xhb.androidx.XBanner;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MallFragment extends BaseFragment {
    private SwipeRecyclerView sr_view;
    private SwipeRefreshLayout refresh_layout;
    /**
     * 1-based page number sent as "current"; a refresh resets it to 1, and setListData advances it
     * only after a full page.
     */
    private int page = 1;//当前第几页
    /**
     * Page size sent with each request; a reply with at least this many records is taken to mean
     * more pages may follow.
     */
    private int size = 10;//当前页大小

    private XBanner banner;
    private TextView tv_number;
    private MallAdapter adapter;
    /**
     * Backing list handed to the banner; setBannerData clears and refills it in place on each
     * reply that has campaign content.
     */
    List<BannerImagesBean> imagesBeans = new ArrayList<>();
    /**
     * Running total of records received, used by setListData to tell a first empty load from a
     * later one. It is reset when a page-1 response arrives.
     */
    private int current = 0;
    /**
     * True while a getMallGift call is in flight; load-more returns early while it is set, so the
     * same page is not requested twice. Both callbacks clear it, but only for a reply that is not
     * stale.
     */
    private boolean loading = false;
    /**
     * Generation counter: each request captures its value, and a refresh increments it so that
     * replies to any earlier request, including an in-flight load-more, are ignored.
     */
    private int requestId = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Needs banner to be set already; it is assigned in doBusiness.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once this is nulled, setBannerData assigns a new list on the next response before
        // filling it and handing it to the banner.
        if (imagesBeans != null) {
            imagesBeans.clear();
            imagesBeans = null;
        }
    }

    @Override
    public void initView(View view) {
        sr_view = view.findViewById(R.id.sr_view);
        refresh_layout = view.findViewById(R.id.refresh_layout);
        view.findViewById(R.id.iv_back).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.home_title4);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_mall;
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {
        sr_view.setLayoutManager(new GridLayoutManager(getActivity(), 2));//设置布局管理器
        sr_view.useDefaultLoadMore();
        // Marks the footer as not empty with more to come from the start, so the first scroll to
        // the bottom can trigger onLoadMore.
        sr_view.loadMoreFinish(false, true);
        // Inflated against sr_view for its layout params but not attached; addHeaderView below
        // places it above the grid rows.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_mall_layout, sr_view, false);
        banner = headView.findViewById(R.id.banner);
        tv_number = headView.findViewById(R.id.tv_number);
        tv_number.setVisibility(View.GONE);
        headView.findViewById(R.id.tv_order).setVisibility(View.GONE);
        sr_view.addHeaderView(headView);
        DefaultItemDecoration mDecoration = new DefaultItemDecoration(getResources().getColor(R.color.color_F1F1F1), DisplayUtil.dip2px(getActivity(), 10), DisplayUtil.dip2px(getActivity(), 10));
        // initBanner must follow the header lookup because it uses banner; initData comes last
        // because it starts the first request.
        initBanner();
        initData();
    }

    private void initData() {
        adapter = new MallAdapter(getActivity());
        sr_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new MallAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, int giftId) {
                MallDetailActivity.openActivity(getActivity(), giftId);
            }
        });
        //获取数据
        getMallGift();
    }

    //商品展示轮播图
    private void initBanner() {

        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Bumping requestId before fetching discards any reply still pending from an
                // earlier request, so a slow load-more page cannot land after the fresh page 1.
                requestId++;
                page = 1;
                getMallGift();

            }
        });
        sr_view.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A refresh ignores this flag; only load-more waits for the running request.
                if (loading) {
                    return;
                }
                getMallGift();
            }
        });
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The banner models are the BannerImagesBean entries built in setBannerData;
                // images are drawn with 8 dp rounded corners.
                BannerImagesBean bean = (BannerImagesBean) model;
                //图片加载
                GlideUtils.getInstance().loadRoundCircleImage(getActivity(), bean.getImageUrl(), (ImageView) view, GlideUtils.dip2px(getActivity(), 8));
            }
        });
    }


    private void getMallGift() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", page);
        map.put("size", size);
        // Captured per call and compared in both callbacks against the current requestId.
        final int request = requestId;
        loading = true;
        ApiManager.getInstence().getDailyService().get("Basic <BASIC_AUTH_CREDENTIALS>", "pictetx/app/GiftPage", map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (request != requestId) {
                    return;
                }
                // The spinner and loading flag are reset only for the current request; a stale
                // reply returns before touching them.
                refresh_layout.setRefreshing(false);
                loading = false;
                // On an empty body the error goes to ErrorUtils, and the method returns without
                // calling loadMoreFinish, so the footer keeps its previous state.
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {
                    String str = new String(response.body().bytes());
                    MallBean vipBean = GsonUtil.GsonToBean(str, MallBean.class);
                    // A code of 1 is treated as a failure: its message is shown and neither the
                    // banner nor the list changes.
                    if (vipBean.getCode() == 1) {
                        ToastUtils.showCenter(vipBean.getMsg());
                        return;

                    }
                    setBannerData(vipBean);
                    setListData(vipBean);

                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.show(e.getMessage());
                    // page was not advanced, so marking more to come lets the next scroll request
                    // the same page again.
                    sr_view.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (request != requestId) {
                    return;
                }
                refresh_layout.setRefreshing(false);
                loading = false;
                // Same footer reset as a read failure, so the next scroll retries the current
                // page.
                sr_view.loadMoreFinish(false, true);
            }
        });
    }


    /*
    设置轮播图
     */
    private void setBannerData(MallBean vipBean) {
        // Only a non-empty campaign content list replaces the banner; an empty or null one leaves
        // the previous images showing.
        if (vipBean.getData().getCampaign().getContent() != null && !vipBean.getData().getCampaign().getContent().isEmpty()) {
            //清空数据
            if (imagesBeans != null) {
                imagesBeans.clear();
            } else {
                // Recreates the list when onDestroy has nulled it.
                imagesBeans = new ArrayList<>();
            }
            List<MallBean.DataBean.CampaignBean.ContentBean> beanList = vipBean.getData().getCampaign().getContent();
            if (beanList == null) {
                return;
            }
            //设置banner数据
            for (int i = 0; i < beanList.size(); i++) {
                BannerImagesBean bean = new BannerImagesBean();
                //跳转地址
                bean.setUrl(beanList.get(i).getUrl());
                //设置banner图片（没有就显示默认的图片）
                if (!StringUtils.isStrEmpty(beanList.get(i).getImage())) {
                    bean.setImageUrl(beanList.get(i).getImage());
                }
                if (imagesBeans != null) {
                    imagesBeans.add(bean);
                }
            }
            if (imagesBeans != null) {
                banner.setBannerData(imagesBeans);
            }

        }
    }

    /*
    设置列表数据
     */
    private void setListData(MallBean vipBean) {
        if (page == 1) {
            current = 0;
        }
        if (vipBean.getData().getRecords().isEmpty()) {
            if (page == 1) {
                adapter.clearData();
            }
            // Example: page 1 returns no records, so current is 0 and the list is marked empty
            // with no footer. If page 2 returns none after 10 earlier records, current is 10, so
            // the list is marked not empty with no more pages.
            sr_view.loadMoreFinish(current == 0, false);//如果是第一次 不需要添加 加载更多的 item本身就是空布局
            return;
        }
        //第一次直接添加
        current = current + vipBean.getData().getRecords().size();
        if (page == 1) {
            // Page 1 goes through updateData and later pages through setData, each given only this
            // page's records.
            adapter.updateData(vipBean.getData().getRecords());
        } else {
            adapter.setData(vipBean.getData().getRecords());
        }
        // Example with size 10: 10 records give hasMore true and page moves to 2; 7 records give
        // hasMore false and page stays where it is.
        boolean isShowFooter = vipBean.getData().getRecords().size() >= size;//判断是否需要加载footer 当总数量小于item一页大小 就不需要
        sr_view.loadMoreFinish(false, isShowFooter);
        if (isShowFooter) {
            page++;
        }
    }
}
