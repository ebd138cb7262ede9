/*
 * Shows a paged list of either recharge records or wallet records for one coin type, with
 * pull-to-refresh and scroll-to-load-more. The coin type and record type come from the constructor
 * and are read back from the arguments in doBusiness, which builds the adapter and asks for page
 * 1. getRecord picks the request by record type. Both requests share the paging fields page,
 * current, loading and loadGeneration, and their replies update the adapter, the empty view and
 * the load-more footer the same way. A refresh resets paging and bumps loadGeneration, so replies
 * to older requests are dropped.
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
import com.quadetix.xj.bean.FundsRecorBean;
import com.quadetix.xj.bean.PageBean;
import com.quadetix.xj.bean.ResponseBean;
import com.quadetix.xj.bean.WalletDetailsBean;
import com.quadetix.xj.enumtype.CoinType;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.ToastUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvestmentRecordsFragment extends BaseFragment {

    private SwipeRecyclerView sr_view;
    private SwipeRefreshLayout refresh;
    private RecordsAdapter adapter;
    private LinearLayout ll_empty;

    private int size = 10;//分页大小
    private int page = 1;//页码
    /**
     * Records loaded since the last refresh; an empty page with current 0 means no records exist
     * at all.
     */
    private int current;//当前记录
    /**
     * Set when a request is sent and cleared when its current-generation reply arrives; load-more
     * sends nothing while it is set.
     */
    private boolean loading;
    /** Bumped on every refresh so replies to requests sent before it are ignored. */
    private int loadGeneration = 0;

    private CoinType coinType;
    private RecordsAdapter.RecordType recordType;

    /**
     * No-argument constructor for framework re-instantiation. doBusiness then reads coinType and
     * recordType back from the arguments.
     */
    public InvestmentRecordsFragment(){}

    /**
     * Both values are needed: doBusiness and both request URLs read them. They are kept in the
     * arguments too, which the framework restores.
     */
    public InvestmentRecordsFragment(CoinType coinType, RecordsAdapter.RecordType recordType){
        this.coinType = coinType;
        this.recordType = recordType;
        Bundle args = new Bundle();
        args.putSerializable("coinType", coinType);
        args.putSerializable("recordType", recordType);
        setArguments(args);
    }

    @Override
    public void initView(View view) {
        sr_view = view.findViewById(R.id.sr_view);
        refresh = view.findViewById(R.id.refresh);
        sr_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The footer starts as empty with nothing more to load until the first reply sets it.
        sr_view.loadMoreFinish(true, false);
        sr_view.useDefaultLoadMore();

        ll_empty = view.findViewById(R.id.ll_empty);

        View head = view.findViewById(R.id.empty_head);
        // The header view inside the empty layout is hidden in this list.
        head.setVisibility(View.GONE);


        //滑动加载更多
        sr_view.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getRecord();
            }
        });
        sr_view.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (!loading) {
                    getRecord();
                }
            }
        });

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both must reset: page so the request asks for the first page and its reply takes
                // the updateData path, current so an empty first page shows the empty view.
                page = 1;
                current = 0;
                loadGeneration++;
                getRecord();
            }
        });

    }

    @Override
    public void doBusiness(Context mContext) {
        // requireArguments throws if no arguments were set, so this Bundle must be in place; the
        // fields are read from it even when the two-argument constructor already set them.
        coinType = (CoinType) requireArguments().getSerializable("coinType");
        recordType = (RecordsAdapter.RecordType) requireArguments().getSerializable("recordType");
        adapter = new RecordsAdapter(getActivity(),recordType.value,coinType);
        sr_view.setAdapter(adapter);

        getRecord();
    }


    private void getRecord() {
        // Any recordType other than Charge or Wallet sends no request.
        if(recordType == RecordsAdapter.RecordType.Charge){
            getRechargeRecords();
        }else if(recordType == RecordsAdapter.RecordType.Wallet){
            getWalletRecords();
        }
    }

    private void getRechargeRecords() {
        // coinType.type() is sent as walletType, so each coin type gets its own log.
        Call<ResponseBody> call = ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/RechargeLogPage" + "?current=" + page + "&size=" + size + "&walletType=" + coinType.type());
        loading = true;
        // Captured before enqueue; the callbacks compare it with the live loadGeneration.
        final int generation = loadGeneration;
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (generation != loadGeneration) {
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
                    String s = new String(response.body().bytes());
                    FundsRecorBean bean = GsonUtil.GsonToBean(s, FundsRecorBean.class);
                    // Code 1 is handled as an error reply: the message is toasted and the list is
                    // not touched.
                    if (bean.getCode() == 1) {
                        ToastUtils.show(bean.getMsg());
                        return;
                    }
                    if (!bean.getData().getRecords().isEmpty()) {
                        current += bean.getData().getRecords().size();
                        ll_empty.setVisibility(View.GONE);
                        // After a refresh page is 1, so its reply goes through updateData;
                        // load-more replies go through setData.
                        if (page == 1) {
                            adapter.updateData(bean.getData().getRecords());
                        } else {
                            adapter.setData(bean.getData().getRecords());
                        }
                        // The second argument is whether more may follow: 10 records with size 10
                        // keep load-more on, 6 records turn it off.
                        sr_view.loadMoreFinish(false, bean.getData().getRecords().size() < size ? false : true);
                        // Example: page 1 returns 10 records, so page becomes 2 and page 2 is
                        // fetched right away; if page 2 also returns 10, page moves to 3 and waits
                        // for a load-more, while 4 records leave page at 2 and end paging.
                        if (bean.getData().getRecords().size() >= size) {
                            page++;
                            if (page == 2) {
                                getRecord();
                            }
                        }

                    } else {

                        if (current == 0) {
                            // With nothing loaded, the adapter is cleared and the empty view
                            // shown; with records already shown, the list has just ended.
                            adapter.clearData();
                            ll_empty.setVisibility(View.VISIBLE);
                        }
                        sr_view.loadMoreFinish(current == 0 ? true : false, false);
                    }
                } catch (IOException e) {
                    // A read failure is only logged; loading is already false and the footer stays
                    // as the last reply left it.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (generation != loadGeneration) {
                    return;
                }
                loading = false;
                refresh.setRefreshing(false);
                // page was not advanced, so the next load-more asks for the same page again.
                sr_view.loadMoreFinish(false, true);
            }
        });
    }


    private void getWalletRecords() {
        Call<ResponseBody> call = ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/WalletLog" + "?current=" + page + "&size=" + size + "&walletType=" + coinType.type());
        loading = true;
        final int generation = loadGeneration;
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (generation != loadGeneration) {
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
                    String s = new String(response.body().bytes());
                    // The TypeToken gives Gson the full nested generic type, which a Class object
                    // alone cannot describe.
                    ResponseBean<PageBean<WalletDetailsBean>> bean = new Gson().fromJson(s, new TypeToken<ResponseBean<PageBean<WalletDetailsBean>>>(){}.getType());
                    if (bean.getCode() == 1) {
                        ToastUtils.show(bean.getMsg());
                        return;
                    }
                    if (!bean.getData().getRecords().isEmpty()) {

                        // Paging here follows the same rules as the recharge reply above.
                        current += bean.getData().getRecords().size();
                        ll_empty.setVisibility(View.GONE);
                        if (page == 1) {
                            adapter.updateData(bean.getData().getRecords());
                        } else {
                            adapter.setData(bean.getData().getRecords());
                        }
                        sr_view.loadMoreFinish(false, bean.getData().getRecords().size() < size ? false : true);
                        if (bean.getData().getRecords().size() >= size) {
                            page++;
                            if (page == 2) {
                                getRecord();
                            }
                        }

                    } else {

                        if (current == 0) {
                            adapter.clearData();
                            ll_empty.setVisibility(View.VISIBLE);
                        }
                        sr_view.loadMoreFinish(current == 0 ? true : false, false);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (generation != loadGeneration) {
                    return;
                }
                // On failure the spinner stops and the request flag clears; the paging state stays as it was.
                loading = false;
                refresh.setRefreshing(false);
                sr_view.loadMoreFinish(false, true);
            }
        });
    }


    @Override
    public void widgetClick(View v) {

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_records_layout;
    }
}
