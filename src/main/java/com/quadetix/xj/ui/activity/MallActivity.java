/*
 * Shows a paged two-column grid of gift items under a header with a banner carousel, and opens the
 * detail screen for a tapped item. onCreate builds the views in initEvent, which also wires
 * refresh, load-more and banner image loading through initBanner. initData then attaches the
 * adapter and fetches the first page. Every fetch goes through getMallGift, whose response feeds
 * both setBannerData and setListData. The page field is the shared cursor: pull-to-refresh resets
 * it to 1 and setListData advances it only after a full page arrives. The banner auto-plays
 * between onResume and onStop.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.MallAdapter;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.BannerImagesBean;
import com.quadetix.xj.bean.MallBean;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.DisplayUtil;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GlideUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.StringUtils;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.utils.statusbar.StatusBarUtil;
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

/**
 * 积分商城
 */
public class MallActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Count text in the header; it is hidden at setup.
     */
    private TextView tv_number;

    /**
     * One-based page index, sent to the server as "current".
     */
    private int page = 1;
    /**
     * Page size sent with each request; a response with at least this many records means more
     * pages may follow.
     */
    private int size = 10;
    private MallAdapter adapter;
    private SwipeRefreshLayout refresh_layout;
    private SwipeRecyclerView sr_view;

    /**
     * Launcher with no extras.
     */
    public static void openActivity(Activity cxt) {
        cxt.startActivity(new Intent(cxt, MallActivity.class));
    }

    private XBanner banner;
    /**
     * Rebuilt from the campaign content of each successful response; onDestroy sets it to null,
     * which is why every use checks for null.
     */
    List<BannerImagesBean> imagesBeans = new ArrayList<>();
    /**
     * Running total of records received across all pages; it lets an empty response tell "nothing
     * ever loaded" apart from "end of list".
     */
    private int current = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with the app-wide activity list; onDestroy removes it again through
        // finishSingle.
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_mall);
        adaptVirtualBar();
        StatusBarUtil.setOlderTitleBar(this, R.color.state_top_bg, true);
        // initEvent must run before initData: the adapter goes onto sr_view, and the fetch
        // callback uses refresh_layout, both found here.
        initEvent();
        initData();
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));
        titleBackBtn.setImageResource(R.drawable.icon_left_black);
        titleName.setTextColor(getResources().getColor(R.color.black));
        titleName.setText(R.string.mall);
        titleView.setBackgroundColor(getResources().getColor(R.color.white));
        sr_view = (SwipeRecyclerView) findViewById(R.id.sr_view);

        refresh_layout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        sr_view.setLayoutManager(new GridLayoutManager(this, 2));
        sr_view.useDefaultLoadMore();
        // Puts the load-more footer into the not-empty, has-more state before any data arrives.
        sr_view.loadMoreFinish(false, true);
        // Inflated with sr_view as parent only for layout params (attach is false), then added as
        // a header.
        View view = LayoutInflater.from(this).inflate(R.layout.head_mall_layout, sr_view, false);
        banner = view.findViewById(R.id.banner);
        tv_number = view.findViewById(R.id.tv_number);
        tv_number.setVisibility(View.GONE);
        view.findViewById(R.id.tv_order).setVisibility(View.GONE);
        // The header is added here, before initData sets the adapter on sr_view.
        sr_view.addHeaderView(view);
        DefaultItemDecoration decoration = new DefaultItemDecoration(getResources().getColor(R.color.color_F1F1F1), DisplayUtil.dip2px(this, 10), DisplayUtil.dip2px(this, 10));
        //banner点击事件
        initBanner();

    }


    private void initData() {
        adapter = new MallAdapter(this);
        sr_view.setAdapter(adapter);

        // The adapter reports the clicked item's id, which becomes the detail screen's "id" extra.
        adapter.setOnItemClickListener(new MallAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos, int id) {
                MallDetailActivity.openActivity(MallActivity.this, id);
            }
        });

        getMallGift();

    }


    private void initBanner() {
        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to the first page, so setListData routes the response through updateData
                // instead of setData.
                page = 1;
                getMallGift();
            }
        });

        sr_view.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses page as setListData last left it; it was already incremented after the
                // previous full page.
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
                // Models are the BannerImagesBean objects built in setBannerData; images are drawn
                // with 8dp rounded corners.
                BannerImagesBean bean = (BannerImagesBean) model;
                GlideUtils.getInstance().loadRoundCircleImage(MallActivity.this, bean.getImageUrl(), (ImageView) view, GlideUtils.dip2px(MallActivity.this, 8));
            }
        });
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_order){
            OrderListActivity.openActivity(this);
        }
    }

    /**
     * Requests the page given by page and size; a successful response updates both the banner and
     * the list.
     */
    private void getMallGift() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", page);
        map.put("size", size);
        ApiManager.getInstence().getDailyService().get("Basic <CLIENT_CREDENTIALS>", "pictetx/app/GiftPage", map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Stops the pull-to-refresh spinner on any HTTP response, successful or not.
                refresh_layout.setRefreshing(false);
                // A null body means a non-success response; ErrorUtils reads the error and the
                // load-more state is left as it was.
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {
                    MallBean bean = GsonUtil.GsonToBean(new String(response.body().bytes()), MallBean.class);
                    // Code 1 is the server's error signal: the message is toasted and the footer
                    // stays in has-more, so scrolling can try again.
                    if (bean.getCode() == 1) {
                        ToastUtils.showCenter(bean.getMsg());
                        sr_view.loadMoreFinish(false, true);
                        return;
                    }
                    setBannerData(bean);
                    setListData(bean);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                refresh_layout.setRefreshing(false);
                // Transport failure shows in the footer through loadMoreError, with code 0 and the
                // exception message.
                sr_view.loadMoreError(0, t.getMessage());
            }
        });
    }

    /**
     * Replaces the banner images. For example, three campaign entries give three beans; an entry
     * with an empty image keeps its url but gets no image URL.
     */
    private void setBannerData(MallBean bean) {
        // An empty campaign list leaves the current banner data untouched.
        if (!bean.getData().getCampaign().getContent().isEmpty()) {
            if (imagesBeans != null) imagesBeans.clear();
            List<MallBean.DataBean.CampaignBean.ContentBean> model = bean.getData().getCampaign().getContent();
            if (model == null) return;
            for (int i = 0; i < model.size(); i++) {
                BannerImagesBean object = new BannerImagesBean();
                object.setUrl(model.get(i).getUrl());
                if (!StringUtils.isStrEmpty(model.get(i).getImage()))
                    object.setImageUrl(model.get(i).getImage());
                if (imagesBeans != null) imagesBeans.add(object);
            }
            if (imagesBeans != null) banner.setBannerData(imagesBeans);
        }
    }

    /**
     * Appends or replaces list data and moves the cursor. With size 10: page 1 gets 10 records, so
     * current is 10, more is true and page becomes 2; page 2 gets 4, so current is 14, more is
     * false and page stays 2.
     */
    private void setListData(MallBean bean) {
        if (!bean.getData().getRecords().isEmpty()) {
            current += bean.getData().getRecords().size();
            if (page == 1) {
                adapter.updateData(bean.getData().getRecords());
            } else {
                adapter.setData(bean.getData().getRecords());
            }
            boolean isWillLoadMore = bean.getData().getRecords().size() >= size;
            sr_view.loadMoreFinish(false, isWillLoadMore);
            if (isWillLoadMore) {
                page++;
            }
        } else {
            // With no records, the footer shows empty data only if nothing has ever loaded, and
            // load-more is switched off.
            sr_view.loadMoreFinish((current == 0), false);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the list makes the null checks in setBannerData skip any response that arrives
        // after destruction.
        if (imagesBeans != null) {
            imagesBeans.clear();
            imagesBeans = null;
        }
        LCApp.getInstance().finishSingle(this);
    }
}
