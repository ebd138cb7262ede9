/*
 * Shows HotMillBean.Data.Content entries as rows that show only a title. setData appends,
 * updateData replaces, and a tap hands both the entry's id and the entry itself to the listener
 * registered with setOnItemClickListener.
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
import com.quadetix.xj.bean.HotMillBean;

import java.util.ArrayList;
import java.util.List;

public class MiningDetailAdapter extends RecyclerView.Adapter<ItemBaseHolder> {

    private final Context mContext;
    private final LayoutInflater inflater;
    private final List<HotMillBean.Data.Content> data;
    private OnItemClickListener listener;

    public MiningDetailAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        data = new ArrayList<>();
    }

    /**
     * Appends. A null or empty list is ignored. Elements have to be HotMillBean.Data.Content,
     * because onBindViewHolder casts them when it reads them.
     */
    public void setData(List list) {
        if(list == null || list.isEmpty())return;
        data.addAll(list);
        notifyDataSetChanged();
    }



    /**
     * Replaces every row. A null or empty list leaves the current rows untouched.
     */
    public void updateData(List list) {
        if(list == null || list.isEmpty())return;
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ItemBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemBaseHolder(inflater.inflate(R.layout.item_mining_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemBaseHolder holder, int position) {
        View rootView = holder.getView();
        HotMillBean.Data.Content item = data.get(position);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        tvTitle.setText(item.getTitle());

        // A new click listener is made on each bind and captures this row's item, so a recycled
        // view never reports the item it showed before. A tap does nothing while no listener is
        // set.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onItemClick(item.getId(),item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int id,HotMillBean.Data.Content content);
    }
}
