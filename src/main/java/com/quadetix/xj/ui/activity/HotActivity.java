/*
 * Shows a paged list that comes from the article endpoint or the notice endpoint, depending on the
 * int "type" extra, and opens a tapped entry's detail in WebViewActivity. initEvent reads the
 * type, sets the title and wires pull-to-refresh, load-more and item clicks; onCreate then fetches
 * the first page. getHotList and getArticleDetail both use type to choose their paths. getHotList
 * also relies on page and current, which its callback advances between requests. Each response
 * body is read from raw bytes and parsed with GsonUtil, and a null body is passed to ErrorUtils,
 * which ends that callback.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.azhon.appupdate.utils.DensityUtil;
import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.HotListAdapter;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.ArticleDetailBean;
import com.quadetix.xj.bean.HotListPagBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 热点动态页面
 */
public class HotActivity extends BaseActivity {

    private SwipeRefreshLayout refresh;
    private SwipeRecyclerView sr_view;
    private LinearLayout ll_empty;

    /**
     * 1-based page number sent as current= in the list request. Refresh resets it to 1, and it is
     * incremented only after a page arrives with at least maxSize records.
     */
    private int page = 1;
    /**
     * Page size sent as size=. A page with fewer records than this is treated as the last one.
     */
    private static int maxSize = 10;
    /**
     * A value of 1 selects articles and any other value selects notices. It stays 0 when the
     * Intent has no extras, which takes the notice endpoints but sets no title.
     */
    private int type;
    /**
     * Running count of records received across responses. It decides whether an empty response
     * means an empty list or only the end of the data. Pull-to-refresh does not reset it.
     */
    private int current = 0;

    private HotListAdapter adapter;

