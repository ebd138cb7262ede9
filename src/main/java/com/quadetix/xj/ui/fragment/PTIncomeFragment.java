/*
 * Shows fund detail fields as labelled rows, plus a list of protocol entries, filled from a
 * FundDetailBean that arrives over EventBus rather than being fetched here. initView builds a
 * DetailHolder for each row, sets its label, creates the SimpleListAdapter and registers for
 * events, and onDestroyView unregisters, so events are received only while the view exists.
 * onGetMessage handles messages whose code is LCAction.EvCODE_1: it writes each value into its row
 * and hands the contents list to the adapter. Because isLongInvestment returns true, the schedule,
 * planned sum, remaining sum, hosting, date and end-date rows are set GONE, leaving the way,
 * frequency and type rows visible. Tapping a protocol entry opens WebViewActivity with that
 * entry's content and title.
 */
package com.quadetix.xj.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.SimpleListAdapter;
import com.quadetix.xj.adapteritem.holder.DetailHolder;
import com.quadetix.xj.application.LCAction;
import com.quadetix.xj.base.BaseFragment;
import com.quadetix.xj.bean.EventBusMessage;
import com.quadetix.xj.bean.FundDetailBean;
import com.quadetix.xj.ui.activity.WebViewActivity;
import com.quadetix.xj.utils.Converter;
import com.quadetix.xj.utils.StringUtils;

