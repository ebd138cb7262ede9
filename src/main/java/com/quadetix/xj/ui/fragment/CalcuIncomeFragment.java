/*
 * Shows a paged, pull-to-refresh list of income records and sets the column headers in initView.
 * getList sends current and size, parses the body into IncomeRecordBean, fills or replaces the
 * adapter, toggles the empty view and updates the footer. A refresh resets page and current and
 * increments requestSeq so replies to earlier requests are ignored. A reply with at least size
 * records advances page for the next load-more.
 */
package com.quadetix.xj.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.CalcuIncomeAdapter;
import com.quadetix.xj.base.BaseFragment;
import com.quadetix.xj.bean.IncomeRecordBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.network.GsonCallBack;
import com.quadetix.xj.utils.GsonUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 收益
 */
public class CalcuIncomeFragment extends BaseFragment {

    private SwipeRecyclerView sr_view;
    private SwipeRefreshLayout refresh;
    private CalcuIncomeAdapter adapter;
    private int size = 10;
    /**
     * Next page to request, starting at 1.
     */
    private int page = 1;
    private int current = 0;
    /**
     * Request generation captured by each getList call and checked in its callbacks.
     */
    private int requestSeq = 0;
    private LinearLayout ll_empty;


    @Override
    public int bindLayout() {
        return R.layout.fragment_calcu_income;
    }

    @Override
    public void initView(View view) {

        sr_view = view.findViewById(R.id.sr_view);
        refresh = view.findViewById(R.id.refresh);
        sr_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The footer starts in the has-more state, so reaching the end can call getList.
        sr_view.loadMoreFinish(false, true);
        sr_view.useDefaultLoadMore();

        ((TextView) view.findViewById(R.id.tv_title1)).setText(R.string.mill_name);
        ((TextView) view.findViewById(R.id.tv_title2)).setText(R.string.income_day);
        ((TextView) view.findViewById(R.id.tv_title3)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_title4)).setText(R.string.cc1);
        ((TextView) view.findViewById(R.id.tv_title5)).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.tv_title5)).setText(R.string.cc2);
        ll_empty = view.findViewById(R.id.ll_empty);

        sr_view.setLoadMoreListener(() -> {
            // Load-more requests the current page with the current generation.
            getList();
        });

        refresh.setOnRefreshListener(() -> {
            // Counters are reset and the generation is bumped before the request, so the new call
            // captures page 1.
            page = 1;
            current = 0;
            requestSeq++;
            getList();
        });
    }


    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // Each doBusiness builds a new adapter; getList may replace it again after an empty first
        // page.
        adapter = new CalcuIncomeAdapter(getActivity());
        sr_view.setAdapter(adapter);
        getList();
    }


    public void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("current", page);
        params.put("size", size);
        // Snapshot of the generation, compared in both callbacks.
        final int seq = requestSeq;
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/ProfitsPage", params).enqueue(new GsonCallBack() {
            @Override
            public void onResponse(String body) {
                // Replies to requests made before the latest refresh are dropped.
                if (seq != requestSeq) {
                    return;
                }
                IncomeRecordBean bean = GsonUtil.GsonToBean(body, IncomeRecordBean.class);
                boolean hasMore = false;

                // Every level is null-checked. Missing or empty records leave hasMore false
                // and, when the reply carries data, clear the adapter on page 1.
                if (null != bean && null != bean.getData() && null != bean.getData().getRecords() && !bean.getData().getRecords().isEmpty()) {

                    if (page == 1) {
                        adapter.updateData(bean.getData().getRecords());
                    } else {
                        adapter.setData(bean.getData().getRecords());
                    }

                    // For example, 10 records on page 1 set hasMore and page becomes 2, while 3
                    // records leave page at 1.
                    hasMore = bean.getData().getRecords().size() >= size ? true : false;
                } else if (page == 1 && null != bean && null != bean.getData()) {
                    // updateData ignores an empty list, so a new adapter drops the old rows.
                    adapter = new CalcuIncomeAdapter(getActivity());
                    sr_view.setAdapter(adapter);
                }

                if (hasMore) {
                    // Page advances before the empty check, so a full first page never shows the
                    // empty view.
                    page++;
                }

                // The empty view needs page 1 and an empty adapter. If a refresh returns no
                // records, the adapter is cleared, so the empty view is shown.
                if (page == 1 && adapter.getItemCount() == 0) {
                    ll_empty.setVisibility(View.VISIBLE);
                    sr_view.setVisibility(View.GONE);
                } else {
                    ll_empty.setVisibility(View.GONE);
                    sr_view.setVisibility(View.VISIBLE);
                }

                // Both the spinner and the footer are updated after a parsed response.
                refresh.setRefreshing(false);
                // With hasMore false the footer stops asking for more, so a short last page ends
                // paging.
                sr_view.loadMoreFinish(false, hasMore);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (seq != requestSeq) {
                    return;
                }
                refresh.setRefreshing(false);
                // On failure page stays the same and load-more stays enabled, so the next scroll
                // retries the same page.
                sr_view.loadMoreFinish(false, true);
                // The reply can arrive after the fragment has detached, when getActivity() returns
                // null.
                if (null != getActivity()) {
                    // String.valueOf turns a null message into the text "null" instead of
                    // throwing.
                    Toast.makeText(getActivity(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
