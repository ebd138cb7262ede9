/*
 * Binds a list of LevelBean.ListDTO entries given by the caller to item_level rows through view
 * binding. tv1 to tv3 show each entry's name, input amount and income addition. The list is public
 * and held by reference, so changes made through it appear only after the caller notifies the
 * adapter.
 */
package com.quadetix.xj.adapteritem;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.bean.LevelBean;
import com.quadetix.xj.databinding.ItemLevelBinding;

import java.util.ArrayList;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.ViewHolder> {
    public ArrayList<LevelBean.ListDTO> list;

    public LevelAdapter(ArrayList<LevelBean.ListDTO> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLevelBinding binding =
                ItemLevelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.tv1.setText(list.get(position).name);
        holder.binding.tv2.setText(list.get(position).ruleInputAmount);
        holder.binding.tv3.setText(list.get(position).ruleIncomeAdd);
    }

    @Override public int getItemCount() {
        // Unlike the other adapters, this has no null check, so the list passed in must not be
        // null.
        return list.size();
    }

    /**
     * Keeps the generated binding, so onBindViewHolder reaches the row's views without
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemLevelBinding binding;

        public ViewHolder(ItemLevelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
