/*
 * Lists investment records, one item_investment row each, showing title, rate, period and minimum
 * amount. Here updateData replaces the list and setData appends to it. Both return early on null
 * or empty input, so neither one can clear the list. A tap passes the record's id to an optional
 * listener, and the divider under the last row is hidden.
 */
package com.quadetix.xj.adapteritem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.holder.ItemBaseHolder;
import com.quadetix.xj.bean.LongInvestmentBean;
import com.quadetix.xj.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeInvestmentAdapter extends RecyclerView.Adapter<ItemBaseHolder> {
    private final Context mContext;

    private final List<LongInvestmentBean.DataBean.RecordsBean> data;

    private final LayoutInflater inflater;

    public HomeInvestmentAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        data = new ArrayList();
    }

    /**
     * Replaces every item with the new ones. Empty input keeps the old items rather than clearing
     * them.
     */
    public void updateData(List<LongInvestmentBean.DataBean.RecordsBean> listBeans) {
        if (listBeans == null || listBeans.isEmpty()) {
            return;
        }
        this.data.clear();
        this.data.addAll(listBeans);
        this.notifyDataSetChanged();
    }

    /**
     * Appends after the current items. The whole list is then redrawn, not only the new rows.
     */
    public void setData(List<LongInvestmentBean.DataBean.RecordsBean> listBeans) {
        if (listBeans == null || listBeans.isEmpty()) {
            return;
        }
        this.data.addAll(listBeans);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_investment, parent, false);
        return new ItemBaseHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemBaseHolder holder, int position) {
        LongInvestmentBean.DataBean.RecordsBean recordsBean = data.get(position);
        View contentView = holder.getView();
        TextView tvName = contentView.findViewById(R.id.tv_name);
        tvName.setText(recordsBean.getTitle());
        TextView tvRate = contentView.findViewById(R.id.rv_rate);
        // Shows the rate with a percent sign appended, so 5.2 becomes "5.2%".
        tvRate.setText(recordsBean.getRulerate() + "%");
        TextView tbTime = contentView.findViewById(R.id.tb_time);
        // The period is its length followed by the unit text that StringUtils.getDataType returns
        // for the period type code.
        tbTime.setText(String.format("%1$s%2$s", recordsBean.getRuleperiodlen(), StringUtils.getDataType(mContext, recordsBean.getRuleperiodtype())));
        TextView tvCondition = contentView.findViewById(R.id.tv_condition);
        // Joins the home_1 string, the minimum amount and the yuan string into one text.
        tvCondition.setText(String.format("%1$s%2$s%3$s", mContext.getString(R.string.home_1), recordsBean.getRuleminmoney(), mContext.getString(R.string.yuan)));
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; until one is set, taps do nothing.
                if (listener != null) {
                    listener.onClick(recordsBean.getId());
                }
            }
        });
        // no divider below the last item
        if (data.size() - 1 == position) {
            View line = contentView.findViewById(R.id.v_line);
            line.setVisibility(View.GONE);
        } else {
            // Both branches are needed because rows are recycled. A view bound as the last row can
            // later show a middle row, and after an append the old last row is rebound with its
            // divider visible again.
            View line = contentView.findViewById(R.id.v_line);
            line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onClick(int id);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
