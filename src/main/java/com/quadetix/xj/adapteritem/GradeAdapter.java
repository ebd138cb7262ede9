/*
 * Lists grade levels, each row showing a level name and its daily bonus, with a coloured
 * background on every other row.
 */
package com.quadetix.xj.adapteritem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.R;
import com.quadetix.xj.bean.GradeBean;

import java.util.ArrayList;

public class GradeAdapter extends RecyclerView.Adapter<GradeAdapter.ViewHolder> {
    private ArrayList<GradeBean.DataBean.LevelsBean> list;
    private Context context;

    public GradeAdapter(Context context, ArrayList<GradeBean.DataBean.LevelsBean> list) {
        // A null list is replaced by an empty one, so getItemCount and binding never meet a null
        // list.
        this.list = list == null ? new ArrayList<>() : list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zzsy, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.tv1.setText(list.get(position).name);
        holder.tv2.setText(list.get(position).dailyBonus);
        // Even positions (0, 2, 4…) get the colour and odd ones clear it; both branches are needed
        // because a recycled row can keep the previous row's background.
        if (position % 2 == 0) {
            holder.ll_layout.setBackgroundColor(context.getResources().getColor(R.color.color_101A34));
        } else {
            holder.ll_layout.setBackground(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the caller's list reference rather than a copy, or an empty list for null, and redraws
     * every row.
     */
    public void setData(ArrayList<GradeBean.DataBean.LevelsBean> list) {
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row views once when the holder is created, so binding does no findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv1, tv2;
        LinearLayout ll_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_layout = itemView.findViewById(R.id.ll_layout);
            tv1 = itemView.findViewById(R.id.tv_grade);
            tv2 = itemView.findViewById(R.id.tv_fh);
        }
    }
}
