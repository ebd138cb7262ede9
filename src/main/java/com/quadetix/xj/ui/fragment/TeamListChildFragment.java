/*
 * Shows one paged team list chosen by the "type" argument, feeding replies from a fragment-scoped
 * TeamVM into a swipe list. initView wires pull-to-refresh and load-more to teamVM.getTeamList
 * with the shared page counter current, so doBusiness must create teamVM before either gesture
 * fires. Each reply passes through one observer that fills the adapter, advances current on a full
 * page, toggles the empty layout and hands the bean to the host TeamListActivity.
 */
package com.quadetix.xj.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.SimpleListAdapter;
import com.quadetix.xj.application.LCAction;
import com.quadetix.xj.base.BaseFragment;
import com.quadetix.xj.bean.PageBean;
import com.quadetix.xj.bean.TeamListBean;
import com.quadetix.xj.ui.activity.TeamListActivity;
import com.quadetix.xj.vm.TeamVM;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 团队统计
 */
public class TeamListChildFragment extends BaseFragment {
    /**
     * current is the next page to ask for. It starts at 1, goes back to 1 on refresh and grows
     * only when a reply carries a full page.
     */
    private int type, current = 1;
    private SwipeRecyclerView sr_view;
    private SwipeRefreshLayout refresh_layout;
    private LinearLayout ll_empty;
    private SimpleListAdapter adapter;
    private TeamVM teamVM;
    /** The reply the view model still holds from before this fragment was recreated. */
    private TeamListBean staleTeamList;

    public static TeamListChildFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        TeamListChildFragment fragment = new TeamListChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (null != bundle)
            type = bundle.getInt("type");

        refresh_layout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        ll_empty = (LinearLayout) view.findViewById(R.id.ll_empty);
        sr_view = (SwipeRecyclerView) view.findViewById(R.id.sr_view);
        sr_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The footer starts open with more data assumed, so the first scroll to the end can
        // trigger load-more.
        sr_view.loadMoreFinish(false, true);
        sr_view.useDefaultLoadMore();
        sr_view.setAutoLoadMore(true);
        sr_view.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                teamVM.getTeamList(current, type);
            }
        });
        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                current = 1;
                teamVM.getTeamList(current, type);
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_team_list_layout;
    }


    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void doBusiness(Context mContext) {
        teamVM = new ViewModelProvider(this).get(TeamVM.class);
        // Captured before observing because LiveData delivers the value it already holds to a new
        // observer at once; that old reply is skipped below, while the fresh request at the end of
        // this method fills the list.
        staleTeamList = teamVM.teamListMLD.getValue();
        adapter = new SimpleListAdapter(getActivity(), LCAction.TEAM_ITEM);
        sr_view.setAdapter(adapter);
        teamVM.teamListMLD.observe(this, new Observer<TeamListBean>() {
            @Override
            public void onChanged(TeamListBean bean) {
                // This is an identity check, so only the very object held at capture time is
                // skipped, and only once; every later reply is handled.
                if (bean != null && bean == staleTeamList) {
                    staleTeamList = null;
                    return;
                }
                staleTeamList = null;
                boolean canLoadMore = false;
                if (null != bean) {
                    PageBean data = bean.data;
                    // Page 1, whether first load or refresh, goes through updateData; later pages
                    // go through setData.
                    if (current == 1)
                        adapter.updateData(data.records);
                    else
                        adapter.setData(data.records);

                    // A page counts as full at 20 or more records. Example: 20 records on page 1
                    // leave the footer open and set current to 2, while 12 records leave current
                    // at 1 and close the footer.
                    if (null != data.records && !data.records.isEmpty() && data.records.size() >= 20) {
                        canLoadMore = true;
                        current++;
                    }else
                        canLoadMore = false;

                    ((TeamListActivity) getActivity()).setTeamBean(bean);
                }

                // Visibility follows the adapter's total, so a null bean or an empty later page
                // keeps the list shown if earlier rows remain.
                if (adapter.getItemCount() > 0) {
                    ll_empty.setVisibility(View.GONE);
                    sr_view.setVisibility(View.VISIBLE);
                } else {
                    sr_view.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }

                refresh_layout.setRefreshing(false);
                // The spinner and the footer are both ended after every reply, null or not;
                // hasMore is true only after a full page.
                sr_view.loadMoreFinish(false, canLoadMore);
            }
        });

        teamVM.getTeamList(current, type);
    }

}
