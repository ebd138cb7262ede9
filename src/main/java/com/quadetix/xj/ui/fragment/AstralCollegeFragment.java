/*
 * Shows a paged, pull-to-refresh list of articles for one category id and opens an article in a
 * web view when a row is tapped. newInstance stores the id in the arguments. initView reads it
 * back, sets up the list and picks a header tip, and doBusiness attaches the adapter and loads the
 * first page. The list loader and the refresh handler share page and requestSeq: a refresh sets
 * page to 1 and increments requestSeq so replies to earlier requests are dropped. A full page
 * advances page, so the next scroll-to-end asks for the following page.
 */
package com.quadetix.xj.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.AstralCollegeAdapter;
import com.quadetix.xj.base.BaseFragment;
import com.quadetix.xj.bean.ArticleDetailBean;
import com.quadetix.xj.bean.AstralCollegeBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.ui.activity.WebViewActivity;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 学堂
 */
public class AstralCollegeFragment extends BaseFragment implements AstralCollegeAdapter.OnItemClickListener {

    private SwipeRecyclerView sr_view;
    /**
     * Next page number to request, starting at 1; it advances only after a reply carrying at least
     * size records.
     */
    private int page = 1;
    /**
     * Request generation: each load captures it, and its callbacks ignore the reply if a refresh
     * has incremented it since.
     */
    private int requestSeq = 0;
    /**
     * Page size sent to the server and also the threshold for deciding whether another page may
     * exist.
     */
    private int size = 10;
    private SwipeRefreshLayout refresh_layout;
    private AstralCollegeAdapter adapter;
    /**
     * Category id sent as cid; it stays -1 without arguments and becomes 0 if the bundle lacks the
     * key.
     */
    private int id = -1;
    private LinearLayout ll_empty;
    private TextView tvTip;


    public static AstralCollegeFragment newInstance(int id) {
        // The id travels in the arguments bundle, which initView reads back.
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        AstralCollegeFragment fragment = new AstralCollegeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_astral_college;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getInt("id", 0);
        }

        refresh_layout = view.findViewById(R.id.refresh_layout);
        tvTip = view.findViewById(R.id.tv_tip);
        ll_empty = view.findViewById(R.id.ll_empty);
        sr_view = view.findViewById(R.id.sr_view);
        sr_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Puts the footer in the not-empty, has-more state, so scrolling to the end can trigger a
        // load.
        sr_view.loadMoreFinish(false, true);
        sr_view.useDefaultLoadMore();

        // Only ids 1 and 2 have a tip string; any other id, including -1 and 0, blanks the tip.
        switch (id) {
            case 1:
                tvTip.setText(R.string.astral_force);
                break;
            case 2:
                tvTip.setText(R.string.astral_college);
                break;
            default:
                tvTip.setText("");
                break;
        }

        sr_view.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more reuses the current page and generation, so it continues from the last
                // full page.
                getArticlePage();
            }
        });

        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset runs before the request so the new call captures page 1 and the new
                // generation.
                resetDefaultRecord();
                getArticlePage();
            }
        });
    }

    /**
     * 刷新
     */
    private void resetDefaultRecord() {
        page = 1;
        // Bumping the counter makes callbacks from older requests return early, so an old page-3
        // reply cannot land after a refresh.
        requestSeq++;
    }


    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // The adapter is created once per fragment instance and attached again to each new list
        // view.
        if (adapter == null) {
            adapter = new AstralCollegeAdapter(getActivity());
        }
        sr_view.setAdapter(adapter);
        sr_view.setAnimation(null);
        adapter.setOnItemClickListener(this);

        getArticlePage();

    }

    /**
     * 获取列表数据
     */
    private void getArticlePage() {
        // Snapshot of the generation, compared in both callbacks.
        final int seq = requestSeq;
        // Query values are concatenated into the path; for example, id 2 on page 3 requests
        // cid=2&current=3&size=10.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/ArticlePage?cid=" + id
                + "&current=" + page + "&size=" + size).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A stale reply returns before touching the spinner, so the newer request still
                // controls the refresh state.
                if (seq != requestSeq) {
                    return;
                }
                refresh_layout.setRefreshing(false);

                if (null != response.body()) {
                    try {
                        String body = new String(response.body().bytes());
                        AstralCollegeBean bean = GsonUtil.GsonToBean(body, AstralCollegeBean.class);
                        // A code of 1 returns before any view change.
                        if (bean.getCode() == 1) {//请求失败
                            return;
                        }

                        sr_view.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                        boolean isSuccess = false;

                        // At this point isSuccess only means the page carried at least one record.
                        if (null != bean.getData().getRecords() && !bean.getData().getRecords().isEmpty()) {
                            isSuccess = true;
                        }

                        if (isSuccess) {
                            // Page 1 passes its records to updateData and later pages pass theirs
                            // to setData.
                            if (page == 1) {
                                adapter.updateData(bean.getData().getRecords());
                            } else {
                                adapter.setData(bean.getData().getRecords());
                            }
                            // Here isSuccess is reused to mean a full page: 10 or more records
                            // keeps paging; 7 records on page 2 ends it and leaves page at 2.
                            isSuccess = bean.getData().getRecords().size() >= size ? true : false;
                            sr_view.loadMoreFinish(false, isSuccess);
                            if (isSuccess) {
                                page++;
                                sr_view.loadMoreFinish(false, true);
                            } else {
                                sr_view.loadMoreFinish(false, false);
                            }
                        } else {
                            // An empty first page replaces the list with the empty view, while an
                            // empty later page only stops load-more.
                            if (page == 1) {
                                sr_view.loadMoreFinish(true, false);
                                sr_view.setVisibility(View.GONE);
                                ll_empty.setVisibility(View.VISIBLE);
                            } else {
                                sr_view.loadMoreFinish(false, false);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Retrofit gives no body for a non-successful response, so that case is passed
                    // to ErrorUtils.
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (seq != requestSeq) {
                    return;
                }
                refresh_layout.setRefreshing(false);
                // A failure leaves page unchanged and load-more enabled, so scrolling to the end
                // requests the same page again.
                sr_view.loadMoreFinish(false, true);
            }
        });
    }


    @Override
    public void onItemClick(int position) {
        // The position reported by the adapter is passed on unchanged.
        getArticleDetail(position);
    }

    /**
     * 获取具体详情
     */
    private void getArticleDetail(int position) {
        Map<String, Object> params = new HashMap<>();
        // The value received is sent as the id query parameter of the detail request.
        params.put("id", position);

        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/ArticleDetail",
                params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (null != response.body()) {
                    try {
                        String body = new String(response.body().bytes());
                        ArticleDetailBean bean = GsonUtil.GsonToBean(body, ArticleDetailBean.class);
                        // A missing bean or data section ends the callback without opening
                        // anything.
                        if (null == bean || null == bean.getData()) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            return;
                        }
                        // Opens the article content and title in WebViewActivity.
                        WebViewActivity.openAction(getActivity(), bean.getData().getContent(), bean.getData().getTitle(), true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A network failure is ignored, so the tap has no visible effect.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }
}
