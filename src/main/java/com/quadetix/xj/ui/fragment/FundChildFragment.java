/*
 * Shows a paged product list for one category, with sort and filter headers above it. initView
 * reads the category id from the arguments and wires the three CheckBox headers, pull-to-refresh
 * and load-more. doBusiness, pull-to-refresh and each header click reset the page to 1 and bump
 * requestSeq before calling getFundList. getFundList builds the query from page, size, id and the
 * current sort field. Its callback drops any stale response, fills the adapter, and moves page
 * forward while full pages keep arriving. Tapping an item opens a detail screen for the clicked
 * position.
 */
package com.quadetix.xj.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.FoundListAdapter;
import com.quadetix.xj.base.BaseFragment;
import com.quadetix.xj.bean.FundListBean;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.ui.activity.ProductDetailActivity;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.ImageUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundChildFragment extends BaseFragment {
    private CheckBox tv_term, tv_amount, tv_available;
    private View ic_fund;
    private View emptyLayout;
    /**
     * Next page to request. It moves forward only after a full page arrives.
     */
    private int page = 1;
    /**
     * Incremented on every reset. Callbacks compare it with the value captured when the request
     * was made and ignore older responses.
     */
    private int requestSeq = 0;
    /**
     * Page size. A page with at least this many records means more may follow.
     */
    private int size = 10;
    /**
     * -1 is sent as an empty categoryid. initView overwrites it whenever arguments exist, with 0
     * if the key is absent.
     */
    private int id = -1;
    private SwipeRecyclerView sr_view;
    private FundListBean bean;
    private FoundListAdapter adapter;
    SwipeRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Keeps the current page, field and direction without a reset, so the next page is
            // requested.
            getFundList(id);
        }
    };
    private SwipeRefreshLayout refresh_layout;
    private Handler mHandler = new Handler();
    private Runnable runnable;
    /**
     * Directions sent as asc. Each header click flips the matching flag before it sends a request.
     */
    private boolean theTerm = true,
            amount = true,
            isOnlyForSale = false;

    /**
     * Sort or filter key sent as field. While it is empty, neither field nor asc is sent.
     */
    private String field = "";


    public static FundChildFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        FundChildFragment fragment = new FundChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            id = arguments.getInt("id", 0);
        }
        emptyLayout = rootView.findViewById(R.id.ll_empty);
        ic_fund = rootView.findViewById(R.id.ic_fund);
        tv_term = ic_fund.findViewById(R.id.tv_term);
        tv_amount = ic_fund.findViewById(R.id.tv_amount);
        tv_available = ic_fund.findViewById(R.id.tv_available);
        tv_term.setOnClickListener(this);
        tv_amount.setOnClickListener(this);
        tv_available.setOnClickListener(this);

        refresh_layout = rootView.findViewById(R.id.refresh_layout);
        sr_view = rootView.findViewById(R.id.sr_view);
        sr_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        //  使用默认的上拉加载
        sr_view.useDefaultLoadMore();
        sr_view.setLoadMoreListener(mLoadMoreListener);
        // Starts with the list marked not empty and more data assumed.
        sr_view.loadMoreFinish(false, true);
        adapter = new FoundListAdapter(getActivity());
        sr_view.setAdapter(adapter);
        sr_view.setAnimation(null);
        adapter.setOnItemClickListener(this::clickHandler);
        refresh_layout.setOnRefreshListener(() -> {
            // Refresh starts again at page 1 and makes any request still in flight stale.
            resetDefaultRecord();
            getFundList(id);
        });
    }

    private void clickHandler(int position) {
        // Passes the adapter position, not a product id.
        ProductDetailActivity.openActivity(getActivity(), position, 0);
    }

    @Override
    public void doBusiness(Context mContext) {
        resetDefaultRecord();
        getFundList(id);
    }

    private void resetDefaultRecord() {
        page = 1;
        // Responses to requests started before this reset are ignored from now on.
        requestSeq++;
    }

    @Override
    public int bindLayout() {
        return R.layout.fundchild_fragment_layout;
    }

    @Override
    public void widgetClick(View v) {
        // All three headers are first drawn unselected, and the tapped one is highlighted below.
        noSelect();
        resetDefaultRecord();
        switch (v.getId()) {
            case R.id.tv_term:
                resetDefault();
                break;
            case R.id.tv_amount:
                field = "ruleminmoney";
                // Each tap flips the direction. From the initial true, the first tap sends
                // asc=false and shows the up icon.
                amount = !amount;
                getFundList(id);
                setSelect(tv_amount, amount ? R.drawable.ic_period_down : R.drawable.ic_period_up);
                break;
            case R.id.tv_available:
                field = "onlyforsale";
                isOnlyForSale = !isOnlyForSale;
                // Turning the filter on sends field onlyforsale with no asc value.
                if (isOnlyForSale) {
                    getFundList(id);
                    setSelect(tv_available, R.drawable.ic_eye_select);
                } else {
                    // Flipped here so the flip inside resetDefault restores the previous term
                    // direction. This path sends one request, for ruleperiodlen.
                    theTerm = !theTerm;
                    resetDefault();
                }
                break;
        }

    }

    private void resetDefault() {
        field = "ruleperiodlen";
        // From the initial true, the first term tap sends asc=false and shows the up icon.
        theTerm = !theTerm;
        getFundList(id);
        setSelect(tv_term, theTerm ? R.drawable.ic_period_down : R.drawable.ic_period_up);
    }


    private void setSelect(CheckBox termTv, int drawable) {
        ImageUtil.setDrawable(getActivity(), termTv, drawable);
        termTv.setTextColor(getActivity().getResources().getColor(R.color.main_yellow));
    }

    private void noSelect() {
        ImageUtil.setDrawable(getActivity(), tv_term, R.drawable.ic_period_no_select);
        tv_term.setTextColor(getActivity().getResources().getColor(R.color.white));
        ImageUtil.setDrawable(getActivity(), tv_amount, R.drawable.ic_period_no_select);
        tv_amount.setTextColor(getActivity().getResources().getColor(R.color.white));
        ImageUtil.setDrawable(getActivity(), tv_available, R.drawable.ic_eye_svg);
        tv_available.setTextColor(getActivity().getResources().getColor(R.color.white));
    }

    private void getFundList(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("current", page);
        map.put("size", size);
        if (id != -1)
            map.put("categoryid", id);
        else
            map.put("categoryid", "");
        map.put("condition", "");
        // Captured now, so the callback can tell whether a reset happened while the request was in
        // flight.
        final int seq = requestSeq;
        if (field != null && !field.isEmpty()) {
            map.put("field", field);
            if ("ruleperiodlen".equals(field)) {
                map.put("asc", theTerm);
            } else if ("ruleminmoney".equals(field)) {
                map.put("asc", amount);
            } else if ("onlyforsale".equals(field)) {
            }
        }
        ApiManager.getInstence()
                .getDailyService()
                .get("Basic YOUR_CLIENT_CREDENTIALS", "pictetx/app/project/page", map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A later reset has started a new query, so this response is dropped.
                        if (seq != requestSeq) {
                            return;
                        }
                        refresh_layout.setRefreshing(false);
                        // An error body goes to ErrorUtils, and the list and load-more state stay
                        // as they were.
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            String jsonString = new String(response.body().bytes());
                            bean = GsonUtil.GsonToBean(jsonString, FundListBean.class);
                            // A code of 1 leaves the list unchanged, including the refresh state
                            // already cleared.
                            if (bean.getCode() == 1) {
                                return;
                            }
                            sr_view.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            boolean hasRecords = bean.getData().getRecords() != null && !bean.getData().getRecords().isEmpty();
                            if (hasRecords) {
                                // Page 1 goes to updateData and later pages go to setData.
                                if (page == 1) {
                                    adapter.updateData(bean.getData().getRecords());
                                } else {
                                    adapter.setData(bean.getData().getRecords());
                                }
                                // With size 10, a page of 10 records may have more after it and
                                // moves page forward; 7 records stops load-more.
                                boolean hasMore = bean.getData().getRecords().size() >= size;
                                sr_view.loadMoreFinish(false, hasMore);
                                if (hasMore) {
                                    page = page + 1;
                                    sr_view.loadMoreFinish(false, true);
                                } else {
                                    sr_view.loadMoreFinish(false, false);
                                }
                            } else {
                                // An empty first page shows the empty layout instead of the list;
                                // an empty later page only stops load-more.
                                if (page == 1) {
                                    sr_view.loadMoreFinish(true, false);
                                    sr_view.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.VISIBLE);
                                } else
                                    sr_view.loadMoreFinish(false, false);
                            }
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (seq != requestSeq) {
                            return;
                        }
                        refresh_layout.setRefreshing(false);
                        // Keeps hasMore true and page unchanged, so the next load-more asks for
                        // the same page again.
                        sr_view.loadMoreFinish(false, true);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) adapter.destroy();
    }
}
