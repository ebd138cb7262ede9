/*
 * Shows one card per level entry, with its name, a progress bar and a background chosen by the
 * entry's level number. The caller sets the public fields amount and level. The row whose position
 * plus one equals level counts as the current one and also shows amount; every other row hides it.
 * Changes to these fields or to the shared list appear after the caller notifies the adapter.
 */
package com.quadetix.xj.adapteritem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.R;
import com.quadetix.xj.bean.LevelBean;
import com.quadetix.xj.databinding.ItemLevelTwoBinding;

import java.util.ArrayList;

public class LevelTwoAdapter extends RecyclerView.Adapter<LevelTwoAdapter.ViewHolder> {
    public ArrayList<LevelBean.ListDTO> list;
    public String amount = "";
    /**
     * -1 matches no row, since position + 1 is at least 1. Until this is set, every row hides tv2
     * and shows level_4.
     */
    public int level = -1;
    private Context context;

    public LevelTwoAdapter(Context context,ArrayList<LevelBean.ListDTO> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLevelTwoBinding binding =
                ItemLevelTwoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
        // The name is prefixed with the level_1 string, and the amount with the level_2 string.
        holder.binding.tv1.setText(context.getString(R.string.level_1)+list.get(position).name);
        holder.binding.tv2.setText(context.getString(R.string.level_2)+amount);
        holder.binding.tv3.setText(list.get(position).differenceExpTitle);
        // The bar runs from 0 to 100. The current value is percent times 100, cut to an int, so a
        // percent of 0.456 gives 45.
        holder.binding.progressBar.setMaxCount(100.0F);
        holder.binding.progressBar.setCurrentCount((int) (Double.valueOf(list.get(position).percent)*100));
        // Positions count from 0 and levels from 1, so position 2 is the current row when level is
        // 3.
        if(level==position+1){
            holder.binding.tv2.setVisibility(View.VISIBLE);
            holder.binding.tvT0.setText(R.string.level_3);
        }else{
            holder.binding.tv2.setVisibility(View.GONE);
            holder.binding.tvT0.setText(R.string.level_4);
        }
        // The background follows the entry's own level field, not its position. Values outside 1
        // to 11 set nothing, so the view keeps its current background.
        switch (list.get(position).level){
            case 1:
                holder.binding.clBg.setBackgroundResource(R.drawable.ic_leve1);
                break;
            case 2:
                holder.binding.clBg.setBackgroundResource(R.drawable.ic_leve2);
                break;
            case 3:
                holder.binding.clBg.setBackgroundResource(R.drawable.ic_leve3);
                break;
            case 4:
                holder.binding.clBg.setBackgroundResource(R.drawable.ic_leve4);
                break;
            case 5:
                holder.binding.clBg.setBackgroundResource(R.drawable.ic_leve5);
                break;
            case 6:
                holder.binding.clBg.setBackgroundResource(R.drawable.ic_leve6);
                break;
            case 7:
                holder.binding.clBg.setBackgroundResource(R.drawable.ic_leve7);
                break;
            case 8:
                holder.binding.clBg.setBackgroundResource(R.drawable.ic_leve8);
                break;
            case 9:
                holder.binding.clBg.setBackgroundResource(R.drawable.ic_leve9);
                break;
            case 10:
                holder.binding.clBg.setBackgroundResource(R.drawable.ic_leve10);
                break;
            case 11:
                holder.binding.clBg.setBackgroundResource(R.drawable.ic_level_11);
                break;
        }
    }

    @Override public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemLevelTwoBinding binding;

        public ViewHolder(ItemLevelTwoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
