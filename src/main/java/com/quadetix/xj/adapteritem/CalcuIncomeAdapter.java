/*
 * Shows income records in a list, each row giving a project name, a settlement time, an amount and
 * an issue value. setData appends a page of records and updateData replaces them all. Both return
 * early on null or empty input, so refreshing with no results leaves the earlier rows visible. The
 * row views are looked up by id on each bind rather than cached in the holder.
 */
package com.quadetix.xj.adapteritem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.holder.ItemBaseHolder;
import com.quadetix.xj.bean.IncomeRecordBean;

import java.util.ArrayList;
import java.util.List;

public class CalcuIncomeAdapter extends RecyclerView.Adapter<ItemBaseHolder>{
    private final Context mContext;
    private final LayoutInflater inflater;

    private final List<IncomeRecordBean.DataBean.RecordsBean> data;

    public CalcuIncomeAdapter(Context context){
        this.mContext =context;
        this.inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
    }

    /**
     * Appends, so 10 existing records plus a page of 10 gives 20 rows.
     */
    public void setData(List<IncomeRecordBean.DataBean.RecordsBean> list){
        if (list==null||list.isEmpty()){
            return;
        }
        data.addAll(list);
        notifyDataSetChanged();
    }

    //刷新数据
    public void updateData(List<IncomeRecordBean.DataBean.RecordsBean> list){
        // Clearing and refilling means the list only shrinks when the new result is non-empty.
        if (list==null||list.isEmpty()){
            return;
        }
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public ItemBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemBaseHolder(
                inflater.inflate(R.layout.item_caclu_income_layout, parent,false)
        );
    }

    @Override
    public void onBindViewHolder(ItemBaseHolder holder, int position) {
        // Looked up on every bind because ItemBaseHolder keeps only the root view.
        TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
        TextView tv_publish_name = holder.itemView.findViewById(R.id.tv_publish_name);
        TextView tv_amount = holder.itemView.findViewById(R.id.tv_amount);
        TextView tv_type = holder.itemView.findViewById(R.id.tv_type);
        // Positions map one-to-one onto the data list, in the order the records were added.
        IncomeRecordBean.DataBean.RecordsBean itemData = data.get(position);
        tv_name.setText(itemData.getPjName());
        //结算时间
        tv_publish_name.setText(itemData.settleAt);
        tv_amount.setText(itemData.getMoney());
        // The issue value is shown in the type field.
        tv_type.setText(itemData.issue);
    }

    @Override
    public int getItemCount() {
        // data is assigned once in the constructor, so the null branch is never taken.
        return data==null?0:data.size();
    }

}
