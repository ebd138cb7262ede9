/*
 * Shows a paged list of pool hashrate or pool profit records, chosen by the Type name in the
 * intent. onCreate sets the title and list adapter for that type, observes both PoolVM LiveData
 * fields, wires load-more and pull-to-refresh to loadData, and loads the first page. loadData asks
 * PoolVM for page current of size items. Each result comes back through an observer into update,
 * which replaces or appends rows and advances current when a full page arrived. A value the
 * ViewModel already held when the activity started is skipped once, so an old result is not shown.
 */
package com.quadetix.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.HashrateListAdapter;
import com.quadetix.xj.adapteritem.PoolProfitAdapter;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.PageBean;
import com.quadetix.xj.bean.PoolBean;
import com.quadetix.xj.bean.PoolProfitBean;
import com.quadetix.xj.bean.ResponseBean;
import com.quadetix.xj.ui.widget.MyListView;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.vm.PoolVM;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HashrateListActivity extends BaseActivity implements View.OnClickListener {
    public static final String INTENT_KEY_TYPE = "INTENT_KEY_TYPE";


    public static void startActivity(Context context, Type type) {
        // Sends Type.name, which equals each constant's declared name, so Type.valueOf in onCreate
        // can read it back.
        context.startActivity(new Intent(context, HashrateListActivity.class).putExtra(INTENT_KEY_TYPE, type.name));
    }

    private TextView titleText;
    private MyListView listView;

    private PoolVM poolVM;
    private Type type;

    /**
     * current is the next page to request, starting at 1; size is the page size and also the
     * threshold for hasMore.
     */
    public int current = 1, size = 20;

    /**
     * LiveData values held before observing. observe delivers a held value at once, so the first
     * delivery that is this exact object is ignored.
     */
    private Object staleRecord, staleProfit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hashrate_list);
        findViewById(R.id.backBtn).setOnClickListener(this);
        titleText = findViewById(R.id.titleText);
        // valueOf throws if the extra is missing or is not a constant name.
        type = Type.valueOf(getIntent().getStringExtra(INTENT_KEY_TYPE));
        if (type == Type.HashRate) {
            titleText.setText(R.string.kc1);
        } else {
            titleText.setText(R.string.kc2);
        }

        listView = findViewById(R.id.listView);
        listView.setAdapter(createAdapter());


        poolVM = new ViewModelProvider(this).get(PoolVM.class);
        // Captured before observe() so the value redelivered on subscribing can be told apart from
        // a new result.
        staleRecord = poolVM.poolRecordMLD.getValue();
        staleProfit = poolVM.poolProfitsMLD.getValue();
        poolVM.poolRecordMLD.observe(this, new Observer<ResponseBean<PageBean<PoolBean>>>() {
            @Override
            public void onChanged(ResponseBean<PageBean<PoolBean>> pageBeanResponseBean) {
                // A reference check, not equals: only that same old object is skipped, and only on
                // the first callback, since staleRecord is then cleared.
                boolean stale = staleRecord != null && pageBeanResponseBean == staleRecord;
                staleRecord = null;
                if (stale) {
                    return;
                }
                update(pageBeanResponseBean);
            }
        });

        poolVM.poolProfitsMLD.observe(this, new Observer<ResponseBean<PageBean<PoolProfitBean>>>() {
            @Override
            public void onChanged(ResponseBean<PageBean<PoolProfitBean>> pageBeanResponseBean) {
                boolean stale = staleProfit != null && pageBeanResponseBean == staleProfit;
                staleProfit = null;
                if (stale) {
                    return;
                }
                update(pageBeanResponseBean);
            }
        });


        listView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });

        listView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging at page 1, so update replaces the rows instead of
                // appending.
                current = 1;
                loadData();
            }
        });

        loadData();
    }

    public void loadData() {
        if (type == Type.HashRate) {
            // Both LiveData fields are observed, but only the one for this type is ever fetched.
            poolVM.getPoolRecord(current, size);
        } else if (type == Type.Profit) {
            poolVM.getPoolProfitsRecord(current, size);
        }
    }

    public <Item> void update(ResponseBean<PageBean<Item>> response) {
        boolean hasMore = false;
        if (response != null) {
            if (response.code == 0) {
                if (response.data != null && response.data.records != null) {
                    // A full page suggests more may exist. With size 20, a page of 20 records sets
                    // hasMore and current goes from 1 to 2; a page of 12 ends load-more.
                    if (response.data.records.size() >= size) {
                        hasMore = true;
                    }
                    // current still holds the page just loaded, because it is only incremented
                    // below.
                    if (current == 1) {
                        listView.updateData(response.data.records);
                    } else {
                        listView.addData(response.data.records);
                    }
                }
            } else {
                // A non-zero code toasts the message and leaves the list and hasMore unchanged.
                ToastUtils.showCenter(response.msg);
            }
        }
        if (hasMore) {
            current++;
        }
        // Both lines run on every path, including a null or error response, so the refresh spinner
        // and the load-more state are always reset.
        listView.setRefresh(false);
        listView.loadMoreFinish(false, hasMore);

    }


    @SuppressWarnings("unchecked")
    private <T, VH extends MyListView.MyViewHolder, Adapter extends MyListView.MyAdapter<T, VH>> Adapter createAdapter() {
        if (type == Type.HashRate) {
            return (Adapter) new HashrateListAdapter();
        } else if (type == Type.Profit) {
            return (Adapter) new PoolProfitAdapter();
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Only the back button registers this listener, so any click here goes back.
        onBackPressed();
    }

    /**
     * name must equal the constant name for the valueOf round trip; this file sets the screen
     * title from string resources, not from title.
     */
    public enum Type {
        HashRate("矿池算力", "HashRate"),
        Profit("矿池收益", "Profit");
        public String title;
        public String name;

        Type(String title, String name) {
            this.title = title;
            this.name = name;
        }
    }


}
