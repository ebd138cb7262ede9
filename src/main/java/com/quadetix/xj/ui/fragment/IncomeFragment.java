/*
 * Shows a fund's detail rows and its protocol list, filled from an EventBus message rather than
 * from a request of its own. initView wraps each included row in a DetailHolder, labels it, sets
 * up the protocol list and registers for events; onDestroyView unregisters, so events are handled
 * only while a view exists. An EvCODE_1 message carrying a FundDetailBean fills the row values and
 * updates the protocol list and its section. isLongInvestment returns true, so the schedule, plan
 * total, remaining, hosting, date and end-date rows are hidden, though they are still filled.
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

public class IncomeFragment extends BaseFragment {
    /**
     * Last fund detail received; each EvCODE_1 message replaces it.
     */
    private FundDetailBean bean;

    /**
     * 进度
     */
    private DetailHolder ic_schedule;

    /**
     * 计划总额
     */
    private DetailHolder ic_plan_sun;

    /**
     * 剩余
     */
    private DetailHolder ic_remaining_sun;

    /**
     * 收益方式
     */
    private DetailHolder ic_the_way;

    /**
     * 限定频次
     */
    private DetailHolder ic_frequency;

    /**
     * 托管方
     */
    private DetailHolder ic_hosting;

    /**
     * 起投
     */
    private DetailHolder ic_code;

    /**
     * 产品分类
     */
    private DetailHolder ic_type;

    /**
     * 上架日期
     */
    private DetailHolder ic_date;

    /**
     * 到期日
     */
    private DetailHolder ic_end_date;

    private WebView webView;

    private SimpleListAdapter adapter;

    private boolean type;

    private int currentType = 0;

    private LinearLayout ll_xy;

    private RecyclerView rc_view;

    private String lineUrl;

    public static IncomeFragment newInstance(boolean currentType) {

        Bundle args = new Bundle();
        args.putBoolean("type", false);
        IncomeFragment fragment = new IncomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private AtomicInteger loadCount = new AtomicInteger(1);

    @Override
    public void initView(View mRootView) {

        Bundle arguments = getArguments();

        // currentType comes from the hosting activity's intent extra "type", not from the fragment
        // arguments, and stays 0 when the intent has no extras.
        if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {

            currentType = getActivity().getIntent().getExtras().getInt("type", 0);

        }

        // Each row is an included layout wrapped in a DetailHolder; its label is set here and its
        // value later in onGetMessage.
        View view = mRootView.findViewById(R.id.ic_schedule);
        ic_schedule = new DetailHolder(view);
        ic_schedule.tv_name.setText(R.string.detail_schedule);
        view.setVisibility(isLongInvestment() ? View.GONE : View.VISIBLE);

        View view_plan_sun = mRootView.findViewById(R.id.ic_plan_sun);
        ic_plan_sun = new DetailHolder(view_plan_sun);
        ic_plan_sun.tv_name.setText(R.string.detail_sum);
        view_plan_sun.setVisibility(isLongInvestment() ? View.GONE : View.VISIBLE);

        View view_remaining_sun = mRootView.findViewById(R.id.ic_remaining_sun);
        ic_remaining_sun = new DetailHolder(view_remaining_sun);
        ic_remaining_sun.tv_name.setText(R.string.detail_remaining);
        view_remaining_sun.setVisibility(isLongInvestment() ? View.GONE : View.VISIBLE);

        View view_the_way = mRootView.findViewById(R.id.ic_the_way);
        ic_the_way = new DetailHolder(view_the_way);
        ic_the_way.tv_name.setText(R.string.detail_the_way);

        View view_frequency = mRootView.findViewById(R.id.ic_frequency);
        ic_frequency = new DetailHolder(view_frequency);
        ic_frequency.tv_name.setText(R.string.detail_frequency);

        View view_hosting = mRootView.findViewById(R.id.ic_hosting);
        ic_hosting = new DetailHolder(view_hosting);
        ic_hosting.tv_name.setText(R.string.detail_hosting);
        view_hosting.setVisibility(isLongInvestment() ? View.GONE : View.VISIBLE);

        View view_code = mRootView.findViewById(R.id.ic_type);
        ic_type = new DetailHolder(view_code);
        ic_type.tv_name.setText(R.string.detail_type);

        View view_date = mRootView.findViewById(R.id.ic_date);
        ic_date = new DetailHolder(view_date);
        ic_date.tv_name.setText(R.string.detail_date);
        view_date.setVisibility(isLongInvestment() ? View.GONE : View.VISIBLE);

        View view_ic_end_date = mRootView.findViewById(R.id.ic_end_date);
        ic_end_date = new DetailHolder(view_ic_end_date);
        ic_end_date.tv_name.setText(R.string.in_zmjz);
        view_ic_end_date.setVisibility(isLongInvestment() ? View.GONE : View.VISIBLE);

        ll_xy = mRootView.findViewById(R.id.ll_xy);

        rc_view = mRootView.findViewById(R.id.rc_view);
        rc_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SimpleListAdapter(getActivity(), LCAction.FUND_PROTOCOL);
        rc_view.setAdapter(adapter);

        // Registered once per view creation and unregistered in onDestroyView; EventBus rejects a
        // second register of an object that is already registered, so the two calls must stay
        // paired.
        EventBus.getDefault().register(this);
        initListener();

        initWebView();
    }

    private void initListener() {
        // The adapter hands back the item as an Object, and it is cast to ContentsBean, so the
        // list must hold only that type, as the setData call in onGetMessage supplies.
        adapter.setOnClickListener((position, data) -> {
            FundDetailBean.DataBean.ContentsBean contentsBean = (FundDetailBean.DataBean.ContentsBean) data;
            WebViewActivity.openAction(getActivity(), contentsBean.getContent(), contentsBean.getTitle(), true);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it writes to views, and messages with any other code are
     * ignored. message.object must be a FundDetailBean with non-null data, or the cast or the
     * getData calls throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMessage message) {
        if (message.code == LCAction.EvCODE_1) {
            bean = (FundDetailBean) message.object;
            FundDetailBean.DataBean data = bean.getData();

            // The percent sign is passed as an argument instead of being written into the pattern,
            // where it would need escaping as "%%"; a progress of 35 shows as "35%".
            ic_schedule.tv_value.setText(String.format("%1$s%2$s", data.getProgress(), "%"));

            ic_plan_sun.tv_value.setText(String.format("%1$s%2$s", data.getCapacity(), getString(R.string.yuan)));

            // Remaining is capacity minus positions, both parsed as floats by Converter; for
            // capacity 1000 and positions 250 the difference 750 is formatted by formatDouble and
            // followed by the yuan string.
            String remaining_sun = Converter.formatDouble(Converter.getAsFloat(data.getCapacity()) - Converter.getAsFloat(data.getPositions()));
            ic_remaining_sun.tv_value.setText(String.format("%1$s%2$s", remaining_sun, getString(R.string.yuan)));

            ic_the_way.tv_value.setText(TextUtils.isEmpty(data.shouyiMethod) ? "" : data.shouyiMethod);

            // A limit of 0 shows the ci_1 string; any other value n shows n followed by the ci
            // string, so 3 gives "3" plus ci.
            ic_frequency.tv_value.setText(data.getRulelimit() == 0 ? getString(R.string.ci_1) : String.valueOf(data.getRulelimit()) + getString(R.string.ci));

            ic_hosting.tv_value.setText(data.getCompany());

            ic_type.tv_value.setText(bean.getData().getTags());

            // An empty creation date shows blank rather than being passed to substring.
            if (TextUtils.isEmpty(data.getCreatedat())) {
                ic_date.tv_value.setText("");
            } else {
                // Keeps only the first ten characters of the creation value.
                ic_date.tv_value.setText(StringUtils.substring(data.getCreatedat(), 0, 10));
            }

            // An empty end date shows the mcjz string instead.
            ic_end_date.tv_value.setText(StringUtils.isStrEmpty(data.getRecenddate_x()) ? getString(R.string.mcjz) : data.getRecenddate_x());

            // getContents() must not be null. ll_xy is hidden when there are no contents and shown
            // again when a later event has some.
            if (data.getContents().isEmpty()) {
                ll_xy.setVisibility(View.GONE);
            } else {
                ll_xy.setVisibility(View.VISIBLE);
            }

            // The adapter receives the contents list on every event, including an empty one.
            adapter.setData(data.getContents());
        }
    }

    private void initWebView() {
    }

    private boolean isLongInvestment() {
        return true;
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
}
