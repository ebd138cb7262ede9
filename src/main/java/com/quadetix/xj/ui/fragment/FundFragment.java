/*
 * Displays pool figures from PoolVM and offers sign-in, hashrate and profit screens plus a VIP
 * action. initView binds the views, creates the view model, observes its two LiveData values and
 * asks for the pool info once; pull-to-refresh asks again. A VIP response shows a toast, turns on
 * the loading indicator and reloads the pool info. The pool-info observer then hides both the
 * loading indicator and the refresh spinner.
 */
package com.quadetix.xj.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseFragment;
import com.quadetix.xj.bean.PoolInfoBean;
import com.quadetix.xj.bean.ResponseBean;
import com.quadetix.xj.ui.activity.HashrateListActivity;
import com.quadetix.xj.ui.activity.SignInActivity;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.vm.PoolVM;

public class FundFragment extends BaseFragment {
    private TextView mHashrateValue, mMiningPoolTv, mLevelTv, mHashrateTv;
    private SwipeRefreshLayout refreshLayout;
    private PoolVM poolVM;

    @Override
    public void initView(View v) {
        mHashrateValue = v.findViewById(R.id.hashrateValue);
        mMiningPoolTv = v.findViewById(R.id.miningPoolTv);
        mLevelTv = v.findViewById(R.id.levelTv);
        mHashrateTv = v.findViewById(R.id.hashrateTv);

        v.findViewById(R.id.signBtn).setOnClickListener(this);
        v.findViewById(R.id.hashrateBtn).setOnClickListener(this);
        v.findViewById(R.id.btn).setOnClickListener(this);
        v.findViewById(R.id.hashrateProfitLayout).setOnClickListener(this);

        refreshLayout = v.findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                poolVM.poolInfo();
            }
        });

        // Scoped to this fragment, so the view model lives as long as the fragment and survives
        // configuration changes.
        poolVM = new ViewModelProvider(this).get(PoolVM.class);
        poolVM.poolInfoBeanMLD.observe(this, new Observer<PoolInfoBean>() {
            @Override
            public void onChanged(PoolInfoBean poolInfoBean) {
                hideLoading();
                refreshLayout.setRefreshing(false);
                // A null value only stops the indicators and leaves the old figures on screen.
                if (poolInfoBean != null) {
                    mHashrateValue.setText(poolInfoBean.calPool);
                    mMiningPoolTv.setText(poolInfoBean.totalProfits);
                    mLevelTv.setText(poolInfoBean.levelName);
                    // rewards is shown with a T appended.
                    mHashrateTv.setText(poolInfoBean.rewards + "T");
                }
            }
        });

        poolVM.poolGetVipMLD.observe(this, new Observer<ResponseBean>() {
            @Override
            public void onChanged(ResponseBean responseBean) {
                // A null response falls back to the sl string resource; otherwise the server's
                // message is shown.
                if (responseBean == null)
                    ToastUtils.showCenter(getString(R.string.sl));
                else ToastUtils.showCenter(responseBean.msg);
                // Every VIP outcome triggers a reload, so the level and figures on screen follow
                // it.
                showLoading(true);
                poolVM.poolInfo();
            }
        });

        // The first load happens here, because doBusiness is empty.
        poolVM.poolInfo();
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public int bindLayout() {
        return R.layout.fund_fragment_layout;
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.signBtn) {
            // getContext is checked because a click can arrive after the fragment is detached.
            if (getContext() != null) {
                startActivity(new Intent(getContext(), SignInActivity.class));
            }
        } else if (v.getId() == R.id.hashrateBtn) {
            if (getContext() != null) {
                HashrateListActivity.startActivity(getContext(), HashrateListActivity.Type.HashRate);
            }
        } else if (v.getId() == R.id.hashrateProfitLayout) {
            if (getContext() != null) {
                HashrateListActivity.startActivity(getContext(), HashrateListActivity.Type.Profit);
            }
        } else if (v.getId() == R.id.btn) {
            poolVM.poolGetVip();
        }
    }
}
