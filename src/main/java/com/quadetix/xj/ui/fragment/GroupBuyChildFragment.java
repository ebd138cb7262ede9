/*
 * Shows one paged, optionally sorted list of group-buy orders. The list type is passed through
 * openFragment's arguments. initView builds the list and wires clicks, pull-to-refresh and
 * load-more; doBusiness starts no request. Loading begins through refresh(), pull-to-refresh, a
 * sort click or load-more, and each of them calls getGroupBuyList. The fields page, field, theTerm
 * and amount set the query. Only the reply decides whether page advances or the list is replaced,
 * appended or shown empty.
 */
package com.quadetix.xj.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.GroupBuyListAdapter;
import com.quadetix.xj.base.BaseFragment;
import com.quadetix.xj.bean.GroupBuyBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.ui.activity.PTDetailActivity;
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

public class GroupBuyChildFragment extends BaseFragment {

    /**
     * Argument key written by openFragment and read in initView.
     */
    public static final String GROUP_BUY_TYPE = "group_buy_type";

    private SwipeRefreshLayout refresh_layout;
    private SwipeRecyclerView sr_view;
    private GroupBuyListAdapter adapter;
    private GroupBuyBean bean;
    private LinearLayout llTopOrder;
    private CheckBox tv_term;
    private CheckBox tv_amount;
    private View emptyLayout;
    /**
     * 1 shows the sort bar and sends orderType 0; 2 sends orderType 1. Any other value sends no
     * orderType and hides the sort bar.
     */
    private int type;

    /**
     * Column chosen by the last sort click. While it is empty, no sort parameter is sent.
     */
    private String field = "";

    private int page = 1;
    private int size = 10;
    /**
     * True means ascending. Each flag is flipped before it is used, so the first click on the term
     * column sends descs=founderVip.
     */
    private boolean theTerm = true;
    private boolean amount = true;

    public static GroupBuyChildFragment openFragment(int type) {
        GroupBuyChildFragment fragment = new GroupBuyChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(GROUP_BUY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        // Requires the fragment to be created through openFragment. With no arguments
        // getArguments() would be null; a missing key gives 0.
        type = getArguments().getInt(GROUP_BUY_TYPE, 0);
        emptyLayout = view.findViewById(R.id.ll_empty);
        llTopOrder = view.findViewById(R.id.ll_top_order);
        tv_term = view.findViewById(R.id.tv_term);
        tv_amount = view.findViewById(R.id.tv_amount);
        tv_term.setOnClickListener(this);
        tv_amount.setOnClickListener(this);
        if (type == 1) {
            llTopOrder.setVisibility(View.VISIBLE);
        } else {
            llTopOrder.setVisibility(View.GONE);
        }
        refresh_layout = view.findViewById(R.id.refresh_layout);
        sr_view = (SwipeRecyclerView) view.findViewById(R.id.sr_view);
        sr_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        sr_view.useDefaultLoadMore();
        sr_view.setLoadMoreListener(mLoadMoreListener);
        // Load-more is off until the first reply reports whether more pages exist.
        sr_view.loadMoreFinish(false, false);
        sr_view.addFooterView(new TextView(getContext()));
        adapter = new GroupBuyListAdapter(getActivity());
        sr_view.setAdapter(adapter);
        sr_view.setAnimation(null);
        adapter.setOnItemClickListener((isBuy, productId, projectCode) -> clickHandler(isBuy, productId, projectCode));
        // Pull-to-refresh resets only the page, so the current sort column and direction are kept.
        refresh_layout.setOnRefreshListener(() -> {
            resetDefaultRecord();
            getGroupBuyList();
        });
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.tv_term:
                //期限
                theTerm = !theTerm;
                field = "founderVip";
                // The other column's text goes back to white, while setSelect turns the clicked
                // one yellow and sets its up or down arrow.
                tv_amount.setTextColor(getActivity().getResources().getColor(R.color.white));
                setSelect(tv_term, theTerm ? R.drawable.ic_period_down : R.drawable.ic_period_up);
                // Going back to page 1 makes the reply replace the list instead of appending. The
                // loading indicator is shown until the reply or failure.
                page = 1;
                showLoading(true);
                getGroupBuyList();
                break;
            case R.id.tv_amount:
                amount = !amount;
                field = "buyVip";
                tv_term.setTextColor(getActivity().getResources().getColor(R.color.white));
                setSelect(tv_amount, amount ? R.drawable.ic_period_down : R.drawable.ic_period_up);
                page = 1;
                showLoading(true);
                getGroupBuyList();
                break;
        }
    }

