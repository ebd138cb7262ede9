/*
 * Shows area entries in a list, each row giving the area's name and its phone code with a "+" in
 * front, and passes the tapped row's entry to iAreaListener. The caller hands over the backing
 * list in the constructor and must assign iAreaListener before any row is tapped, because the
 * click handler calls it directly.
 */
package com.quadetix.xj.adapteritem;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.bean.AreaBean;
import com.quadetix.xj.databinding.ItemAreaBinding;
import com.quadetix.xj.network.Api;

import java.util.ArrayList;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {

    public IAreaListener iAreaListener;
    public ArrayList<AreaBean> list;

    /**
     * The caller's list reference is kept as is, so the caller's later edits show up once the
     * adapter is notified.
     */
    public AreaAdapter(ArrayList list) {
        this.list = list;
    }

    @Override
    public AreaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemAreaBinding binding = ItemAreaBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AreaAdapter.ViewHolder holder, int position) {
        // Any language value other than Api.en falls back to chinese_name.
        if (Api.lang.equals(Api.en)) {
            holder.binding.tvName.setText(list.get(position).english_name);
        } else {
            holder.binding.tvName.setText(list.get(position).chinese_name);
        }
        // A phone_code of 86 is shown as "+86".
        holder.binding.tvCode.setText("+" + list.get(position).phone_code);

        // The position is fixed when the row is bound, but the list entry is looked up when the
        // tap happens.
        holder.binding.llArea.setOnClickListener(v -> iAreaListener.onClickArea(list.get(position)));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public interface IAreaListener {
        void onClickArea(AreaBean bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemAreaBinding binding;

        public ViewHolder(ItemAreaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
