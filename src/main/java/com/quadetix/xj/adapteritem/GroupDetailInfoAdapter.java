/*
 * Binds a list of PDInfo title and content pairs into ItemBuyInfoBinding rows; each ViewHolder
 * keeps its binding so onBindViewHolder reaches the views without lookups.
 */
package com.quadetix.xj.adapteritem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.databinding.ItemBuyInfoBinding;
import com.quadetix.xj.ui.activity.GroupDetailActivity;

import java.util.List;

/**
 * Order detail rows: one title and value per PDInfo, using item_buy_info. The divider is hidden
 * under the last row.
 */
public class GroupDetailInfoAdapter extends RecyclerView.Adapter<GroupDetailInfoAdapter.ViewHolder> {

    /**
     * Held by reference, so changes to it show only after the caller notifies the adapter.
     */
    private final List<GroupDetailActivity.PDInfo> list;

    public GroupDetailInfoAdapter(List<GroupDetailActivity.PDInfo> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemBuyInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GroupDetailActivity.PDInfo info = list.get(position);
        holder.binding.tvTitle.setText(info.title);
        holder.binding.tvContent.setText(info.content);
        // Checks against the current size: if a row is later appended, the old last row keeps its
        // hidden divider until it is rebound.
        holder.binding.vLine.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is not reached then.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemBuyInfoBinding binding;

        ViewHolder(ItemBuyInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
