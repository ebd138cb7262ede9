/*
 * Shows a paged list of contract records from the "pictetx/app/contract/ContractPage" endpoint,
 * with pull-to-refresh and load-more. initView sets the header labels and wires both listeners,
 * doBusiness creates the adapter and makes the first request, and getList is the one loader that
 * both listeners call. The page field is the shared state: refresh sets it back to 1, and
 * getList's callback moves it forward only after a full page, so the next load-more asks for the
 * following page. Page 1 replaces the adapter contents, while later pages are handed to setData.
 */
package com.quadetix.xj.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.MyMillAdapter;
import com.quadetix.xj.base.BaseFragment;
import com.quadetix.xj.bean.InvestmentRecordBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.network.GsonCallBack;
import com.quadetix.xj.ui.activity.InvestmentDetailActivity;
import com.quadetix.xj.utils.GsonUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class MyMillFragment extends BaseFragment {

    private SwipeRecyclerView sr_view;
    private LinearLayout ll_empty;
    private SwipeRefreshLayout refresh;
    private MyMillAdapter adapter;
    private boolean isHead = false;
    private int size = 10;
    private int page = 1;
    private int current = 0;

    @Override
    public void initView(View mContentView) {
        sr_view = (SwipeRecyclerView) mContentView.findViewById(R.id.sr_view);
        refresh = (SwipeRefreshLayout) mContentView.findViewById(R.id.refresh);
        sr_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Marking the list as not empty with more to come before the default footer is installed
        // lets the footer fire the first load-more.
        sr_view.loadMoreFinish(false, true);
        sr_view.useDefaultLoadMore();
        TextView name = mContentView.findViewById(R.id.tv_title1);
        name.setText(R.string.mill_name);
        TextView invest = mContentView.findViewById(R.id.tv_title2);
        invest.setText(R.string.mill_1);
        TextView sun = mContentView.findViewById(R.id.tv_title3);
        sun.setText(R.string.mill_2);
        TextView buy = mContentView.findViewById(R.id.tv_title4);
        buy.setText(R.string.mill_3);
        TextView order = mContentView.findViewById(R.id.tv_title5);
        order.setText(R.string.income_record);
        ll_empty = mContentView.findViewById(R.id.ll_empty);

        sr_view.setLoadMoreListener(() -> {
            getList();
        });
        // Resetting page to 1 makes the reply go through updateData, so the list is replaced
        // instead of being extended.
        refresh.setOnRefreshListener(() -> {
            page = 1;
            current = 0;
            getList();
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        adapter = new MyMillAdapter(getActivity());
        sr_view.setAdapter(adapter);
        adapter.setLookClickListener(id -> InvestmentDetailActivity.openActivity(getActivity(), id));
        getList();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_my_mill;
    }

    @Override
    public void widgetClick(View v) {
    }

    /**
     * Sends page as "current" and size as "size". The callback decides from the record count
     * whether another page exists and moves page only in that case, so a failed or short reply
     * leaves the next load-more asking for the same page.
     */
    public void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", page);
        map.put("size", size);
        ApiManager.getInstence().getDailyService()
                .get(Api.getLoginRearHead(), "pictetx/app/contract/ContractPage", map)
                .enqueue(new GsonCallBack() {
                    @Override
                    public void onResponse(String json) {
                        InvestmentRecordBean bean = GsonUtil.GsonToBean(json, InvestmentRecordBean.class);
                        //请求成功
                        boolean isRemainFuture = false;
                        if (bean != null && bean.getData() != null && bean.getData().getRecords() != null && !bean.getData().getRecords().isEmpty()) {
                            if (page == 1) {
                                adapter.updateData(bean.getData().getRecords());
                            } else {
                                adapter.setData(bean.getData().getRecords());
                            }
                            // With size 10, a reply of 10 records sets this to true and page goes
                            // from 1 to 2; a reply of 7 leaves it false, page stays put and
                            // load-more stops.
                            isRemainFuture = bean.getData().getRecords().size() >= size;
                        } else if (page == 1 && bean != null && bean.getData() != null) {
                            // Only a successful first page with no records clears the list; an
                            // empty later page leaves the loaded rows in place.
                            adapter.clearData();
                        }
                        if (isRemainFuture) {
                            page++;
                        }
                        // The empty view depends on page still being 1, which holds only when the
                        // first page was short or empty. Example: page 1 returns no records, so
                        // page stays 1, the adapter is cleared and the empty view replaces the
                        // list.
                        if (page == 1 && adapter.getItemCount() == 0) {
                            ll_empty.setVisibility(View.VISIBLE);
                            sr_view.setVisibility(View.GONE);
                        } else {
                            ll_empty.setVisibility(View.GONE);
                            sr_view.setVisibility(View.VISIBLE);
                        }
                        refresh.setRefreshing(false);
                        // The footer's has-more flag follows isRemainFuture, so a short page ends
                        // load-more until the next refresh.
                        sr_view.loadMoreFinish(false, isRemainFuture);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A failed call leaves page and rows unchanged and marks more data as
                        // available, so load-more can retry the same page.
                        refresh.setRefreshing(false);
                        sr_view.loadMoreFinish(false, true);
                    }
                });
    }
}
