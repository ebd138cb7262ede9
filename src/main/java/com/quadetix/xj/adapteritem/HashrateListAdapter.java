/*
 * Binds PoolBean entries, taken from the list held by MyListView.MyAdapter, to rows showing the
 * reward amount, its source type title and the creation time.
 */
package com.quadetix.xj.adapteritem;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadetix.xj.R;
import com.quadetix.xj.bean.PoolBean;
import com.quadetix.xj.ui.widget.MyListView;

public class HashrateListAdapter extends MyListView.MyAdapter<PoolBean, MyListView.MyViewHolder> {

    @Override
    public MyListView.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyListView.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hashrate, parent, false));
    }

    @Override
    public void onBindViewHolder(MyListView.MyViewHolder holder, int position) {
        // getData comes from the base adapter, which owns the list and its size.
        PoolBean bean = getData().get(position);
        TextView hashrateTv = holder.findViewById(R.id.hashrateTv);
        TextView hashrateSrcTv = holder.findViewById(R.id.hashrateSrcTv);
        TextView dateTv = holder.findViewById(R.id.dateTv);
        // The reward is concatenated with "T", e.g. 12.5 shows "12.5T".
        hashrateTv.setText(bean.rewards + "T");
        hashrateSrcTv.setText(bean.typeTitle);
        dateTv.setText(bean.createdAt);

    }
}