    /**
     * Sets the direction arrow on the chosen sort column and marks its text as selected.
     */
    private void setSelect(CheckBox textView, @DrawableRes int resId) {
        ImageUtil.setDrawable(getActivity(), textView, resId);
        textView.setTextColor(getActivity().getResources().getColor(R.color.main_yellow));
    }

    private void resetDefaultRecord() {
        page = 1;
    }

    private void showEmptyLayout() {
        // A failed later page keeps the rows already shown.
        if (adapter.getItemCount() > 0) {
            return;
        }
        sr_view.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    private void clickHandler(boolean isBuy, int id, String projectCode) {
        PTDetailActivity.openActivity(getActivity(), id, projectCode, isBuy);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_group_buy_child;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * 获取团购列表
     */
    private void getGroupBuyList() {
        String url = "pictetx/app/order/orderInfo";
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("current", page);
        queryMap.put("size", size);
        // Maps the fragment type to the server's orderType: type 1 becomes 0, type 2 becomes 1.
        if (type == 1) {
            queryMap.put("orderType", 0);
        } else if (type == 2) {
            queryMap.put("orderType", 1);
        }
        // Only one of ascs or descs is sent. The flag belonging to the chosen column picks which
        // one, so the other column's flag has no effect.
        if (field != null && !field.isEmpty()) {
            if ("founderVip".equals(field)) {
                if (theTerm) {
                    queryMap.put("ascs", field);
                } else {
                    queryMap.put("descs", field);
                }
            } else if ("buyVip".equals(field)) {
                if (amount) {
                    queryMap.put("ascs", field);
                } else {
                    queryMap.put("descs", field);
                }
            }
        }
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), url, queryMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Stops the pull-to-refresh spinner and the loading indicator before the result is
                // checked, so both clear even on errors.
                if (refresh_layout != null) {
                    refresh_layout.setRefreshing(false);
                }
                hideLoading();
                // On page 1 the adapter is cleared before the body is checked, so an error response
                // or a code of 1 leaves the list empty and shows the empty layout.
                if (page == 1) {
                    adapter.clearData();
                }
                if(response.body()==null){
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // On page 1 the list was just cleared, so the empty layout appears. On a later
                    // page showEmptyLayout keeps the existing rows.
                    showEmptyLayout();
                    return;
                }
                try {
                    String s = new String(response.body().bytes());
                    bean = GsonUtil.GsonToBean(s, GroupBuyBean.class);
                    if (bean.code == 1) {
                        showEmptyLayout();
                        return;
                    }
                    // The list is made visible before the records are checked. An empty first page
                    // hides it again below.
                    sr_view.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    boolean notEmpty = bean.data.records != null && !bean.data.records.isEmpty();
                    if (notEmpty) {
                        // Page 1 replaces all rows and scrolls to the start; later pages from
                        // load-more are appended.
                        if (page == 1) {
                            adapter.updateData(bean.data.records);
                            sr_view.scrollToPosition(0);
                        } else {
                            adapter.setData(bean.data.records);
                        }
                        // A full page advances page and keeps load-more on. For example, 10
                        // records at size 10 moves to page 2, while 7 records leaves page
                        // unchanged and turns load-more off.
                        if (bean.data.records.size() >= size) {
                            page++;
                            sr_view.loadMoreFinish(false, true);
                        } else {
                            sr_view.loadMoreFinish(false, false);
                        }
                    } else {
                        // An empty first page shows the empty layout and tells the list the data
                        // is empty. An empty later page only turns load-more off.
                        if (page == 1) {
                            sr_view.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            sr_view.loadMoreFinish(true, false);
                        } else {
                            sr_view.loadMoreFinish(false, false);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    showEmptyLayout();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The list is not cleared here and page is unchanged, so the shown rows stay and
                // load-more can retry the same page.
                refresh_layout.setRefreshing(false);
                hideLoading();
                sr_view.loadMoreFinish(false, true);
            }
        });
    }

    /*刷新数据*/
    public void refresh() {
        // page is reset here, so this reloads the first page with the current sort.
        resetDefaultRecord();
        getGroupBuyList();
    }

    /**
     * Load-more uses whatever page the last full reply advanced to, with the current sort
     * parameters.
     */
    SwipeRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            getGroupBuyList();
        }
    };

}
