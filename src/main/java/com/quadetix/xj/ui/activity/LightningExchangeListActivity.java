/*
 * Shows the user's exchange records as a paged list of 20 items per page, fetched through
 * WalletVM. Pull-to-refresh starts again from page 1, and scrolling to the end asks for the
 * current page. A single observer handles every reply: on page 1 it replaces the list, on later
 * pages it appends, and it moves to the next page only when a full page comes back. A page the
 * view model already held before recreation is skipped once, so old data is not shown twice or
 * added to the wrong place.
 */
package com.quadetix.xj.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.WalletExchangeRecordBean;
import com.quadetix.xj.ui.widget.MyListView;
import com.quadetix.xj.vm.WalletVM;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class LightningExchangeListActivity extends BaseActivity {

    private WalletVM walletVM;
    /**
     * current is the next page to request, starting at 1. size is both the page size sent to the
     * view model and the item count that counts as a full page.
     */
    private int current = 1,size=20;

    private LightningAdapter lightningAdapter;

    /**
     * Page held by the view model from before this activity was recreated. It is not a reply to
     * this activity's requests, so it is not shown.
     */
    private List<WalletExchangeRecordBean> staleRecords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lightning_exchange_list);
        MyListView listView = findViewById(R.id.listView);
        lightningAdapter = new LightningAdapter();
        listView.setAdapter(lightningAdapter);
        listView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the observer replace the list instead of appending to it.
                current = 1;
                walletVM.getExchangeRecord(current,size);
            }
        });
        listView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // current was already moved forward by the last full page, so this asks for the
                // page after it.
                walletVM.getExchangeRecord(current,size);
            }
        });
        walletVM = new ViewModelProvider(this).get(WalletVM.class);
        // Read before observe(), because the observer is handed the LiveData's current value once
        // the activity becomes active.
        staleRecords = walletVM.exchangeRecordMLD.getValue();
        walletVM.exchangeRecordMLD.observe(this, new Observer<List<WalletExchangeRecordBean>>() {
            @Override
            public void onChanged(List<WalletExchangeRecordBean> datas) {
                // The check is by identity, so only that same list object is skipped, and only
                // once. A new list with equal contents, or a null, still goes through.
                if(datas!=null && datas==staleRecords){
                    staleRecords = null;
                    return;
                }
                // Cleared on every delivery, so later replies are never skipped, even if they
                // reuse the same object.
                staleRecords = null;
                listView.setRefresh(false);
                boolean loadMoreEnable = false;
                if(datas!=null){
                    if(current==1){
                        listView.updateData(datas);
                    }else{
                        listView.addData(datas);
                    }
                    // Example: 20 items arrive, so current goes from 1 to 2 and loading more stays
                    // on. With 7 items, current stays the same and loading more is turned off.
                    loadMoreEnable = datas.size()>=size;
                }
                if(loadMoreEnable){
                    current++;
                }
                // A null reply leaves loadMoreEnable false, so loading more is turned off and
                // current does not change.
                listView.loadMoreFinish(false, loadMoreEnable);
            }
        });
        walletVM.getExchangeRecord(current,size);
    }

    /**
     * Binds one record per row, reading each row's fields from the inflated item_lightning layout.
     */
    public static class LightningAdapter extends MyListView.MyAdapter<WalletExchangeRecordBean,MyListView.MyViewHolder>{

        @Override
        public MyListView.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lightning, parent, false);
            return new MyListView.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyListView.MyViewHolder viewHolder, int position) {
            TextView timeText = viewHolder.findViewById(R.id.timeText);
            TextView payTypeText = viewHolder.findViewById(R.id.payTypeText);
            TextView exchangeTypeText = viewHolder.findViewById(R.id.exchangeTypeText);
            TextView exchangeRateText = viewHolder.findViewById(R.id.exchangeRateText);
            WalletExchangeRecordBean bean = getData().get(position);
            timeText.setText(bean.createdAt);
            // source and sourceType are joined with no separator between them; the next line does
            // the same for target and targetType.
            payTypeText.setText(bean.source+bean.sourceType);
            exchangeTypeText.setText(bean.target+bean.targetType);
            exchangeRateText.setText(bean.rateStr);
        }
    }
}
