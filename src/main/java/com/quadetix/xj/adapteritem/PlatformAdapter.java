/*
 * Shows PlatformInfoBean.DataDTO titles as rows that can be tapped, and passes the tapped entry to
 * the public iClickItem callback.
 */
package com.quadetix.xj.adapteritem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.R;
import com.quadetix.xj.bean.PlatformInfoBean;

import java.util.ArrayList;

public class PlatformAdapter extends RecyclerView.Adapter<PlatformAdapter.ViewHolder> {
    ArrayList<PlatformInfoBean.DataDTO> list;
    /**
     * Has to be assigned before any row is tapped, because the click handler calls it without a
     * null check.
     */
    public IClickItem iClickItem;

    /**
     * Keeps the caller's list reference. It has to be non-null, because getItemCount calls size on
     * it.
     */
    public PlatformAdapter(ArrayList<PlatformInfoBean.DataDTO> list) {
        this.list = list;
    }

    @Override
    public PlatformAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.include_myholder_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(PlatformAdapter.ViewHolder holder, int position) {
        holder.tvTitle.setText(list.get(position).title);

        // The lambda captures the position at bind time and calls list.get(position) only when
        // tapped, so that index has to still exist in the list at that point.
        holder.itemView.setOnClickListener(view -> iClickItem.click(list.get(position)));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface IClickItem {
        void click(PlatformInfoBean.DataDTO item);
    }
}
