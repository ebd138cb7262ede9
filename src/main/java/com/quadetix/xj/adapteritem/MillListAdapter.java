/*
 * Shows HotMillBean.Data offers in a RecyclerView. setData appends a page, updateData replaces the
 * whole contents, and onBindViewHolder formats each offer's period, daily and total output, sold
 * count and prices into its row. When DataUtil.comparison of the copies left with "0" is true, the
 * row shows the sold-out image and a tap gives a toast. Otherwise a tap passes the offer's id to
 * the listener set through setOnItemClickListener.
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
import com.quadetix.xj.bean.HotMillBean;
import com.quadetix.xj.utils.DataUtil;
import com.quadetix.xj.utils.StringUtils;
import com.quadetix.xj.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 热门矿机
 */
public class MillListAdapter extends RecyclerView.Adapter<ItemBaseHolder> {
    private final Context mContext;
    private final LayoutInflater inflater;
    /**
     * Created once in the constructor and only changed in place, so the setters never swap the
     * list object.
     */
    private final List<HotMillBean.Data> data;
    private OnItemClickListener listener;

    public MillListAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        data = new ArrayList<>();
    }

    /**
     * Appends, for paging. A null or empty list is ignored and no refresh happens. Elements have
     * to be HotMillBean.Data, because onBindViewHolder casts them when it reads them.
     */
    public void setData(List list) {
        if(list == null || list.isEmpty())return;
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces every row. A null or empty list leaves the old rows in place, so this method cannot
     * empty the list.
     */
    public void updateData(List list) {
        if(list == null || list.isEmpty())return;
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ItemBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemBaseHolder(inflater.inflate(R.layout.item_view_mill, parent,false));
    }

    @Override
    public void onBindViewHolder(ItemBaseHolder holder, int position) {
        // The row's views are looked up on every bind instead of being kept in the holder.
        View rootView = holder.getView();
        HotMillBean.Data item = data.get(position);
        TextView tvHotMill = rootView.findViewById(R.id.tv_f_mill);
        TextView tvContractPeriod = rootView.findViewById(R.id.tv_contract_period);
        TextView tvDayOutput = rootView.findViewById(R.id.tv_day_output);
        TextView tvDaySum = rootView.findViewById(R.id.tv_day_sum);
        TextView tvDayCny = rootView.findViewById(R.id.tv_day_cny);
        TextView tvTotalSum = rootView.findViewById(R.id.tv_total_sum);
        TextView tvTotalCny = rootView.findViewById(R.id.tv_total_cny);
        TextView tvSoldSum = rootView.findViewById(R.id.tv_sold_sum);
        TextView tvUsdt = rootView.findViewById(R.id.tv_usdt);
        TextView tvCny = rootView.findViewById(R.id.tv_cny);
        ImageFilterView ifvSoldOUt = rootView.findViewById(R.id.ifv);

        tvHotMill.setText(item.getTitle());
        // Joins the period size, a space and the unit label that DataUtil gives for the unit code.
        // For example, a size of 30 gives "30 " followed by that label, which is then put into
        // contract_period.
        tvContractPeriod.setText(StringUtils.strFormat(mContext, R.string.contract_period, item.getRulePeriodSize() + " "+DataUtil.getRulePeriodUnit(mContext,item.getRulePeriodUnit())));
        // The expected-output label depends only on the period unit, not on the size.
        tvDayOutput.setText(StringUtils.strFormat(mContext, R.string.expected_output, DataUtil.getRulePeriod(mContext,item.getRulePeriodUnit())));
        tvDaySum.setText(item.getDayOutPutFIL());
        tvDayCny.setText(StringUtils.strFormat(mContext, R.string.unit_cny,item.getDayOutPutCNY()));
        tvTotalSum.setText(item.getAllOutPutFIL());
        tvTotalCny.setText(StringUtils.strFormat(mContext, R.string.unit_cny,item.getAllOutPutCNY()));
        tvSoldSum.setText(StringUtils.strFormat(mContext, R.string.unit_num,item.getCopiesRight()));
        tvUsdt.setText(item.getCopiesPriceUSDT());
        tvCny.setText(item.getCopiesPriceCNY());
        // Both branches set the visibility because holders are recycled; without the else branch,
        // a row could keep the sold-out badge from a row bound earlier.
        if (DataUtil.comparison(item.getCopiesLeft(),"0")) {
            ifvSoldOUt.setVisibility(View.VISIBLE);
        } else {
            ifvSoldOUt.setVisibility(View.GONE);
        }

        // The listener field is read at click time, so a listener set after binding still gets
        // clicks. A sold-out row only shows the toast and never calls the listener.
        rootView.setOnClickListener(v -> {
            if(DataUtil.comparison(item.getCopiesLeft(),"0")) {
                ToastUtils.showLocCenter(mContext.getString(R.string.kj_ysq_tishi));
            } else {
                if (listener != null) {
                    listener.onItemClick(item.getId());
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
        void onItemClick(int id);
    }
}
