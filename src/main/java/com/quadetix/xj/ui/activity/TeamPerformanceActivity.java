/*
 * Shows team performance as a header of four totals and a paged, pull-to-refresh list of member
 * records. getTeamInfo fetches the totals once at start. getTeamList fetches one page of size
 * records using the shared page counter, which a swipe refresh resets to 1 and each load-more
 * increments. Responses arrive as raw bodies parsed with GsonUtil, and they decide between the
 * list and the empty view, whether more pages may follow, and whether records replace or extend
 * the adapter data. A failed load-more rolls the counter back so the same page is asked for again.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.PerformanceAdapter;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.TeamPerformanceInfoBean;
import com.quadetix.xj.bean.TeamPerformanceListBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamPerformanceActivity extends BaseActivity {
    private SwipeRefreshLayout refresh_layout;
    private SwipeRecyclerView sr_view;
    private LinearLayout ll_empty;
    private PerformanceAdapter adapter;

    /**
     * Page number for the next list request, starting at 1; size is the page length sent with it
     * and also the threshold for deciding whether more pages exist.
     */
    private int page = 1;
    private int size = 20;
    private TextView tv_sun;
    private TextView tv_balance;
    private TextView tv_amount;
    private TextView tv_total;

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, TeamPerformanceActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_team_performance);
        adaptVirtualBar();
        // The adapter starts with no data and is created before initEvent because initEvent
        // attaches it to the list.
        adapter = new PerformanceAdapter(this, null);
        initEvent();
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));
        titleName.setText(R.string.team_performance);

        tv_sun = findViewById(R.id.tv_sun);
        ll_empty = findViewById(R.id.ll_empty);
        refresh_layout = findViewById(R.id.refresh_layout);
        sr_view = findViewById(R.id.sr_view);

        tv_balance = findViewById(R.id.tv_balance);
        tv_amount = findViewById(R.id.tv_amount);
        tv_total = findViewById(R.id.tv_total);

        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging, and the page-1 response replaces the adapter's data
                // instead of appending.
                page = 1;
                getTeamList();
            }
        });
        sr_view.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request so getTeamList sends the new value; onFailure can
                // undo it.
                page++;
                getTeamList();
            }
        });
        sr_view.useDefaultLoadMore();
        sr_view.setLayoutManager(new LinearLayoutManager(this));
        sr_view.setAdapter(adapter);
        // Both requests start together at creation, and their responses are handled independently.
        getTeamInfo();
        getTeamList();
    }

    private void getTeamInfo() {
        ApiManager.getInstence().getDailyService()
                .get(Api.getLoginRearHead(), "pictetx/app/team/teamYeJiZJ")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                                return;
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        } else {
                            String jsonString = null;
                            try {
                                // The body is read once into a string, and only on the non-null
                                // branch.
                                jsonString = new String(response.body().bytes());
                                TeamPerformanceInfoBean bean = GsonUtil.GsonToBean(jsonString, TeamPerformanceInfoBean.class);
                                // The four header texts change only for code 0 with a data object;
                                // otherwise they keep their earlier values.
                                if (bean.code == 0) {
                                    if (bean.data != null) {
                                        tv_sun.setText(bean.data.inputs);
                                        tv_amount.setText(bean.data.yeji);
                                        tv_balance.setText(bean.data.recharge);
                                        tv_total.setText(bean.data.withdraw);
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    private void getTeamList() {
        // The page is captured at call time because a refresh or another load-more can change page
        // before this response arrives; all handling below uses requestPage.
        final int requestPage = page;
        Map<String, Object> map = new HashMap<>();
        map.put("current", page);
        map.put("size", size);
        ApiManager.getInstence().getDailyService()
                .get(Api.getLoginRearHead(), "pictetx/app/team/teamYeJiUserList/", map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The spinner stops on every response, before any early return.
                        refresh_layout.setRefreshing(false);

                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                                return;
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            String jsonString = null;
                            try {
                                jsonString = new String(response.body().bytes());
                                TeamPerformanceListBean bean = GsonUtil.GsonToBean(jsonString, TeamPerformanceListBean.class);
                                // Code 1 is treated as having no records: the empty view replaces
                                // the list, whatever the page.
                                if (bean.code == 1) {
                                    ll_empty.setVisibility(View.VISIBLE);
                                    sr_view.setVisibility(View.GONE);
                                    return;
                                }
                                if (bean.data == null) {
                                    return;
                                }
                                // Only an empty first page shows the empty view; an empty later
                                // page keeps the list visible.
                                if (requestPage == 1 && bean.data.records.size() == 0) {
                                    ll_empty.setVisibility(View.VISIBLE);
                                    sr_view.setVisibility(View.GONE);
                                } else {
                                    ll_empty.setVisibility(View.GONE);
                                    sr_view.setVisibility(View.VISIBLE);
                                }
                                // A full page suggests more may follow: with size 20, 20 records
                                // keep auto load-more on, while 13 records turn it off.
                                if (bean.data.records.size() == size) {
                                    sr_view.setAutoLoadMore(true);
                                } else {
                                    sr_view.setAutoLoadMore(false);
                                }
                                // The first argument says whether the data set is empty, taken
                                // from the empty view's visibility; the second says whether more
                                // pages remain, using the same full-page test.
                                sr_view.loadMoreFinish(ll_empty.isShown(),
                                        bean.data.records.size() == size
                                );

                                // Page 1 replaces the adapter's contents; later pages append to
                                // them.
                                if (requestPage == 1) {
                                    adapter.setData(bean.data.records);
                                } else {
                                    adapter.addData(bean.data.records);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        refresh_layout.setRefreshing(false);
                        // Only a failed load-more touches paging; a failed first page just stops
                        // the spinner.
                        if (requestPage > 1) {
                            // The rollback happens only if no newer request has moved page on. For
                            // example, if loading page 3 fails while page is still 3, page becomes
                            // 2, and the next scroll asks for page 3 again.
                            if (page == requestPage) {
                                page--;
                            }
                            // Reports the list as not empty with more data, so load-more stays
                            // available for a retry.
                            sr_view.loadMoreFinish(false, true);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LCApp.getInstance().finishSingle(this);
    }
}
