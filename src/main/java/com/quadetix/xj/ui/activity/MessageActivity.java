/*
 * Lists in-app messages in a paged vertical list with pull-to-refresh, automatic load-more and an
 * empty-state view. Opening the screen also calls the message-read endpoint. getMessage is the
 * single fetch path, and it shares page and current with the refresh listener, which resets both.
 * When the first page comes back full, getMessage immediately requests page 2 as well.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.SimpleListAdapter;
import com.quadetix.xj.application.LCAction;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.MessageBean;
import com.quadetix.xj.bean.UnreadBean;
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

/**
 * 消息
 */
public class MessageActivity extends BaseActivity {

    private SimpleListAdapter adapter;

    /**
     * One-based page index sent as "current"; size is both the page size and the threshold for
     * "more".
     */
    private int page = 1;
    private int size = 10;
    private SwipeRefreshLayout refresh_layout;
    private SwipeRecyclerView sr_view;
    /**
     * Empty-state view, shown only when no message has ever loaded.
     */
    private LinearLayout ll_empty;

    public static void openActivity(Activity cxt) {
        cxt.startActivity(new Intent(cxt, MessageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_messae);
        adaptVirtualBar();
        // The views must exist before initData sets the adapter and starts fetching.
        initEven();
        initData();
    }

    private void initEven() {
        initTitleView(findViewById(R.id.title_layout));
        titleName.setText(R.string.msg_znxx);
        ll_empty = findViewById(R.id.ll_empty);
        refresh_layout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        sr_view = (SwipeRecyclerView) findViewById(R.id.sr_view);
        sr_view.setLayoutManager(new LinearLayoutManager(this));
        sr_view.useDefaultLoadMore();
        // Load-more fires by itself when the list is scrolled to its end.
        sr_view.setAutoLoadMore(true);
        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // current must go back to 0 along with page; otherwise an empty first page would
                // not show the empty state.
                current = 0;
                getMessage();
            }
        });


        sr_view.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getMessage();
            }
        });

    }

    private void initData() {
        // The adapter is created in the announcement item mode.
        adapter = new SimpleListAdapter(this, LCAction.ANNOUNCEMENT_ITEM);
        sr_view.setAdapter(adapter);
        getMessage();
        // Starts alongside the first page request; the two calls do not depend on each other.
        setUnRead();
    }


    /**
     * Running total of records received since the last refresh.
     */
    private int current;


    private void getMessage() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", page);
        map.put("size", size);
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/messagePage", map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Ends the refresh spinner on any HTTP response.
                refresh_layout.setRefreshing(false);
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {
                    MessageBean bean = GsonUtil.GsonToBean(new String(response.body().bytes()), MessageBean.class);
                    // Code 1: nothing is shown, and the footer keeps has-more so the next scroll
                    // retries.
                    if (bean.getCode() == 1) {
                        sr_view.loadMoreFinish(false, true);
                        return;
                    }
                    // Trace with size 10: page 1 returns 10, so current is 10, more is true and
                    // page becomes 2, which triggers the chained request. Page 2 then returns 3,
                    // so current is 13 and load-more is switched off.
                    if (!bean.getData().getRecords().isEmpty()) {
                        current += bean.getData().getRecords().size();
                        ll_empty.setVisibility(View.GONE);
                        if (page == 1) {
                            adapter.updateData(bean.getData().getRecords());
                        } else {
                            adapter.setData(bean.getData().getRecords());
                        }
                        boolean isWillLoadMore = bean.getData().getRecords().size() >= size;
                        sr_view.loadMoreFinish(false, isWillLoadMore);
                        if (isWillLoadMore) {
                            page++;
                            // page equals 2 only right after a full first page, so this chained
                            // request fires at most once per load from page 1.
                            if (page==2) {
                                getMessage();
                            }
                        }
                    } else {
                        // The list is cleared and the empty view shown only when nothing has
                        // loaded; otherwise the existing items stay and only the footer changes.
                        if (current == 0) {
                            adapter.clearData();
                            ll_empty.setVisibility(View.VISIBLE);
                        }
                        sr_view.loadMoreFinish((current == 0), false);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                refresh_layout.setRefreshing(false);
                // On failure the footer stays in has-more, so scrolling again retries the same
                // page.
                sr_view.loadMoreFinish(false, true);
            }
        });
    }


    private void setUnRead() {
        // Calls the message-read endpoint with the login header and no query map; a missing body
        // goes to ErrorUtils.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/messageRead").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {
                    UnreadBean bean = GsonUtil.GsonToBean(new String(response.body().bytes()), UnreadBean.class);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the app-wide activity list added in onCreate.
        LCApp.getInstance().finishSingle(this);
    }
}