    /**
     * Passes type as the "type" extra, and initEvent reads it back with 1 as the default when the
     * key is absent.
     */
    public static void openActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, HotActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_hot);
        adaptVirtualBar();
        // initEvent must run before getHotList because it sets type, which picks the endpoint, and
        // binds the views that the callback writes to.
        initEvent();

        getHotList();
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));
        getIntent().getExtras();

        if (getIntent() != null && getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type", 1);
        }

        if (type == 1) {
            titleName.setText(getString(R.string.t_rd));
        } else if (type == 2) {
            titleName.setText(getString(R.string.t_gg));
        }

        findViewById(R.id.tip).setVisibility(View.GONE);
        refresh = findViewById(R.id.refresh);
        sr_view = findViewById(R.id.sr_view);
        ll_empty = findViewById(R.id.ll_empty);

        sr_view.setLayoutManager(new LinearLayoutManager(this));
        // Starts in the state of a non-empty list with more to load, given as
        // loadMoreFinish(dataEmpty, hasMore).
        sr_view.loadMoreFinish(false, true);
        adapter = new HotListAdapter(this, 4);
        sr_view.setAdapter(adapter);

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the callback replace the adapter contents instead of
                // adding to them. The spinner is cleared at once, without waiting for the request
                // to finish.
                page = 1;
                getHotList();
                refresh.setRefreshing(false);
            }
        });

        sr_view.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the current value of page, which the previous full response has already
                // advanced.
                getHotList();
            }
        });

        adapter.setOnItemClickListener(new HotListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int id) {
                // The adapter hands back an item id, and its detail is fetched from the endpoint
                // that matches type.
                getArticleDetail(id);
            }
        });
    }

    
    /**
     * Fetches one page for the current type and page and merges it into the list. Example with
     * maxSize 10: a first response of 10 records shows them, reports more data and moves page to
     * 2. A second response of 4 records is passed to setData, reports no more data and leaves page
     * at 2.
     */
    private void getHotList() {
        String url = "";
        if (type == 1) {
            url = "pictetx/app/ArticlePage";
        } else {
            url = "pictetx/app/NoticePage";
        }

        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(),
                url + "?cid=1&current=" + page + "&size=" + maxSize).enqueue(new Callback<ResponseBody>() {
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
                    String s = new String(response.body().bytes());
                    HotListPagBean hotListBean = GsonUtil.GsonToBean(s, HotListPagBean.class);
                    List<HotListPagBean.DataBean.RecordsBean> records = hotListBean.getData().getRecords();
                    // True when the page has records. The variable is reused below to hold whether
                    // more pages follow.
                    boolean isLoadMore = records != null && !hotListBean.getData().getRecords().isEmpty();
                    if (isLoadMore) {
                        ll_empty.setVisibility(View.GONE);
                        current += hotListBean.getData().getRecords().size();
                        // Page 1 replaces the adapter contents through updateData, and later pages
                        // go through setData.
                        if (page == 1) {
                            adapter.updateData(hotListBean.getData().getRecords());
                        } else {
                            adapter.setData(hotListBean.getData().getRecords());
                        }

                        // A page shorter than maxSize ends paging: 10 records with maxSize 10
                        // means more, while 9 means none.
                        isLoadMore = hotListBean.getData().getRecords().size() >= maxSize;
                        sr_view.loadMoreFinish(false, isLoadMore);
                        if (isLoadMore) {
                            page++;
                        }
                    } else {
                        // If nothing has been received so far, the empty view is shown and the
                        // list is reported empty. Otherwise it is reported non-empty with no more
                        // data.
                        if (current == 0) {
                            ll_empty.setVisibility(View.VISIBLE);
                        }
                        isLoadMore = current == 0 ? true : false;
                        sr_view.loadMoreFinish(isLoadMore, false);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure reports that more data remains. Because page was not advanced,
                // the next load-more asks for the same page again.
                sr_view.loadMoreFinish(false, true);
            }
        });
    }

    /**
     * Fetches one entry by id from the detail endpoint chosen by type. A response code of 1 ends
     * the callback without any message; any other code opens the entry's content and title in
     * WebViewActivity.
     */
    private void getArticleDetail(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        String url = "";
        if (type == 1) {
            url = "pictetx/app/ArticleDetail";
        } else {
            url = "pictetx/app/DetailNotice";
        }

        ApiManager.getInstence().getDailyService().get("Basic YOUR_CLIENT_CREDENTIALS", url, map).enqueue(new Callback<ResponseBody>() {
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
                            String s = new String(response.body().bytes());

                            ArticleDetailBean detailBean = GsonUtil.GsonToBean(s, ArticleDetailBean.class);
                            if (detailBean.getCode() == 1) {
                               return;
                            } else {
                                WebViewActivity.openAction(HotActivity.this, detailBean.getData().getContent(), detailBean.getData().getTitle(), true);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LCApp.getInstance().finishSingle(this);
    }


    /**
     * 资讯列表Item间距
     */
    public class HotItemDecoration extends RecyclerView.ItemDecoration {
        private int pointRadius = DensityUtil.dip2px(HotActivity.this, 4.5f); //圆点半径
        private int pointLeft = DensityUtil.dip2px(HotActivity.this, 12); //圆点距离item左侧距离
        private int lineLeft = pointLeft + pointRadius;  //线条距离item最左侧的距离
        private int topOffset = DensityUtil.dip2px(HotActivity.this, 4); //圆点、线条距离上面的偏离距离
        private Paint mPaint;

        /**
         * One Paint is shared by every draw call: a 3px anti-aliased stroke in a single fixed
         * color.
         */
        public HotItemDecoration() {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setStrokeWidth(3);
            mPaint.setColor(Color.parseColor("#FE6430"));
        }

        /**
         * For each visible child, draws a dot near its top and a dashed vertical line at lineLeft.
         * The last visible child also gets a second dot near its bottom.
         */
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                int top = child.getTop();
                int bottom = child.getBottom();

                c.drawCircle(pointLeft + pointRadius, top + pointRadius + topOffset, pointRadius, mPaint);
                mPaint.setPathEffect(new DashPathEffect(new float[]{20, 10}, 0)); //虚线
                c.drawLine(lineLeft, topOffset, lineLeft, bottom + topOffset, mPaint);
                if (i == childCount - 1) { //最后一个item画第二个圆点
                    c.drawCircle(pointLeft + pointRadius, bottom - pointRadius + topOffset, pointRadius, mPaint);
                }

            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Reserves 35dp on the left of every item for the dots and line, and adds no other
            // offsets.
            outRect.set(DensityUtil.dip2px(HotActivity.this, 35), 0, 0, 0);
        }
    }
}
