/*
 * Shows the user's income records as a paged list with pull-to-refresh and scroll-to-load-more.
 * initView wires the list and both gestures, doBusiness attaches the adapter and asks for page 1,
 * and getRecord sends one page request whose reply updates the adapter, the empty view and the
 * load-more footer. The gestures and the reply callbacks share the paging fields page, current,
 * loading and loadGeneration. A refresh resets page and current and bumps loadGeneration before
 * sending. A full first page fetches the second at once; later pages come only from load-more.
 */
package com.quadetix.xj.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.RecordsAdapter;
import com.quadetix.xj.base.BaseFragment;
import com.quadetix.xj.bean.IncomeRecordBean;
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

public class IncomeRecordsFragment extends BaseFragment {

    private SwipeRecyclerView sr_view;
    private SwipeRefreshLayout refresh;
    private RecordsAdapter adapter;
    private LinearLayout ll_empty;

    private boolean isHead = false;

    private int size = 10;//分页大小
    private int page = 1;//页码
    /**
     * Counts records loaded since the last refresh; on an empty page, 0 means there are no records
     * at all, anything else means the list has ended.
     */
    private int current = 0;//已加载条数

    /** Bumped on every refresh so replies to requests sent before it are ignored. */
    private int loadGeneration = 0;
    /** True while a page request is in flight; a load-more during it is not sent again. */
    private boolean loading = false;


    @Override
    public void initView(View view) {
        sr_view = view.findViewById(R.id.sr_view);
        refresh = view.findViewById(R.id.refresh);
        sr_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The footer starts as empty with nothing more to load until the first reply sets it.
        sr_view.loadMoreFinish(true, false);
        sr_view.useDefaultLoadMore();

        TextView tv_title1 = view.findViewById(R.id.tv_title1);
        TextView tv_title2 = view.findViewById(R.id.tv_title2);
        TextView tv_title3 = view.findViewById(R.id.tv_title3);
        TextView tv_title4 = view.findViewById(R.id.tv_title4);

        tv_title1.setText(R.string.records_name);
        tv_title2.setText(R.string.records_data);
        tv_title3.setText(R.string.records_income_amount);
        tv_title4.setText(R.string.records_calendar);

        ll_empty = view.findViewById(R.id.ll_empty);

        //滑动加载更多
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
                // current must reset too, or an empty first page after a refresh would be read as
                // the end of the list and the empty view would not show.
                current = 0;
                page = 1;
                loadGeneration++;
                getRecord();
            }
        });


    }

    @Override
    public void doBusiness(Context mContext) {
        adapter = new RecordsAdapter(getActivity(), 3);
        sr_view.setAdapter(adapter);

        getRecord();
    }


    private void getRecord() {
        Call<ResponseBody> call = ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/ProfitsPage" + "?current=" + page + "&size=" + size);
        // Captured before enqueue so each callback can compare it with the live loadGeneration.
        final int generation = loadGeneration;
        loading = true;
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (generation != loadGeneration) {
                    return;
                }
                refresh.setRefreshing(false);
                loading = false;

                // A reply with no body goes to ErrorUtils; the list, footer and page stay as they
                // were.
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
                    IncomeRecordBean bean = GsonUtil.GsonToBean(s, IncomeRecordBean.class);
                    // Code 1 is handled as an error reply: its message is toasted and the list is
                    // left alone.
                    if (bean.getCode() == 1) {
                        ToastUtils.show(bean.getMsg());
                        return;
                    }
                    if (!bean.getData().getRecords().isEmpty()) {
                        ll_empty.setVisibility(View.GONE);
                        sr_view.setVisibility(View.VISIBLE);

                        current += bean.getData().getRecords().size();

                        // A refresh resets page to 1, so its reply goes through updateData while
                        // load-more pages go through setData.
                        if (page == 1) {
                            adapter.updateData(bean.getData().getRecords());
                        } else {
                            adapter.setData(bean.getData().getRecords());
                        }

                        // The second argument says whether more may follow: 10 records with size
                        // 10 keep load-more on, 7 records turn it off.
                        sr_view.loadMoreFinish(false, bean.getData().getRecords().size() < size ? false : true);

                        // Example: page 1 returns 10 records, so page becomes 2 and page 2 is
                        // fetched at once; if it also returns 10, page becomes 3 and waits for a
                        // load-more. A short page leaves page unchanged.
                        if (bean.getData().getRecords().size() >= size) {
                            page++;
                            if (page == 2) {
                                getRecord();
                            }
                        }


                    } else {

                        // With nothing loaded, the empty view replaces the list; otherwise the
                        // list stays shown and only the footer changes.
                        if (current == 0) {
                            ll_empty.setVisibility(View.VISIBLE);
                            sr_view.setVisibility(View.GONE);
                        }

                        sr_view.loadMoreFinish(current == 0 ? true : false, false);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.show(e.getMessage());
                    // Load-more stays on with page unchanged, so the next scroll asks for the same
                    // page again.
                    sr_view.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (generation != loadGeneration) {
                    return;
                }
                refresh.setRefreshing(false);
                loading = false;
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
