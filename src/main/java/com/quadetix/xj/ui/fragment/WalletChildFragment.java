/*
 * Shows one paged wallet history in a swipe list backed by SimpleListAdapter: withdrawals when the
 * "type" argument is 1 and recharges otherwise. Each request method sends current and size to its
 * own endpoint, parses the reply as WithdrawBean, and then updates the adapter, the empty layout
 * and the load-more footer. Both methods share the page counter and the page size. withdrawCount
 * and rechargeCount count rows received since the last refresh, and they decide whether an empty
 * page means there is no data at all. Refresh resets page and both counts before asking again.
 */
package com.quadetix.xj.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.SimpleListAdapter;
import com.quadetix.xj.application.LCAction;
import com.quadetix.xj.base.BaseFragment;
import com.quadetix.xj.bean.WithdrawBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.ToastUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 钱包子页面
 */
public class WalletChildFragment extends BaseFragment {
    /**
     * size is both the page size sent to the server and the threshold for a full page; page is the
     * next page to request.
     */
    private int page = 1, size = 10, type, withdrawCount = 0, rechargeCount = 0;
    private SwipeRecyclerView rc_view;
    private SimpleListAdapter adapter;
    private LinearLayout empty_layout;
    private SwipeRefreshLayout refresh_layout;

    public static WalletChildFragment newInstance(int typeToShow) {
        Bundle bundle = new Bundle();
        WalletChildFragment walletChildFragment = new WalletChildFragment();
        bundle.putInt("type", typeToShow);
        walletChildFragment.setArguments(bundle);
        return walletChildFragment;
    }


    @Override
    public void initView(View view) {
        rc_view = (SwipeRecyclerView) view.findViewById(R.id.rc_view);
        empty_layout = (LinearLayout) view.findViewById(R.id.empty_layout);
        refresh_layout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        // The footer starts open with more data assumed, so reaching the end can call load-more
        // before the first reply.
        rc_view.loadMoreFinish(false, true);
        rc_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments leave type at 0, which selects the recharge history.
            type = bundle.getInt("type", 0);
        }
        rc_view.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for whatever page now holds, and only the response handlers
                // advance it, after a full page.
                if (type == 1) {
                    getWithdrawRecord();
                } else {
                    getRechargeRecord();
                }
            }
        });
        refresh_layout.setOnRefreshListener(() -> {
            // page goes back to 1 and the counts restart, so an empty reply after a refresh
            // shows the empty layout.
            page = 1;
            withdrawCount = 0;
            rechargeCount = 0;
            if (type == 1) {
                getWithdrawRecord();
            } else {
                getRechargeRecord();
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_wallet_child;
    }


    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void doBusiness(Context mContext) {

        adapter = new SimpleListAdapter(getActivity(), LCAction.WALLER_ITEM);
        rc_view.setAdapter(adapter);
        // The first load always asks for page 1, since page changes only inside the response
        // handlers and on refresh.
        if (type == 1) {
            getWithdrawRecord();
        } else {
            getRechargeRecord();
        }
    }

    private void getWithdrawRecord() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", page);
        map.put("size", size);
        // The call is queued asynchronously; on Android, Retrofit delivers the callback on the
        // main thread, so the view updates below run there.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/WithdrawPage", map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                refresh_layout.setRefreshing(false);
                // A reply without a body goes to ErrorUtils, and the footer is left as it was.
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        String responseStr = new String(response.body().bytes());
                        WithdrawBean bean = GsonUtil.GsonToBean(responseStr, WithdrawBean.class);
                        // Code 1 only raises a toast with the server message; the records are
                        // still read below.
                        if (bean.getCode() == 1) {
                            ToastUtils.show(bean.getMsg());
                        }
                        boolean canLoadMore = false;
                        // An empty page shows the empty layout only if no withdrawal record has
                        // arrived since the last refresh. The footer is then closed with no more pages.
                        if (bean.getData().getRecords().isEmpty() || bean.getData().getRecords().size() <= 0) {
                            if (withdrawCount == 0) {
                                empty_layout.setVisibility(View.VISIBLE);
                                adapter.clearData();
                            }
                            // The first flag marks the list empty only when nothing has arrived
                            // since the refresh; the second flag closes the footer either way.
                            rc_view.loadMoreFinish(withdrawCount == 0, false);
                        } else {
                            // Counting rows here lets a later empty page know that rows are
                            // already shown, so it keeps them instead of clearing.
                            withdrawCount += bean.getData().getRecords().size();
                            empty_layout.setVisibility(View.GONE);
                            // Page 1 goes through updateData; later pages go through setData.
                            if (page == 1)
                                adapter.updateData(bean.getData().getRecords());
                            else
                                adapter.setData(bean.getData().getRecords());

                            // Example with size 10: page 1 returns 10 records, so the footer stays
                            // open and page becomes 2; page 2 then returns 4, so the footer closes
                            // and page stays at 2.
                            if (bean.getData().getRecords().size() >= size)
                                canLoadMore = true;

                            rc_view.loadMoreFinish(false, canLoadMore);
                            if (canLoadMore)
                                page++;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                refresh_layout.setRefreshing(false);
                // A failed call leaves page unchanged, so the next load-more repeats the same
                // request.
                rc_view.loadMoreFinish(false, true);
            }
        });
    }


    /**
     * Works like getWithdrawRecord against the recharge endpoint, but keeps its own count in
     * rechargeCount; the reply is parsed with the same WithdrawBean type.
     */
    private void getRechargeRecord() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", page);
        map.put("size", size);
        // The query map is built from the shared page and size fields, just as in the withdrawal
        // request.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/RechargeLogPage", map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                refresh_layout.setRefreshing(false);
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        String responseStr = new String(response.body().bytes());
                        WithdrawBean bean = GsonUtil.GsonToBean(responseStr, WithdrawBean.class);
                        // As with withdrawals, code 1 only shows a toast and the records are still
                        // processed.
                        if (bean.getCode() == 1) {
                            ToastUtils.show(bean.getMsg());
                        }
                        boolean canLoadMore = false;
                        if (bean.getData().getRecords().isEmpty() || bean.getData().getRecords().size() <= 0) {
                            // The empty layout shows only while no recharge record has
                            // arrived since the last refresh.
                            if (rechargeCount == 0) {
                                empty_layout.setVisibility(View.VISIBLE);
                                adapter.clearData();
                            }
                            // The footer closes with no more pages, and the empty flag is set only
                            // when no recharge row has come since the refresh.
                            rc_view.loadMoreFinish(rechargeCount == 0, false);
                        } else {
                            empty_layout.setVisibility(View.GONE);
                            // The running count keeps a later empty page from clearing rows that
                            // are already shown.
                            rechargeCount += bean.getData().getRecords().size();
                            if (page == 1)
                                adapter.updateData(bean.getData().getRecords());
                            else
                                adapter.setData(bean.getData().getRecords());

                            if (bean.getData().getRecords().size() >= size)
                                canLoadMore = true;

                            // Advancing page before closing the footer gives the same outcome as
                            // the withdrawal order, since both steps run inside this one callback.
                            if (canLoadMore)
                                page++;

                            rc_view.loadMoreFinish(false, canLoadMore);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A failure stops the spinner and releases the footer, so load-more can try again.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                refresh_layout.setRefreshing(false);
                rc_view.loadMoreFinish(false, true);
            }
        });
    }

}
