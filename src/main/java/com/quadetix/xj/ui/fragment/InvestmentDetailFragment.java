/*
 * Shows the details of one investment: eight labelled rows at the top and a list of profit entries
 * below. initView reads the id argument, finds the views and labels the rows through setHead;
 * doBusiness then attaches the list adapter. Values arrive only through notifyData, which passes
 * the bean to setData to fill the rows and hand the profit list to the adapter.
 */
package com.quadetix.xj.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.InvestementDetailAdapter;
import com.quadetix.xj.adapteritem.holder.DetailHolder;
import com.quadetix.xj.base.BaseFragment;
import com.quadetix.xj.bean.InvestmentBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class InvestmentDetailFragment extends BaseFragment  {

    private LinearLayout ll_rv_title;
    private View    icLayout;
    private SwipeRecyclerView sr_view;
    private InvestementDetailAdapter adapter;

    private boolean isHead = false;

    private DetailHolder ic_title;
    private DetailHolder ic_amount;
    private DetailHolder ic_cycle;
    private DetailHolder ic_income;
    private DetailHolder ic_time;
    private DetailHolder ic_time2;
    private DetailHolder ic_time3;
    private DetailHolder ic_the_way;
    private View rootView;
    private int id;

    /**
     * The id travels in the arguments, which the framework restores when it re-creates the
     * fragment.
     */
    public static InvestmentDetailFragment newInstance(int id){
        Bundle bundle = new Bundle();
        bundle.putInt("id",id);
        InvestmentDetailFragment fragment = new InvestmentDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Needs both initView and doBusiness to have run, since setData writes into the row holders
     * and the adapter.
     */
    public void notifyData(InvestmentBean investmentBean){
        setData(investmentBean);
    }

    @Override
    public void initView(View view) {
        rootView = view;
        Bundle bundle = getArguments();
        if (bundle!=null){
            id = bundle.getInt("id",0);
        }
        icLayout = view.findViewById(R.id.ic_rv_title);
        ll_rv_title = view.findViewById(R.id.ll_rv_title);
        sr_view = view.findViewById(R.id.sr_view);
        sr_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        sr_view.loadMoreFinish(false, true);

        // setHead reads its rows from rootView, so rootView must be assigned first, as it is
        // above.
        setHead();

        icLayout.setVisibility(View.VISIBLE);
        ll_rv_title.setVisibility(View.VISIBLE);
        sr_view.setVisibility(View.VISIBLE);
    }


    private void setHead() {

        // Each row is an included layout wrapped in a DetailHolder, which exposes a label view
        // tv_name and a value view tv_value.
        ic_title = new DetailHolder(rootView.findViewById(R.id.ic_title));
        ic_amount = new DetailHolder(rootView.findViewById(R.id.ic_amount));
        ic_cycle = new DetailHolder(rootView.findViewById(R.id.ic_cycle));
        ic_income = new DetailHolder(rootView.findViewById(R.id.ic_income));
        ic_time = new DetailHolder(rootView.findViewById(R.id.ic_time));
        ic_time2 = new DetailHolder(rootView.findViewById(R.id.ic_time2));
        ic_time3 = new DetailHolder(rootView.findViewById(R.id.ic_time3));
        ic_the_way = new DetailHolder(rootView.findViewById(R.id.ic_the_way));


        // Labels are fixed here once; setData only ever writes tv_value.
        ic_title.tv_name.setText(R.string.mill_name);
        ic_amount.tv_name.setText(R.string.records_amount);
        ic_cycle.tv_name.setText(R.string.records_cycle);
        ic_income.tv_name.setText(R.string.records_expected);
        ic_time.tv_name.setText(R.string.records_investment_time);
        ic_time2.tv_name.setText(R.string.records_maturity_time);
        ic_time3.tv_name.setText(R.string.mqcc);
        ic_the_way.tv_name.setText(R.string.cclx);

    }

    @Override
    public void doBusiness(Context mContext) {
        adapter = new InvestementDetailAdapter(getActivity());
        sr_view.setAdapter(adapter);
    }


    private void setData(InvestmentBean bean){
        // A null bean, or one without data, leaves every row and the list unchanged.
        if (bean !=null && bean.getData()!=null){

            ic_title.tv_value.setText(bean.getData().projectTitle);
            // The amount and the expected profit get a fixed unit suffix appended; the other
            // values are shown as the server sends them.
            ic_amount.tv_value.setText(bean.getData().getAmount()+ "USDT");
            ic_cycle.tv_value.setText(bean.getData().periodDesc);
            ic_income.tv_value.setText(bean.getData().getExpectProfit()+ "FIL");
            ic_time.tv_value.setText(bean.getData().getCreatedAt());
            ic_time2.tv_value.setText(bean.getData().endAt);
            ic_time3.tv_value.setText(bean.getData().everyDayProfit);
            ic_the_way.tv_value.setText(bean.getData().profitMethod);
            adapter.setData(bean.getData().profitsList);
        }
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_investment_detail_layout;
    }
}