import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PTIncomeFragment extends BaseFragment {

    private DetailHolder ic_schedule, ic_plan_sun, ic_remaining_sun, ic_the_way, ic_frequency, ic_hosting, ic_type, ic_date,ic_end_date;
    private RecyclerView rc_view;
    private SimpleListAdapter adapter;
    private boolean type;
    private LinearLayout ll_xy;
    private FundDetailBean bean;
    private WebView webView;
    private String lineUrl;
    private int currentType = 0;
    private AtomicInteger loadCount = new AtomicInteger(1);


    public static PTIncomeFragment newInstance(boolean type) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", false);
        PTIncomeFragment fragment = new PTIncomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View mContentView) {
        getArguments();
        currentType = 0;
        View schedule = mContentView.findViewById(R.id.ic_schedule);
        ic_schedule = new DetailHolder(schedule);
        ic_schedule.tv_name.setText(R.string.detail_schedule);
        schedule.setVisibility(isLongInvestment() ? View.GONE : View.VISIBLE);
        View plan_sun = mContentView.findViewById(R.id.ic_plan_sun);
        ic_plan_sun = new DetailHolder(plan_sun);
        ic_plan_sun.tv_name.setText(R.string.detail_sum);
        plan_sun.setVisibility(isLongInvestment() ? View.GONE : View.VISIBLE);
        View remaining_sun = mContentView.findViewById(R.id.ic_remaining_sun);
        ic_remaining_sun = new DetailHolder(remaining_sun);
        ic_remaining_sun.tv_name.setText(R.string.detail_remaining);
        remaining_sun.setVisibility(isLongInvestment() ? View.GONE : View.VISIBLE);
        View the_way = mContentView.findViewById(R.id.ic_the_way);
        ic_the_way = new DetailHolder(the_way);
        ic_the_way.tv_name.setText(R.string.detail_the_way);
        View frequency = mContentView.findViewById(R.id.ic_frequency);
        ic_frequency = new DetailHolder(frequency);
        ic_frequency.tv_name.setText(R.string.detail_frequency);
        View hosting = mContentView.findViewById(R.id.ic_hosting);
        ic_hosting = new DetailHolder(hosting);
        ic_hosting.tv_name.setText(R.string.detail_hosting);
        hosting.setVisibility(isLongInvestment() ? View.GONE : View.VISIBLE);
        View type = mContentView.findViewById(R.id.ic_type);
        ic_type = new DetailHolder(type);
        ic_type.tv_name.setText(R.string.detail_type);
        View date = mContentView.findViewById(R.id.ic_date);
        ic_date = new DetailHolder(date);
        ic_date.tv_name.setText(R.string.detail_date);
        date.setVisibility(isLongInvestment() ? View.GONE : View.VISIBLE);
        View end_date = mContentView.findViewById(R.id.ic_end_date);
        ic_end_date = new DetailHolder(end_date);
        ic_end_date.tv_name.setText(R.string.in_zmjz);
        end_date.setVisibility(isLongInvestment() ? View.GONE : View.VISIBLE);

        ll_xy = mContentView.findViewById(R.id.ll_xy);
        rc_view = mContentView.findViewById(R.id.rc_view);
        rc_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SimpleListAdapter(getActivity(), LCAction.FUND_PROTOCOL);
        rc_view.setAdapter(adapter);
        // This register is paired with the unregister in onDestroyView; EventBus rejects
        // registering the same subscriber twice, so the two calls must stay balanced each time the
        // view is created and destroyed.
        EventBus.getDefault().register(this);
        initListener();
        initWebView();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_income_layout;
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
    }

    private void initListener() {
        adapter.setOnClickListener(new SimpleListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, Object bean) {
                // The cast relies on the adapter holding only ContentsBean items, which is what
                // onGetMessage passes to setData.
                FundDetailBean.DataBean.ContentsBean rowsBean = (FundDetailBean.DataBean.ContentsBean) bean;
                WebViewActivity.openAction(getActivity(), rowsBean.getContent(),rowsBean.getTitle(),true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering when the view is destroyed stops events from reaching the DetailHolder
        // views after they are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the rows and adapter can be updated
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMessage message) {
        // fund detail data event
        if (message.code == LCAction.EvCODE_1) {
            // The event object is cast to FundDetailBean without a check; the code value is what
            // guarantees its type.
            bean = (FundDetailBean) message.object;
            FundDetailBean.DataBean data = bean.getData();
            // The pattern just joins its two arguments, so a progress of 45 shows as "45%".
            ic_schedule.tv_value.setText(String.format("%1$s%2$s", data.getProgress(), "%"));
            ic_plan_sun.tv_value.setText(String.format("%1$s%2$s", data.getCapacity(), getString(R.string.yuan)));
            // The remaining amount is capacity minus positions, taken as floats; for example 1000
            // and 250 give 750, then formatted by Converter.formatDouble.
            String sun = Converter.formatDouble(Converter.getAsFloat(data.getCapacity()) - Converter.getAsFloat(data.getPositions()));
            ic_remaining_sun.tv_value.setText(String.format("%1$s%2$s", sun, getString(R.string.yuan)));
            ic_the_way.tv_value.setText(TextUtils.isEmpty(data.shouyiMethod) ? "" : data.shouyiMethod);
            // A limit of 0 shows the ci_1 string; otherwise the number is followed by the ci
            // string, for example 3 followed by the ci text.
            ic_frequency.tv_value.setText(data.getRulelimit() == 0 ? getString(R.string.ci_1) : data.getRulelimit() + getString(R.string.ci));
            ic_hosting.tv_value.setText(data.getCompany());
            ic_type.tv_value.setText(bean.getData().getTags());
            // An empty creation date shows blank instead of being passed to substring.
            ic_date.tv_value.setText(TextUtils.isEmpty(data.getCreatedat()) ? "" : StringUtils.substring(data.getCreatedat(), 0, 10));
            // ll_xy is hidden when there are no contents and shown again when a later event has some.
            if (data.getContents().isEmpty()) {
                ll_xy.setVisibility(View.GONE);
            } else {
                ll_xy.setVisibility(View.VISIBLE);
            }
            // An empty end date shows the tip_mcwz text instead of a blank.
            ic_end_date.tv_value.setText(StringUtils.isStrEmpty(data.getRecEndDate()) ? getString(R.string.tip_mcwz) : data.getRecEndDate());
            // Each event replaces the adapter's rows with that event's contents, which are the
            // items the click listener later casts.
            adapter.setData(data.getContents());
        }
    }

    private void initWebView() {
    }

    /**
     * Returns a constant true, which is what hides the rows that initView checks it for.
     */
    private boolean isLongInvestment() {
        return true;
    }

}
