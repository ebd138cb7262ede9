/*
 * Shows records in a list: each row gives a title, a creation time and a rounded image loaded
 * through GlideUtils, and a tap reports the record's id to an optional listener. setData appends
 * rows and updateData replaces them. Both ignore null or empty input, so an empty refresh leaves
 * the old rows on screen. The list is untyped, and binding casts each element to
 * AstralCollegeBean.Records, so only those records may be passed in.
 */
package com.quadetix.xj.adapteritem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.holder.ItemBaseHolder;
import com.quadetix.xj.bean.AstralCollegeBean;
import com.quadetix.xj.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

//星象学院适配器
public class AstralCollegeAdapter extends RecyclerView.Adapter<ItemBaseHolder> {

    private final Context mContext;
    private final LayoutInflater inflater;
    /**
     * Untyped list: every element must be an AstralCollegeBean.Records or binding will throw
     * ClassCastException.
     */
    private final List data;
    private OnItemClickListener listener;

    public AstralCollegeAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        data = new ArrayList();
    }

    /**
     * Appends rather than replaces, so 10 rows plus a page of 10 gives 20 rows.
     */
    public void setData(List list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        data.addAll(list);
        notifyDataSetChanged();
    }

    //刷新数据
    public void updateData(List list) {
        // An empty result does not clear the list; the previous rows stay.
        if (list == null || list.isEmpty()) {
            return;
        }
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ItemBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemBaseHolder(
                inflater.inflate(R.layout.item_astral_college_layout, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(ItemBaseHolder holder, int position) {
        View itemView = holder.getView();
        // The cast fails at bind time if a caller passed some other type into setData or
        // updateData.
        AstralCollegeBean.Records info = (AstralCollegeBean.Records) data.get(position);
        //绑定数据
        TextView tv_content = itemView.findViewById(R.id.tv_content);
        TextView tv_time = itemView.findViewById(R.id.tv_time);
        ImageFilterView ifv = itemView.findViewById(R.id.ifv);

        tv_content.setText(info.getTitle());
        tv_time.setText(info.getCreatedAt());
        // The same drawable is passed for both of the first two resource arguments.
        GlideUtils.getInstance().loadRoundCircleImage(mContext, R.drawable.icon_top_up, R.drawable.icon_top_up, info.getImage(), ifv, 2);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; taps do nothing until setOnItemClickListener has been
                // called.
                if (listener != null) {
                    listener.onItemClick(info.getId());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int id);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
