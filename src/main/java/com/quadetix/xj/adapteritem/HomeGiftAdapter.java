/*
 * Shows gift items from an untyped list, one include_home_item row each, with image, title, points
 * and price. setData replaces the contents and updateData appends to them. Both ignore null or
 * empty input and redraw the whole list. The item width is worked out once, on the first
 * onCreateViewHolder call, and reused for every later row. A tap passes the item's id to the
 * listener set through setOnItemClickListener.
 */
package com.quadetix.xj.adapteritem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.azhon.appupdate.utils.DensityUtil;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.holder.ItemBaseHolder;
import com.quadetix.xj.bean.HomeGiftBean;
import com.quadetix.xj.utils.GlideUtils;
import com.quadetix.xj.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeGiftAdapter extends RecyclerView.Adapter<ItemBaseHolder> {
    /**
     * Raw list: onBindViewHolder casts every element to HomeGiftBean.DataBean, so only those may
     * be put in.
     */
    private final List data;

    private final Context mContext;
    /**
     * Item width in pixels, shared by all rows; zero means it has not been computed yet.
     */
    private int width;
    private int metricsWidth;

    public HomeGiftAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        data = new ArrayList();
    }

    private final LayoutInflater inflater;

    /**
     * Replaces the items. The field is final and set in the constructor, so the first null check
     * always passes. An empty list returns early and keeps the current items instead of clearing
     * them.
     */
    public void setData(List _data) {
        if (this.data != null && _data != null) {
            if (_data.isEmpty()) {
                return;
            }
            this.data.clear();
            this.data.addAll(_data);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Appends after the existing items. Null or empty input changes nothing and triggers no
     * redraw.
     */
    public void updateData(List _data) {
        if (this.data != null && _data != null) {
            if (!_data.isEmpty()) {
                this.data.addAll(_data);
                this.notifyDataSetChanged();
            }
        }
    }

    @NonNull
    @Override
    public ItemBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.include_home_item, parent, false);

        // three items across the screen width
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        // Runs once per adapter. With a 1080 px screen and a density of 3, the 48 dp padding is
        // 144 px, so each item is (1080 - 144) / 3 = 312 px; integer division drops any remainder.
        if (width == 0) {
            metricsWidth = ScreenUtils.getMetricsWidth(mContext);
            int paddingH = DensityUtil.dip2px(mContext, 24+24);
            width = (metricsWidth - paddingH) / 3;
        }
        layoutParams.width = width;
        inflate.setLayoutParams(layoutParams);

        return new ItemBaseHolder(inflate);
    }

    private OnItemClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull ItemBaseHolder holder, int position) {

        View contentView = holder.getView();
        // The cast holds only if the caller filled the list with HomeGiftBean.DataBean items.
        HomeGiftBean.DataBean dataBean = (HomeGiftBean.DataBean) data.get(position);
        ImageView mallImage = contentView.findViewById(R.id.iv_img);

        GlideUtils.getInstance().loadRoundCircleImage(mContext, dataBean.getImage(), mallImage, 45);
        TextView itemName = contentView.findViewById(R.id.iv_name);
        itemName.setText(dataBean.getTitle());

        TextView tvAmount = contentView.findViewById(R.id.tv_amount);
        // The points text is the integral value followed by the home2 string; the price text is
        // the home3 string followed by the price.
        tvAmount.setText(String.format("%1$s%2$s", dataBean.getIntegral(), mContext.getString(R.string.home2)));
        TextView tv_price = contentView.findViewById(R.id.tv_price);
        tv_price.setText(String.format("%1$s%2$s", mContext.getString(R.string.home3), dataBean.getPrice()));

        contentView.setOnClickListener(view -> {
            listener.onClick(dataBean.getId());
        });
        // Even positions get the first item and button backgrounds and odd positions the second,
        // so neighbouring items alternate. Both branches set both views because a recycled row
        // keeps whatever backgrounds it last had.
        if (position % 2 == 0) {
            contentView.findViewById(R.id.ll_root).setBackgroundResource(R.drawable.home_mall_item_bg_1);
            contentView.findViewById(R.id.tv_amount).setBackgroundResource(R.drawable.home_mall_btn_1);
        } else {
            contentView.findViewById(R.id.ll_root).setBackgroundResource(R.drawable.home_mall_item_bg_2);
            contentView.findViewById(R.id.tv_amount).setBackgroundResource(R.drawable.home_mall_btn_2);
        }

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Receives the id of the tapped gift.
     */
    public interface OnItemClickListener {
        void onClick(int id);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
