/*
 * Shows a list of strings as single-choice buttons. The selected index gets the cancel_bg_gray
 * background and main_yellow text, and the others get btn_count_normal and white. A tap stores its
 * position and redraws every row. The selection lives in a static field shared by all instances,
 * and each constructor resets it to 0, so a new adapter starts with the first item selected for
 * every instance.
 */
package com.quadetix.xj.adapteritem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.R;

import java.util.List;

public class CountAdapter extends RecyclerView.Adapter<CountAdapter.ViewHolder> {
    /**
     * Public and static, so other code can read the chosen index without a reference to the
     * adapter.
     */
    static public int select;
    public List<String> list;
    private Context mContext;
    public CountAdapter(Context context, List<String> list) {
        this.list = list;
        select =0;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_count, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the row whose position equals select is highlighted.
        if (select == position) {
            holder.tvCount.setBackgroundResource(R.drawable.cancel_bg_gray);
            holder.tvCount.setTextColor(mContext.getResources().getColor(R.color.main_yellow));

        } else {
            holder.tvCount.setBackgroundResource(R.drawable.btn_count_normal);
            holder.tvCount.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        holder.tvCount.setText(list.get(position));
        holder.tvCount.setOnClickListener(v -> {
            // A full refresh is needed because the previously selected row must be redrawn too.
            // Moving from 0 to 2 changes both row 0 and row 2.
            select = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // list must be non-null, since its size is read directly.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCount;

        public ViewHolder(View view) {
            super(view);
            tvCount = view.findViewById(R.id.tv_count);
        }
    }
}
