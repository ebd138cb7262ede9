/*
 * Lists mall goods, one item_mall_layout row per MallBean record. Each row shows image, title,
 * points cost, exchange count and a struck-through price. setData appends and updateData replaces,
 * and both skip null or empty input, so clearData is the only way to empty the list. A tap passes
 * both the adapter position and the record id to the listener set through setOnItemClickListener.
 */
package com.quadetix.xj.adapteritem;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.R;
import com.quadetix.xj.bean.MallBean;
import com.quadetix.xj.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<MallBean.DataBean.RecordsBean> data;

    private final Context mContext;

    private final LayoutInflater inflater;

    public MallAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        data = new ArrayList();
    }

    /**
     * Appends after the current items. Null or empty input returns early with no redraw.
     */
    public void setData(List<MallBean.DataBean.RecordsBean> _data) {
        if (this.data == null || _data == null) {
            return;
        }
        if (_data.isEmpty()) {
            return;
        }
        data.addAll(_data);
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the items. Empty input keeps the current ones, so clearData is needed to show an
     * empty list.
     */
    public void updateData(List<MallBean.DataBean.RecordsBean> _data) {
        if (this.data == null || _data == null) {
            return;
        }
        if (_data.isEmpty()) {
            return;
        }
        data.clear();
        data.addAll(_data);
        this.notifyDataSetChanged();
    }

    /**
     * Empties the list and redraws, with no check on input.
     */
    public void clearData() {
        data.clear();
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = inflater.inflate(R.layout.item_mall_layout, parent, false);

        return new ViewHolder(inflate);
    }

    private OnItemClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder class.
        ViewHolder viewHolder = (ViewHolder) holder;

        MallBean.DataBean.RecordsBean recordsBean = data.get(position);

        GlideUtils.getInstance().loadImage(mContext, recordsBean.getImage(), viewHolder.iv_img);

        viewHolder.tv_desc.setText(recordsBean.getTitle());
        // The points text is the integral value followed by the mall_jf string.
        viewHolder.tv_integral.setText(String.format("%1$s%2$s",recordsBean.getIntegral(), mContext.getString(R.string.mall_jf)));
        // mall_dh is a format string whose placeholder is filled with the record's changeCnt.
        viewHolder.tv_change_cnt.setText(String.format(mContext.getString(R.string.mall_dh), recordsBean.changeCnt));
        viewHolder.getView().setOnClickListener(view -> {
            // position is captured when the row is bound. Every change here calls
            // notifyDataSetChanged, which rebinds all rows, so the captured value stays current.
            listener.onClick(position, recordsBean.getId());
        });
        // mall_scj is a format string filled with the price. The next line's setFlags replaces all
        // paint flags with strike-through plus anti-alias on every bind.
        viewHolder.tvInvalid.setText(String.format(mContext.getString(R.string.mall_scj),recordsBean.getPrice()));
        // struck-through original price
        viewHolder.tvInvalid.getPaint().setFlags (Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Inner holder that looks its views up once. It keeps its own reference to the row view, which
     * getView returns for the click handler.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        TextView tv_desc;
        TextView tv_integral;
        TextView tv_change_cnt;
        TextView tvInvalid;

        private View itemView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_integral = itemView.findViewById(R.id.tv_integral);
            tv_change_cnt = itemView.findViewById(R.id.tv_change_cnt);
            tvInvalid = itemView.findViewById(R.id.tv_price_invalid);
            this.itemView = itemView;
        }

        public View getView() {
            return itemView;
        }
    }

    /**
     * Receives the adapter position and the record id of the tapped item.
     */
    public interface OnItemClickListener {
        void onClick(int position, int id);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
