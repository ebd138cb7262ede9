/*
 * Shows a paged, pull-to-refresh list of projects for one category id and opens
 * MiningDetailsActivity for a tapped row. The id arrives in the arguments set by newInstance.
 * initView sets up the list, the adapter and the refresh listener, and doBusiness requests the
 * first page. getProjectPage shares page and requestSeq with the refresh handler: a refresh sets
 * page to 1 and increments requestSeq so older replies are discarded. A full page advances page,
 * and an empty first page shows the empty layout.
 */
package com.quadetix.xj.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.MillListAdapter;
import com.quadetix.xj.base.BaseFragment;
import com.quadetix.xj.bean.AstralMillBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.ui.activity.MiningDetailsActivity;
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
 * 矿业
 */
public class AstralMillFragment extends BaseFragment implements MillListAdapter.OnItemClickListener {

    private SwipeRecyclerView sr_view;
    /**
     * Next page to request; it advances only after a reply with at least size records.
     */
    private int page = 1;
    /**
     * Generation counter that each request captures; its callbacks quit if it has changed.
     */
    private int requestSeq = 0;
    private int size = 10;
    private SwipeRefreshLayout refresh_layout;
    private MillListAdapter adapter;
    /**
     * Category id sent as categoryId; -1 without arguments, 0 if the key is absent.
     */
    private int id = -1;
    /**
     * Held as a plain View because only its visibility is changed.
     */
    private View emptyLayout;


    public static AstralMillFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        AstralMillFragment fragment = new AstralMillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_astral_mill;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getInt("id", 0);
        }
        emptyLayout = view.findViewById(R.id.ll_empty);

        refresh_layout = view.findViewById(R.id.refresh_layout);
        sr_view = view.findViewById(R.id.sr_view);
        sr_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        sr_view.useDefaultLoadMore();
        sr_view.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getProjectPage();
            }
        });
        // The footer starts in the has-more state, so reaching the end calls getProjectPage.
        sr_view.loadMoreFinish(false, true);
        // The adapter is created once per fragment instance and attached here to each new list
        // view.
        if (adapter == null) {
            adapter = new MillListAdapter(getActivity());

        }
        sr_view.setAdapter(adapter);
        sr_view.setAnimation(null);
        adapter.setOnItemClickListener(this);

        refresh_layout.setOnRefreshListener(() -> {
            // The reset comes first so the request captures page 1 and the new generation.
            resetDefaultRecord();
            getProjectPage();
        });
    }

    private void resetDefaultRecord() {
        page = 1;
        // Callbacks from earlier requests compare their captured value with this one and return.
        requestSeq++;
    }


    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {
        getProjectPage();

    }

    /**
     * 获取列表数据
     */
    private void getProjectPage() {
        Map<String, Object> params = new HashMap<>();
        // For example, category 3 on page 2 sends categoryId=3, current=2 and size=10.
        params.put("categoryId", id);
        params.put("current", page);
        params.put("size", size);
        final int seq = requestSeq;

        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/project/page",
                params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A stale reply stops here, leaving the spinner to the newer request.
                if (seq != requestSeq) {
                    return;
                }
                refresh_layout.setRefreshing(false);

                if (null != response.body()) {
                    try {
                        String body = new String(response.body().bytes());
                        AstralMillBean bean = GsonUtil.GsonToBean(body, AstralMillBean.class);
                        // A code of 1 returns before any view change.
                        if (bean.getCode() == 1) {//请求失败
                            return;
                        }

                        sr_view.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        boolean isSuccess = false;

                        if (null != bean.getData().getRecords() && !bean.getData().getRecords().isEmpty()) {
                            isSuccess = true;
                        }

                        if (isSuccess) {
                            // The first page goes to updateData and later pages go to setData.
                            if (page == 1) {
                                adapter.updateData(bean.getData().getRecords());
                            } else {
                                adapter.setData(bean.getData().getRecords());
                            }
                            // Now means a full page: 10 or more records advances page, while 4
                            // records stops load-more.
                            isSuccess = bean.getData().getRecords().size() >= size ? true : false;
                            sr_view.loadMoreFinish(false, isSuccess);
                            if (isSuccess) {
                                page++;
                                sr_view.loadMoreFinish(false, true);
                            } else {
                                sr_view.loadMoreFinish(false, false);
                            }
                        } else {
                            // An empty first page swaps the list for the empty layout; an empty
                            // later page only ends paging.
                            if (page == 1) {
                                sr_view.loadMoreFinish(true, false);
                                sr_view.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                sr_view.loadMoreFinish(false, false);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // A missing body, which Retrofit gives for a non-successful response, is
                        // handed to ErrorUtils.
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
                // On failure page stays the same and load-more stays on, so the next scroll
                // retries the same page.
                sr_view.loadMoreFinish(false, true);
            }
        });
    }


    @Override
    public void onItemClick(int position) {
        // The adapter's position value is passed unchanged to MiningDetailsActivity.
        MiningDetailsActivity.openAction(getActivity(), position);

    }
}
