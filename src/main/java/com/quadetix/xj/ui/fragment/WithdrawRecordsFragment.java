/*
 * Shows the paged withdrawal history of one CoinType, using the CNY endpoint for CoinType.CNY and
 * the coin endpoint for every other type. getRecord builds a query string from page, size and the
 * coin's wallet type, then parses the reply into a ResponseBean of PageBean of WithdrawRecordBean.
 * The parsed records feed RecordsAdapter, the empty layout and the load-more footer. page is the
 * next page to ask for and current counts records since the last refresh; both reset on
 * pull-to-refresh, and a full first page makes getRecord ask for page 2 at once.
 */
package com.quadetix.xj.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.RecordsAdapter;
import com.quadetix.xj.base.BaseFragment;
import com.quadetix.xj.bean.PageBean;
import com.quadetix.xj.bean.ResponseBean;
import com.quadetix.xj.bean.WithdrawRecordBean;
import com.quadetix.xj.enumtype.CoinType;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.ToastUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 提现记录
 */
public class WithdrawRecordsFragment extends BaseFragment {
    /**
     * size is both the page size sent to the server and the threshold for a full page.
     */
    private int size = 10, page = 1,current;
    private SwipeRecyclerView sr_view;
    private SwipeRefreshLayout refresh;
    private RecordsAdapter adapter;
    private LinearLayout ll_empty;
    private CoinType coinType;

    /**
     * The framework recreates fragments through this constructor; doBusiness then reads coinType
     * back from the arguments.
     */
    public WithdrawRecordsFragment() {
    }
    /**
     * coinType goes into the arguments as well as the field, so the value survives when the
     * framework rebuilds the fragment through the empty constructor.
     */
    public WithdrawRecordsFragment(CoinType coinType) {
        this.coinType = coinType;
        Bundle args = new Bundle();
        args.putSerializable("coinType", coinType);
        setArguments(args);
    }


    @Override
    public void initView(View view) {
        sr_view = (SwipeRecyclerView) view.findViewById(R.id.sr_view);
        refresh = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        sr_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The footer starts as empty with no more pages, so load-more cannot fire before the first
        // reply reopens it.
        sr_view.loadMoreFinish(true, false);
        sr_view.useDefaultLoadMore();
        ll_empty  = view.findViewById(R.id.ll_empty);
        View empty_head = view.findViewById(R.id.empty_head);
        empty_head.setVisibility(View.GONE);
        sr_view.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getRecord();
            }
        });
        sr_view.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getRecord();
            }
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting current along with page means an empty first reply after a refresh
                // shows the empty layout.
                page = 1;
                current = 0;
                getRecord();
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_records_layout;
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // requireArguments throws IllegalStateException when no arguments were set, so the
        // fragment must be built through the CoinType constructor. The field is reloaded here
        // because the empty constructor leaves it null.
        coinType = (CoinType) requireArguments().getSerializable("coinType");
        adapter = new RecordsAdapter(getActivity(), RecordsAdapter.RecordType.Withdraw.value, coinType);
        sr_view.setAdapter(adapter);
        getRecord();
    }

    private void getRecord() {
        // coinType must be set before any request, since coinType.type() is read on every call.
        String url = coinType == CoinType.CNY ? "pictetx/app/CnyWithdrawPage" : "pictetx/app/CoinWithdrawPage";
        url = url + "?current=" + page + "&size=" + size+"&walletType="+ coinType.type();
        // The query is already part of url, so this get takes no parameter map.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                refresh.setRefreshing(false);
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        String responseStr = new String(response.body().bytes());
                        Gson g = new Gson();
                        ResponseBean bean = g.fromJson(responseStr, new TypeToken<ResponseBean<PageBean<WithdrawRecordBean>>>(){}.getType());
                        // Code 1 shows the server message and returns without touching the list,
                        // the counters or the footer.
                        if (bean.getCode() == 1) {
                            ToastUtils.show(bean.getMsg());
                            return;
                        }
                        boolean canLoadMore = false;
                        // Null data, null records and an empty list all fall to the empty branch.
                        if (bean.getData() != null && ((PageBean) bean.getData()).getRecords() != null
                                && !((PageBean) bean.getData()).getRecords().isEmpty()) {
                            // current counts every record received since the last refresh, and the
                            // empty branch below relies on it.
                            current += ((PageBean) bean.getData()).getRecords().size();
                            ll_empty.setVisibility(View.GONE);
                            // Page 1 goes through updateData; later pages go through setData.
                            if (page == 1)
                                adapter.updateData(((PageBean) bean.getData()).getRecords());
                            else
                                adapter.setData(((PageBean) bean.getData()).getRecords());

                            if (((PageBean) bean.getData()).getRecords().size() >= size)
                                canLoadMore = true;

                            sr_view.loadMoreFinish(false, canLoadMore);
                            // Example with size 10: page 1 returns 10 records, so page becomes 2
                            // and page 2 is requested at once. If page 2 also returns 10, page
                            // becomes 3, and the next request waits for load-more because page is
                            // no longer 2.
                            if (((PageBean) bean.getData()).getRecords().size() >= size) {
                                page++;
                                if(page ==2)
                                    getRecord();//若有第二页，再次请求第二页
                            }
                        } else {
                            // The empty layout shows only when nothing has arrived since the
                            // refresh; otherwise the rows already shown stay, and the footer just
                            // closes.
                            if (current == 0) {
                                ll_empty.setVisibility(View.VISIBLE);
                            }
                            sr_view.loadMoreFinish(current == 0, false);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A failure stops the spinner and releases the footer, so load-more can try again.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed call leaves page unchanged, so the next load-more repeats the same
                // request.
                refresh.setRefreshing(false);
                sr_view.loadMoreFinish(false, true);
            }
        });

    }

}
