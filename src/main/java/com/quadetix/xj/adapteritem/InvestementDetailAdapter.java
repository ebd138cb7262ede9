/*
 * Shows the settlement entries of one investment, one item_investment_detail_layout row per
 * CpBean. Each row shows the entry's number, principal, profit and settlement time. setData only
 * appends and ignores null or empty input. Each call adds to what is already shown, and no method
 * removes items.
 */
package com.quadetix.xj.adapteritem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.holder.ItemBaseHolder;
import com.quadetix.xj.bean.InvestmentBean;

import java.util.ArrayList;
import java.util.List;

public class InvestementDetailAdapter extends RecyclerView.Adapter<ItemBaseHolder> {

    private final Context mContext;
    private final LayoutInflater inflater;

    private final List<InvestmentBean.DataBean.CpBean> data;

    public InvestementDetailAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        data = new ArrayList();
    }

    /**
     * Appends the entries and redraws the list. A null or empty list returns early with no redraw.
     */
    public void setData(List<InvestmentBean.DataBean.CpBean> _data) {
        if (_data == null || _data.isEmpty()) {
            return;
        }
        data.addAll(_data);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemBaseHolder(inflater.inflate(R.layout.item_investment_detail_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemBaseHolder holder, int position) {

        View contentView = holder.getView();

        InvestmentBean.DataBean.CpBean cpBean = data.get(position);
        TextView tvIndex = contentView.findViewById(R.id.tv_index);
        tvIndex.setText(cpBean.numbers + "");
        TextView tvprincipal = contentView.findViewById(R.id.tv_principal);
        // principal, profits and settlementAt are read directly from CpBean fields and shown as
        // they are, without formatting.
        tvprincipal.setText(cpBean.principal);

        TextView tvIncome = contentView.findViewById(R.id.tv_income);
        tvIncome.setText(cpBean.profits);

        // The settlement time is placed in the view whose id is tv_publish_name.
        TextView tvSettleTime = contentView.findViewById(R.id.tv_publish_name);
        tvSettleTime.setText(cpBean.settlementAt);

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
