/*
 * Binds order records for two kinds of purchase and switches labels and visibility on orderType,
 * where 1 is a regular purchase and anything else a group purchase. The progress bar shows the
 * sold amount, count minus left, out of count. No timer is started here. destroy only removes
 * queued handler messages and stops a timer if one is set, and updateData calls it before
 * replacing the list. A bind with a non-empty payload leaves the item as it is.
 */
package com.quadetix.xj.adapteritem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.holder.ItemBaseHolder;
import com.quadetix.xj.bean.GroupBuyBean;
import com.quadetix.xj.customize.ProgressViewTest;
import com.quadetix.xj.utils.ProjectPeriodUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GroupBuyListAdapter extends RecyclerView.Adapter<ItemBaseHolder> {
    /**
     * Final list edited only from adapter methods; unlike the fund list it is not locked, since no
     * timer task reads it here.
     */
    private final List<GroupBuyBean.DataBean.RecordsBean> data = new ArrayList<>();

    private final LayoutInflater inflater;
    private final Context mContext;
    private OnItemClickListener listener;
    private View.OnClickListener clickListener;
    private Handler mHandler;
    private Timer timer;
    private TimerTask timerTask;

    public GroupBuyListAdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(this.mContext);
        mHandler = new Handler(Looper.getMainLooper()) {
            @SuppressLint("HandlerLeak")
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    notifyItemChanged(msg.arg1, "update-time");
                }
            }
        };
    }

    /**
     * Empties the list and redraws, e.g. before a fresh load.
     */
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends a further page; null or empty input is ignored and nothing redraws.
     */
    public void setData(List<GroupBuyBean.DataBean.RecordsBean> data) {
        if (data != null && !data.isEmpty()) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void updateData(List<GroupBuyBean.DataBean.RecordsBean> data) {
        destroy(); // 销毁前一次定时任务

        // The old records are replaced only when the new list is non-empty; null or empty input
        // keeps them.
        if (this.data != null && data != null && !data.isEmpty()) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public List<GroupBuyBean.DataBean.RecordsBean> getData() {
        return data;
    }

    @Override
    public ItemBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemBaseHolder(inflater.inflate(R.layout.item_group_buy_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemBaseHolder holder, int position, @NonNull List<Object> payloads) {
        // Only a payload-free bind redraws the item; with a payload the views keep what they show.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemBaseHolder holder, int position) {
        setItemData(holder.getView(), data.get(position));
    }


    /**
     * 绘制itemView
     *
     * @param view itemView
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    private void setItemData(View view, GroupBuyBean.DataBean.RecordsBean data1) {
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(data1.pjName);
        // 利率
        TextView tvInterest = view.findViewById(R.id.tv_interest);
        tvInterest.setText(String.format("%1$s%2$s", data1.ruleRate, "%"));
        // 加成
        TextView tvJc = view.findViewById(R.id.tv_jc);
        TextView tvPublishName = view.findViewById(R.id.tv_rate);
        // 期限
        TextView tvDate = view.findViewById(R.id.tv_publish_name);
        tvDate.setText(ProjectPeriodUtil.getDateDesc(data1.ruleperiodtype, data1.rulePeriodLen));
        // 单号
        TextView tvOrderNo = view.findViewById(R.id.tv_order_no);
        tvOrderNo.setText(mContext.getString(R.string.order1) + data1.orderNo);
        TextView tvOrderNoGroup = view.findViewById(R.id.tv_order_no_group);
        tvOrderNoGroup.setText(mContext.getString(R.string.order2) + data1.orderNo);
        TextView ivBuyType = view.findViewById(R.id.iv_buy_type);

        if (data1.orderType == 1) {
            // 普购
            tvJc.setVisibility(View.GONE);
            tvPublishName.setText(mContext.getResources().getString(R.string.found_rate));
            view.findViewById(R.id.ll_create_level).setVisibility(View.GONE);
            view.findViewById(R.id.ll_group_level).setVisibility(View.GONE);
            tvOrderNoGroup.setVisibility(View.GONE);
            tvOrderNo.setVisibility(View.VISIBLE);
            ivBuyType.setText(R.string.order3);
            // 价格
            TextView tvStart = view.findViewById(R.id.tv_start);
            tvStart.setText(String.format("%1$s%2$s%3$s", mContext.getString(R.string.order4), data1.price, mContext.getString(R.string.yuan)));

        } else {
            // 团购
            tvJc.setVisibility(View.VISIBLE);
            // The addition rate gets a leading "+" and a trailing "%", e.g. 2.5 becomes "+2.5%".
            tvJc.setText(String.format("+%1$s%2$s", data1.additionRate, "%"));
            tvPublishName.setText(mContext.getResources().getString(R.string.group_jc));

            // 文字
            TextView tvLevel1 = view.findViewById(R.id.tv_create_level);
            // Formatting with %1$s turns the value into text whatever its type, so a number is
            // never passed to setText(int) and taken as a string resource id.
            tvLevel1.setText(String.format("%1$s", data1.founderVip));
            TextView tvLevel2 = view.findViewById(R.id.tv_group_level);
            tvLevel2.setText(String.format("%1$s", data1.buyVip));
            view.findViewById(R.id.ll_create_level).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_group_level).setVisibility(View.VISIBLE);
            tvOrderNoGroup.setVisibility(View.VISIBLE);
            tvOrderNo.setVisibility(View.GONE);
            ivBuyType.setText(R.string.tg1);
            // 价格
            TextView tvStart = view.findViewById(R.id.tv_start);
            tvStart.setText(String.format("%1$s%2$s%3$s", mContext.getString(R.string.tg2), data1.price, mContext.getString(R.string.yuan)));
        }


        ConstraintLayout llSchedule = view.findViewById(R.id.cs_schedule);
        ProgressViewTest progressView = view.findViewById(R.id.progressBar);
        TextView tvTotal = view.findViewById(R.id.tv_total);
        TextView tvCutoff = view.findViewById(R.id.tv_cutoff);
        // Remaining quantity is inserted into the sy1 string resource.
        tvCutoff.setText(String.format(mContext.getString(R.string.sy1), data1.left));
        // 设置进度条
        setProgress(progressView, tvTotal, data1);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap reports whether the order is a regular purchase, along with the project
                // id and order number.
                listener.onClick(data1.orderType == 1, data1.pjId, data1.orderNo);
            }
        });
    }


    /**
     * 显示进度条
     *
     * @param progressView   View
     * @param tvTotalProgess View
     */
    @SuppressLint("SetTextI18n")
    private void setProgress(ProgressViewTest progressView, TextView tvTotalProgess, GroupBuyBean.DataBean.RecordsBean data) {
        // Bar maximum is the total count and its position the sold amount. For example, count 10
        // and left 3 put the bar at 7 of 10, and the ff string is formatted with 7 and 10.
        progressView.setMaxCount(data.count);
        int progress = data.count - data.left;
        progressView.setCurrentCount(data.count - data.left);
        tvTotalProgess.setText(String.format(mContext.getString(R.string.ff), progress, data.count));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Drops queued what 1 messages, then cancels, purges and clears the timer if one is set.
     */
    public void destroy() {
        if (mHandler != null) mHandler.removeMessages(1);
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * Cancels and purges without clearing the field; it needs a non-null timer.
     */
    private void timerCancel() {
        timer.cancel();
        timer.purge();
    }

    public interface OnItemClickListener {
        /**
         * isNor is true when orderType is 1.
         */
        void onClick(boolean isNor,int pjId,String orderNo);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setBuyListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
