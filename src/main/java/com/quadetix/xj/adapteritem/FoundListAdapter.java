/*
 * Shows fund records in a RecyclerView, each item with title, minimum amount, rate, period,
 * progress bar and a day/hour/minute/second countdown. updateData replaces the list and starts a
 * one-second Timer. On each tick, MyTask runs on the timer thread, recomputes every record's
 * countdown fields from its remaining seconds, and posts the item position to a main-looper
 * Handler. The handler calls notifyItemChanged with an "update-time" payload, so the payload-aware
 * onBindViewHolder rewrites only the four countdown texts instead of rebinding the whole item. The
 * record list is the state shared by both threads; MyTask, setData and updateData lock on it.
 */
package com.quadetix.xj.adapteritem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.holder.ItemBaseHolder;
import com.quadetix.xj.bean.FundListBean;
import com.quadetix.xj.bean.HourMinuteSecondBean;
import com.quadetix.xj.customize.ProgressViewTest;
import com.quadetix.xj.utils.DateUtils;
import com.quadetix.xj.utils.ProjectPeriodUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FoundListAdapter extends RecyclerView.Adapter<ItemBaseHolder> {
    /**
     * Final list that doubles as the lock between the UI thread and the timer thread; getData
     * hands out this same instance, not a copy.
     */
    private final List<FundListBean.DataBean.RecordsBean> data = new ArrayList<>();

    private final LayoutInflater inflater;
    private final Context mContext;
    private OnItemClickListener listener;
    private View.OnClickListener clickListener;
    /**
     * Main-looper handler: a message with what 1 carries an item position in arg1 and turns a
     * timer tick into a partial rebind on the UI thread.
     */
    private Handler mHandler;
    /**
     * Created in updateData and set back to null by destroy, so null means no countdown is
     * running.
     */
    private Timer timer;
    private TimerTask timerTask;

    public FoundListAdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(this.mContext);
        mHandler = new Handler(Looper.getMainLooper()) {
            @SuppressLint("HandlerLeak")
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // A non-null payload makes RecyclerView call the three-argument
                    // onBindViewHolder with a non-empty payload list, which refreshes only the
                    // countdown.
                    notifyItemChanged(msg.arg1, "update-time");
                }
            }
        };
    }

    /**
     * Appends to the current records, as for a further page, without touching the timer; a running
     * MyTask also counts down the appended records because it walks the same list. Null or empty
     * input is ignored and nothing is redrawn.
     */
    public void setData(List<FundListBean.DataBean.RecordsBean> data) {
        if (data != null && !data.isEmpty()) {
            synchronized (this.data) {
                this.data.addAll(data);
            }
            notifyDataSetChanged();
        }
    }

    public void updateData(List<FundListBean.DataBean.RecordsBean> data) {
        // Cancels any earlier timer and drops queued tick messages, so only one timer feeds the
        // handler at a time.
        destroy(); // 销毁前一次定时任务
        // destroy has just set the field to null, so this always builds a fresh Timer, which is
        // needed because a cancelled java.util.Timer cannot schedule again.
        if (timer == null) timer = new Timer();
        timerTask = new MyTask();
        // First tick runs at once (delay 0), then every 1000 ms; the timer starts even when the
        // new list is null or empty, in which case the old records stay and keep counting.
        timer.schedule(timerTask, 0, 1000);
        if (this.data != null && data != null && !data.isEmpty()) {
            synchronized (this.data) {
                this.data.clear();
                this.data.addAll(data);
            }
            notifyDataSetChanged();
        }
    }

    public List<FundListBean.DataBean.RecordsBean> getData() {
        return data;
    }

    @Override
    public ItemBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemBaseHolder(inflater.inflate(R.layout.item_found_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemBaseHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind; otherwise the four countdown views are filled
        // from the fields MyTask last wrote. For example, a tick for index 3 posts arg1 = 3, which
        // leads to notifyItemChanged(3, "update-time") and this branch reading data.get(3).
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            View view = holder.getView();
            TextView ttViewD = view.findViewById(R.id.tt_viewD);
            TextView ttViewH = view.findViewById(R.id.tt_viewH);
            TextView ttViewM = view.findViewById(R.id.tt_viewM);
            TextView ttViewS = view.findViewById(R.id.tt_viewS);
            setTime(data.get(position), ttViewD, ttViewH, ttViewM, ttViewS);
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
    private void setItemData(View view, FundListBean.DataBean.RecordsBean data1) {
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(data1.getTitle());
        TextView tvStart = view.findViewById(R.id.tv_start);
        tvStart.setText(String.format(mContext.getString(R.string.sl1), data1.getRuleminmoney(), mContext.getString(R.string.yuan)));
        TextView tvInterest = view.findViewById(R.id.tv_interest);
        tvInterest.setText(String.format("%1$s%2$s", data1.getRulerate(), "%"));
        TextView tvPublishName = view.findViewById(R.id.tv_publish_name);
        tvPublishName.setText(ProjectPeriodUtil.getDateDesc(data1.getRuleperiodtype(), data1.getRuleperiodlen()));
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView ivBuyType = view.findViewById(R.id.iv_buy_type);
        ImageView ivBuyStop = view.findViewById(R.id.iv_buy_stop);
        ProgressViewTest progressView = view.findViewById(R.id.progressBar);
        TextView tvTotal = view.findViewById(R.id.tv_total);
        RelativeLayout rlRervation = view.findViewById(R.id.rl_reservation);
        LinearLayout llRervation = view.findViewById(R.id.ll_reservation);
        TextView ttViewH = view.findViewById(R.id.tt_viewH);
        TextView ttViewM = view.findViewById(R.id.tt_viewM);
        TextView ttViewD = view.findViewById(R.id.tt_viewD);
        TextView ttViewS = view.findViewById(R.id.tt_viewS);
        TextView tvHaveSale = view.findViewById(R.id.tv_have_sale);
        // 倒计时默认显示00
        ttViewD.setText("00");
        ttViewH.setText("00");
        ttViewM.setText("00");
        ttViewS.setText("00");
        // The progress is truncated to an int for the sold-out check, so 99.9 becomes 99 and the
        // item stays on sale; only values from 100 up to just below 101 count as 100.
        int progress = new BigDecimal(data1.getProgress()).intValue();
        // 设置进度条
        setProgress(progressView, tvTotal, data1);
        // Reset on every bind because a recycled view may come from a sold-out item that hid it;
        // only the 100 branch hides it again.
        ivBuyType.setVisibility(View.VISIBLE);

        // Four display states: sold out shows the stop mark and hides the buy label and
        // reservation rows; no end date hides the reservation rows and the stop mark; an end date
        // already past shows the reservation rows and the stop mark; a future end date shows the
        // reservation rows without the stop mark.
        if (progress == 100) {
            ivBuyStop.setVisibility(View.VISIBLE);
            ivBuyType.setVisibility(View.GONE);
            llRervation.setVisibility(View.GONE);
            rlRervation.setVisibility(View.GONE);

        } else {
            if (TextUtils.isEmpty(data1.getRecenddate_x())) {
                llRervation.setVisibility(View.GONE);
                rlRervation.setVisibility(View.GONE);
                ivBuyStop.setVisibility(View.GONE);
            } else {
                tvTime.setText(data1.getRecenddate_x());
                // The end-date string is converted by DateUtils.dateToLong and compared with the
                // current wall-clock milliseconds.
                if (DateUtils.dateToLong(data1.getRecenddate_x()) < System.currentTimeMillis()) {
                    llRervation.setVisibility(View.VISIBLE);
                    rlRervation.setVisibility(View.VISIBLE);
                    ivBuyStop.setVisibility(View.VISIBLE);

                } else {
                    llRervation.setVisibility(View.VISIBLE);
                    rlRervation.setVisibility(View.VISIBLE);
                    ivBuyStop.setVisibility(View.GONE);

                }
            }
        }
        // A tap forwards the record id to the listener given to setOnItemClickListener; the field
        // is read at click time, not at bind time.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(data1.getId());
            }
        });
    }


    /**
     * 设置定时器的下架时间
     *
     * @param ttViewD textview day
     * @param ttViewH textview hour
     * @param ttViewM textview minute
     * @param ttViewS textview second
     */
    private void setTime(final FundListBean.DataBean.RecordsBean t, TextView ttViewD, TextView ttViewH, TextView ttViewM, TextView ttViewS) {

        // If all four fields are zero, every text is set to "00".
        int m = t.getMinute();
        int h = t.getHour();
        int s = t.getSecond();
        int d = t.getDay();
        if (m == 0 && h == 0 && s == 0 && d == 0) {
            ttViewD.setText("00");
            ttViewH.setText("00");
            ttViewM.setText("00");
            ttViewS.setText("00");
        } else {
            // Non-zero values are shown without padding, and only an exact zero becomes "00". For
            // example, day 0, hour 5, minute 30, second 7 shows "00", "5", "30", "7".
            String dd = String.valueOf(d);
            if (dd.equals("0")) dd = "00";
            ttViewD.setText(dd);
            String hh = String.valueOf(h);
            if (hh.equals("0")) hh = "00";
            ttViewH.setText(hh);
            String mm = String.valueOf(m);
            if (mm.equals("0")) mm = "00";
            ttViewM.setText(mm);
            String ss = String.valueOf(s);
            if (ss.equals("0")) ss = "00";
            ttViewS.setText(ss);
        }
    }


    /**
     * 显示进度条
     *
     * @param progressView   View
     * @param tvTotalProgess View
     */
    @SuppressLint("SetTextI18n")
    private void setProgress(ProgressViewTest progressView, TextView tvTotalProgess, FundListBean.DataBean.RecordsBean data) {
        // With a maximum of 100 the bar is read as a percentage.
        progressView.setMaxCount(100);
        float progress = data.getProgress();
        // Values above 0 and below 5 are raised to 5 so a small share stays visible, e.g. 2.3 is
        // drawn and labelled as 5.0; 0 and values from 5 up pass unchanged.
        if (progress > 0f && progress < 5f) {
            progress = 5.0f;
        }
        progressView.setCurrentCount(progress);
        Log.d("progress", "current progress is :" + progress);
        // Concatenation uses the float's own string form, so 37.5 shows "37.5%" and 5 shows
        // "5.0%".
        tvTotalProgess.setText(progress + "%");
    }

    @Override
    public int getItemCount() {
        // The field is initialised at declaration and final, so the count is simply the list size.
        return data == null ? 0 : data.size();
    }

    /**
     * Removes queued what 1 messages so no stale positions arrive after the list is replaced. It
     * then cancels and purges the timer and clears the field so the next updateData creates a new
     * one.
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
     * Runs on the Timer's background thread once per second and holds the list lock for the whole
     * pass, so setData and updateData cannot change the list mid-loop. The bean itself holds the
     * countdown state: the remaining seconds returned here are stored back, so the next tick
     * starts from them.
     */
    class MyTask extends TimerTask {
        @Override
        public void run() {
            synchronized (data) {
                // With no records the tick posts nothing.
                if (data.isEmpty()) {
                    return;
                }
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    FundListBean.DataBean.RecordsBean bean = data.get(i);
                    HourMinuteSecondBean timeBean = ProjectPeriodUtil.calculateCountDownTime(bean.getRemainSeconds());
                    bean.setDay(timeBean.getDay());
                    bean.setMinute(timeBean.getMinute());
                    bean.setHour(timeBean.getHour());
                    bean.setSecond(timeBean.getSecond());
                    bean.setRemainSeconds(timeBean.getRemainSeconds());
                    // obtainMessage reuses a pooled Message; one message per record per tick, with
                    // the index in arg1 so the handler can target that item.
                    Message msg = mHandler.obtainMessage(1);
                    msg.arg1 = i;
                    mHandler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * Cancels and purges the timer but, unlike destroy, leaves the field set; it needs a non-null
     * timer.
     */
    private void timerCancel() {
        timer.cancel();
        timer.purge();
    }

    /**
     * Receives the id of the tapped record.
     */
    public interface OnItemClickListener {
        void onClick(int productId);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setBuyListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
