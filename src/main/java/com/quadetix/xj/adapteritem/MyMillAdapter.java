/*
 * Lists investment records, each row showing a name, amount, copies total and close status.
 * setData appends, updateData replaces, and clearData empties the list. Each row's details button
 * opens InvestmentDetailActivity directly with that record's id.
 */
package com.quadetix.xj.adapteritem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.holder.ItemBaseHolder;
import com.quadetix.xj.bean.InvestmentRecordBean;
import com.quadetix.xj.ui.activity.InvestmentDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MyMillAdapter extends RecyclerView.Adapter<ItemBaseHolder> {
    private final Context mContext;
    private final LayoutInflater inflater;
    private final List<InvestmentRecordBean.DataBean.RecordsBean> data;
    private LookClickListener listener;

    public MyMillAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        data = new ArrayList<>();
    }

    /**
     * Appends records. A null or empty list is ignored and no refresh happens.
     */
    public void setData(List<InvestmentRecordBean.DataBean.RecordsBean> list) {
        if(list == null || list.isEmpty())return;
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces every row. A null or empty list leaves the current rows in place. Elements have to
     * be RecordsBean, because onBindViewHolder casts them when it reads them.
     */
    public void updateData(List list) {
        if(list == null || list.isEmpty())return;
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The only way to empty this adapter, since both setters ignore empty input.
     */
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public ItemBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemBaseHolder(inflater.inflate(R.layout.item_my_mill_layout, parent,false));
    }

    @Override
    public void onBindViewHolder(ItemBaseHolder holder, int position) {
        TextView tvName = holder.itemView.findViewById(R.id.tv_name);
        TextView tvAmount = holder.itemView.findViewById(R.id.tv_amount);
        TextView tvType = holder.itemView.findViewById(R.id.tv_type);
        TextView tvStatus = holder.itemView.findViewById(R.id.tv_status);
        final InvestmentRecordBean.DataBean.RecordsBean recordsBean = data.get(position);
        tvName.setText(recordsBean.getPjName());
        tvAmount.setText(recordsBean.getAmount());
        tvType.setText(recordsBean.copiesTotal);
        tvStatus.setText(recordsBean.closeStatusTitle);
        // The handler is set again on each bind and captures this row's record. It uses the
        // clicked button's own context to open the detail screen.
        holder.itemView.findViewById(R.id.lookDetailsBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvestmentDetailActivity.openActivity(v.getContext(),recordsBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setLookClickListener(LookClickListener listener) {
        this.listener = listener;
    }

    public interface LookClickListener {
        void onLookId(int id);
    }
}
