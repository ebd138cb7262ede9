/*
 * Fills rows for PoolProfitBean entries that the MyListView.MyAdapter base holds and hands out
 * through getData. Each row shows the amount with its wallet type, the source type title and the
 * creation time.
 */
package com.quadetix.xj.adapteritem;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadetix.xj.R;
import com.quadetix.xj.bean.PoolProfitBean;
import com.quadetix.xj.ui.widget.MyListView;

public class PoolProfitAdapter extends MyListView.MyAdapter<PoolProfitBean, MyListView.MyViewHolder> {

    public PoolProfitAdapter() {
        super();
    }

    @Override
    public MyListView.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyListView.MyViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_hashrate, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(final MyListView.MyViewHolder holder, final int position) {
        PoolProfitBean item = getData().get(position);
        TextView hashrateTv = holder.findViewById(R.id.hashrateTv);
        TextView hashrateSrcTv = holder.findViewById(R.id.hashrateSrcTv);
        TextView dateTv = holder.findViewById(R.id.dateTv);
        // The amount and the wallet type title are joined with no separator, so a happen of "1.5"
        // and a walletTypeTitle of "FIL" show as "1.5FIL".
        hashrateTv.setText(item.happen + item.walletTypeTitle);
        hashrateSrcTv.setText(item.typeTitle);
        dateTv.setText(item.createdAt);
    }


}
