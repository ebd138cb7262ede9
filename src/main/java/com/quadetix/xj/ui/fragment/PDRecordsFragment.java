/*
 * Shows the user's order records page by page from "pictetx/app/order/orderRecord", with
 * pull-to-refresh and load-more. Tapping a row opens GroupDetailActivity with that row's id.
 * getRecord is the single loader: it captures requestId and ignores any reply whose id no longer
 * matches, so a refresh, which bumps requestId, discards replies to requests started before it.
 * The loading flag blocks load-more while a request is outstanding, page is the next page to ask
 * for, and current counts the rows loaded so far. After a full first page the callback requests
 * page 2 by itself.
 */
package com.quadetix.xj.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.PDRecordsAdapter;
import com.quadetix.xj.base.BaseFragment;
import com.quadetix.xj.bean.PDRecordBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.ui.activity.GroupDetailActivity;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.ToastUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PDRecordsFragment extends BaseFragment {

    private SwipeRecyclerView sr_view;
    private LinearLayout ll_empty;
    private SwipeRefreshLayout refresh;
    private PDRecordsAdapter adapter;
    private boolean isHead = false;
    private int size = 10;
    private int page = 1;
    private int current = 0;
    /**
     * Generation counter for requests; only a refresh increments it, so replies to calls made
     * before the latest refresh are dropped.
     */
    private int requestId = 0;
    /**
     * Set when getRecord starts and cleared only by a reply of the current generation, so at most
     * one load-more request of a generation is in flight.
     */
    private boolean loading = false;

    @Override
    public void initView(View mContentView) {
        sr_view = (SwipeRecyclerView) mContentView.findViewById(R.id.sr_view);
        refresh = (SwipeRefreshLayout) mContentView.findViewById(R.id.refresh);
        sr_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        sr_view.loadMoreFinish(false, true);
        sr_view.useDefaultLoadMore();
        TextView name = mContentView.findViewById(R.id.tv_title1);
        name.setText(R.string.records_name);
        TextView invest = mContentView.findViewById(R.id.tv_title2);
        invest.setText(R.string.pt_1);
        TextView sun = mContentView.findViewById(R.id.tv_title3);
        sun.setText(R.string.records_type);
        TextView buy = mContentView.findViewById(R.id.tv_title4);
        buy.setText(R.string.pt_xq);
        ll_empty = mContentView.findViewById(R.id.ll_empty);

        sr_view.setLoadMoreListener(() -> {
            if (!loading) {
                getRecord();
            }
        });
        refresh.setOnRefreshListener(() -> {
            // The counter is bumped before page and current are reset, so a late reply to an older
            // request cannot write an old page into the refreshed list.
            requestId++;
            page = 1;
            current = 0;
            getRecord();
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        adapter = new PDRecordsAdapter(getActivity(), 1);
        sr_view.setAdapter(adapter);
        adapter.setLookClickListener(id -> {
            startActivity(new Intent(getContext(), GroupDetailActivity.class).putExtra("id",id));
        });
        getRecord();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_pd_records_layout;
    }

    @Override
    public void widgetClick(View v) {
    }

    private void getRecord() {
        // The generation is captured in a final local because the callback runs later, by which
        // time requestId may have moved on.
        final int request = requestId;
        loading = true;
        ApiManager.getInstence().getDailyService()
                .get(Api.getLoginRearHead(), "pictetx/app/order/orderRecord?current=" + page + "&size=" + size)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A stale reply returns before touching loading or any view; the newer
                        // request has already set loading for itself.
                        if (request != requestId) {
                            return;
                        }
                        loading = false;
                        refresh.setRefreshing(false);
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
                            PDRecordBean bean = GsonUtil.GsonToBean(result, PDRecordBean.class);
                            // A code of 1 shows the server message and returns with the list, page
                            // and footer left unchanged.
                            if (bean.code == 1) {
                                ToastUtils.show(bean.msg);
                                return;
                            }

                            if (!bean.getData().getRecords().isEmpty()) {
                                ll_empty.setVisibility(View.GONE);
                                sr_view.setVisibility(View.VISIBLE);
                                // current counts all rows loaded since the last refresh and is
                                // tested below to tell an empty list from the end of a list.
                                current += bean.getData().getRecords().size();
                                if (page == 1) {
                                    adapter.updateData(bean.getData().getRecords());
                                } else {
                                    adapter.setData(bean.getData().getRecords());
                                }
                                boolean isRemainFuture = bean.getData().getRecords().size() >= size;
                                if (isRemainFuture) {
                                    page++;
                                    // Example with size 10: page 1 returns 10 rows, so page
                                    // becomes 2 and page 2 is requested at once. If page 2 also
                                    // returns 10 rows, page becomes 3, but no request follows
                                    // until load-more asks for it.
                                    if (page == 2) {
                                        getRecord();
                                    }
                                }
                                // The has-more flag equals isRemainFuture: true only when the page
                                // had at least size rows.
                                sr_view.loadMoreFinish(false, bean.getData().getRecords().size() < size ? false : true);
                            } else {
                                // Only an empty reply with nothing loaded since the last refresh
                                // hides the list and shows the empty view; an empty later page
                                // just ends load-more.
                                if (current == 0) {
                                    ll_empty.setVisibility(View.VISIBLE);
                                    sr_view.setVisibility(View.GONE);
                                }
                                sr_view.loadMoreFinish(current == 0, false);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (request != requestId) {
                            return;
                        }
                        loading = false;
                        // A failed call stops the spinner and releases the footer. Page and list
                        // stay unchanged.
                        refresh.setRefreshing(false);
                        sr_view.loadMoreFinish(false, true);
                    }
                });
    }


}
