/*
 * Shows PDRecordBean records, each row showing a name, money, order type and status. setData
 * appends, updateData replaces, and tapping a row's look view passes that record's id to the
 * listener set through setLookClickListener.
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
import com.quadetix.xj.bean.PDRecordBean;

import java.util.ArrayList;
import java.util.List;

public class PDRecordsAdapter extends RecyclerView.Adapter<ItemBaseHolder> {

    private final Context mContext;
    private final LayoutInflater inflater;
    private final List<PDRecordBean.DTData.RecordBean> data;
    private lookClickListener listener;
    private final int itemType;

    public PDRecordsAdapter(Context context, int type) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        data = new ArrayList<>();
        itemType = type;
    }

    /**
     * Appends. A null or empty list is ignored. Elements have to be RecordBean, because
     * onBindViewHolder casts them when it reads them.
     */
    public void setData(List list) {
        if (list == null || list.isEmpty()) return;
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces every row. A null or empty list leaves the current rows untouched.
     */
    public void updateData(List list) {
        if (list == null || list.isEmpty()) return;
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ItemBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemBaseHolder(inflater.inflate(R.layout.item_pd_record_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemBaseHolder holder, int position) {
        PDRecordBean.DTData.RecordBean recordBean = data.get(position);
        TextView tvName = holder.getView().findViewById(R.id.tv_name);
        TextView tvAmount = holder.getView().findViewById(R.id.tv_amount);
        TextView tvType = holder.getView().findViewById(R.id.tv_type);
        TextView tvStatus = holder.getView().findViewById(R.id.tv_status);

        // The listener is called without a null check, so setLookClickListener has to run before
        // any look view can be tapped. The listener is read at click time, and the record is the
        // one captured at bind time.
        holder.getView().findViewById(R.id.tv_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLookId(recordBean.getId());
            }
        });

        tvName.setText(recordBean.getPjName());
        // String.valueOf turns the money value into text before it is shown.
        tvAmount.setText(String.valueOf(recordBean.getMoney()));
        tvType.setText(recordBean.orderType);
        tvStatus.setText(recordBean.status);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setLookClickListener(lookClickListener listener) {
        this.listener = listener;
    }

    public interface lookClickListener {
        void onLookId(int id);
    }
}
