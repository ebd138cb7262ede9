/*
 * Shows team performance records in four text columns: user name, withdraw, recharge and inputs.
 * The holder looks up its four views once, when it is created, and reuses them on every bind.
 */
package com.quadetix.xj.adapteritem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.R;
import com.quadetix.xj.bean.TeamPerformanceListBean;

import java.util.ArrayList;

public class PerformanceAdapter extends RecyclerView.Adapter<PerformanceAdapter.ViewHolder> {
    private ArrayList<TeamPerformanceListBean.DataBean.RecordsBean> list;
    private Context context;

    /**
     * Keeps a reference to the caller's list, not a copy, so later changes to that list appear
     * after the next refresh. A null list becomes a new empty one.
     */
    public PerformanceAdapter(Context context, ArrayList<TeamPerformanceListBean.DataBean.RecordsBean> list) {
        this.list = list == null ? new ArrayList<>() : list;
        this.context = context;
    }

    @Override
    public PerformanceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_performance, parent, false));
    }

    @Override
    public void onBindViewHolder(PerformanceAdapter.ViewHolder holder, int position) {
        String userName = list.get(position).userName;
        holder.tv1.setText(userName);

        holder.tv2.setText(list.get(position).withdraw);
        holder.tv3.setText(list.get(position).recharge);
        holder.tv4.setText(list.get(position).inputs);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Swaps in the caller's list reference. It has to be non-null, because getItemCount calls size
     * on it.
     */
    public void setData(ArrayList<TeamPerformanceListBean.DataBean.RecordsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into whichever list is currently held, which may be the caller's own list object. A
     * null argument throws.
     */
    public void addData(ArrayList<TeamPerformanceListBean.DataBean.RecordsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;

        public ViewHolder(View itemView) {
            super(itemView);

            tv1 = itemView.findViewById(R.id.tv_1);
            tv2 = itemView.findViewById(R.id.tv_2);
            tv3 = itemView.findViewById(R.id.tv_3);
            tv4 = itemView.findViewById(R.id.tv_4);
        }
    }
}
