/*
 * Shows the user's investment contract records as a paged list with pull-to-refresh and load-more.
 * doBusiness creates the adapter and asks for the first page. Load-more and refresh both go
 * through getRecord. That method shares page, current, loading and loadGeneration with its
 * callbacks. When page 1 comes back full, page 2 is requested at once. Each refresh bumps
 * loadGeneration, so replies to requests sent before it are dropped.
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
import com.quadetix.xj.bean.InvestmentRecordBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.ui.activity.InvestmentDetailActivity;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.ToastUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundRecordsFragment extends BaseFragment {

    private SwipeRecyclerView sr_view;
    private SwipeRefreshLayout refresh;
    private LinearLayout ll_empty;
    private boolean isHead = false;
    private RecordsAdapter adapter;
    /**
     * Page size, and also the test for more data: a reply with fewer rows than this is the last
     * page.
     */
    private int size = 10;
    /**
     * Next page to request. It moves forward only when a full page arrives, so a short or failed
     * page is asked for again.
     */
    private int page = 1;
    /** True while a page request is in flight; a load-more during it is not sent again. */
    private boolean loading = false;
    /** Bumped on every refresh so replies to requests sent before it are ignored. */
    private int loadGeneration = 0;
    /**
     * Rows received since the last refresh. While it is zero, an empty reply shows the empty
     * layout.
     */
    private int current = 0;

    @Override
    public int bindLayout() {
        return R.layout.fragment_records_layout;
    }

    @Override
    public void initView(View view) {
        sr_view = (SwipeRecyclerView) view.findViewById(R.id.sr_view);
        refresh = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        sr_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with load-more allowed (not empty, has more) until the first reply sets the real
        // state.
        sr_view.loadMoreFinish(false, true);
        sr_view.useDefaultLoadMore();
        ((TextView) view.findViewById(R.id.tv_title1)).setText(R.string.records_name);
        ((TextView) view.findViewById(R.id.tv_title2)).setText(R.string.records_amount);
        ((TextView) view.findViewById(R.id.tv_title3)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_title4)).setText(R.string.record_status);
        TextView title5 = (TextView) view.findViewById(R.id.tv_title5);
        title5.setVisibility(View.VISIBLE);
        title5.setText(R.string.records_contract);
        ll_empty = (LinearLayout) view.findViewById(R.id.ll_empty);
        sr_view.setLoadMoreListener(() -> {
            if (!loading) {
                getRecord();
            }
        });
        // Refresh does not check loading. It resets paging, and bumping the generation makes any
        // load-more reply still in flight be ignored.
        refresh.setOnRefreshListener(() -> {
            page = 1;
            current = 0;
            loadGeneration++;
            getRecord();
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {
        adapter = new RecordsAdapter(getActivity(), 1);
        sr_view.setAdapter(adapter);
        adapter.setLookClickListener(id -> InvestmentDetailActivity.openActivity(getActivity(), id));
        getRecord();
    }

    /**
     * 获取投资记录 合同
     */
    private void getRecord() {
        String url = "pictetx/app/contract/ContractPage";
        // For example, page 2 gives "?current=2&size=10".
        String param = "?current=" + page + "&size=" + size;
        loading = true;
        // Captured at send time and compared in both callbacks against the field's value when the
        // reply arrives.
        final int generation = loadGeneration;
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), url + param)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A stale reply returns before touching the spinner or loading, so the
                        // newer request's state is left alone.
                        if (generation != loadGeneration) {
                            return;
                        }
                        refresh.setRefreshing(false);
                        loading = false;
                        // The spinner and loading flag are already cleared here, so a later
                        // load-more can retry after an error response.
                        if(response.body()==null){
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            String s = new String(response.body().bytes());
                            InvestmentRecordBean bean = GsonUtil.GsonToBean(s, InvestmentRecordBean.class);
                            // Code 1 is a server-side failure. Its message is shown, and the list
                            // and page stay as they were.
                            if (bean.getCode() == 1) {
                                ToastUtils.show(bean.getMsg());
                                return;
                            }
                            if (!bean.getData().getRecords().isEmpty()) {
                                ll_empty.setVisibility(View.GONE);
                                sr_view.setVisibility(View.VISIBLE);
                                current += bean.getData().getRecords().size();
                                // Page 1 replaces the adapter's rows, which also covers a refresh;
                                // later pages are appended.
                                if (page == 1) {
                                    adapter.updateData(bean.getData().getRecords());
                                } else {
                                    adapter.setData(bean.getData().getRecords());
                                }
                                // A full page means more may exist. If page has just become 2,
                                // page 2 is fetched at once. Trace: refresh, 10 rows, page 2
                                // requested automatically, 10 rows, page 3 waits for load-more.
                                if (bean.getData().getRecords().size() >= size) {
                                    page++;
                                    if (page == 2) {
                                        getRecord();
                                    }
                                }
                                // Load-more stays enabled only when this page was full.
                                sr_view.loadMoreFinish(false,bean.getData().getRecords().size()>=size);
                            } else {
                                // An empty reply shows the empty layout only if nothing has
                                // arrived since the refresh. On a later page it just ends
                                // load-more.
                                if(current==0){
                                    ll_empty.setVisibility(View.VISIBLE);
                                    sr_view.setVisibility(View.GONE);
                                }
                                sr_view.loadMoreFinish(current==0,false);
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
                        refresh.setRefreshing(false);
                        loading = false;
                        // Load-more stays enabled, and page was not advanced, so the next scroll
                        // asks for the same page again.
                        sr_view.loadMoreFinish(false, true);
                    }
                });
    }

}
