/*
 * Shows fund categories as tabs over a ViewPager, one child page per category. doBusiness fetches
 * the category titles. On success, setFragment puts an extra "all" entry with id -1 at the front,
 * builds a FundChildFragment and a title for each entry, then attaches the adapter and tab strip.
 * setAssignTab can run before or after the tabs exist, because the stored recordSelect is applied
 * again once they are built.
 */
package com.quadetix.xj.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.FragmentPagerAdapter;
import com.quadetix.xj.base.BaseFragment;
import com.quadetix.xj.bean.FundTitleBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundFragment_bak extends BaseFragment {

    private XTabLayout tabLayout;
    private ViewPager vp_view;
    private FragmentPagerAdapter vpAdapter;
    private List<Fragment> childList = new ArrayList<>();
    /**
     * Last tab index asked for through setAssignTab. setFragment applies it again after building
     * the tabs, so a selection made before the titles arrive is not lost.
     */
    private int recordSelect = 0;

    @Override
    public int bindLayout() {
        return R.layout.fund_fragment_layout;
    }

    @Override
    public void initView(View view) {
        tabLayout = (XTabLayout) view.findViewById(R.id.tabLayout);
        vp_view = (ViewPager) view.findViewById(R.id.vp_view);
    }

    @Override
    public void widgetClick(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        getFundTitle();
    }

    public void setAssignTab(int position) {
        // If the tabs are not built yet, or the position is past the last tab, the index is only
        // stored for later.
        if (tabLayout != null && position < tabLayout.getTabCount()) {
            tabLayout.getTabAt(position).select();
            tabLayout.setScrollPosition(position, 0, true);
        }
        this.recordSelect = position;
    }

    /**
     * 获取标题
     */
    private void getFundTitle() {
        // The call is asynchronous, so the tabs appear only after onResponse runs.
        ApiManager.getInstence().getDailyService().get("Basic YOUR_CLIENT_CREDENTIALS", Api.FundClassification).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An error response has no body. ErrorUtils handles the message and no tabs are
                // built.
                if(response.body()==null){
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {
                    FundTitleBean bean = GsonUtil.GsonToBean(new String(response.body().bytes()), FundTitleBean.class);
                    // A code of 1 is treated as failure, and the pager stays empty.
                    if (bean.getCode() == 1) {
                        return;
                    }
                    setFragment(bean);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so the pager simply stays without tabs.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    private void setFragment(FundTitleBean bean) {
        List<FundTitleBean.DataBean> list = bean.getData();
        // Builds a synthetic "all" entry with id -1 and puts it at index 0. Every server category
        // moves up one place: with 3 categories there are 4 tabs, and tab 0 is "all".
        FundTitleBean.DataBean dataBean = new FundTitleBean.DataBean();
        dataBean.setId(-1);
        dataBean.setName(getString(R.string.all));
        list.add(0,dataBean);
        //将名字存入集合
        List<String> mList = new ArrayList<>();
        // Titles are collected in list order, so titleArray[i] is the label for childList[i].
        for (int i = 0; i < bean.getData().size(); i++) {
            mList.add(bean.getData().get(i).getName());
        }
        String[] titleArray = new String[mList.size()];
        mList.toArray(titleArray);
        // Clearing first means a second successful load replaces the child pages instead of
        // appending a second set.
        if (childList != null && !childList.isEmpty()) {
            childList.clear();
        }
        for (int j = 0; j < list.size(); j++) {
            childList.add(FundChildFragment.newInstance(list.get(j).getId()));
        }
        // The offscreen limit equals the page count, so every child page is kept alive once
        // created instead of being rebuilt on swipe.
        vp_view.setOffscreenPageLimit(list.size());
        try {
            if (getChildFragmentManager() != null) {
                vpAdapter = new FragmentPagerAdapter(getChildFragmentManager(), childList, titleArray);
                tabLayout.setxTabDisplayNum(bean.getData().size());
                vp_view.setAdapter(vpAdapter);
                tabLayout.setupWithViewPager(vp_view);
                // Reapplies the remembered index to the freshly built tabs.
                setAssignTab(recordSelect);
            }
        } catch (Exception e) {

        }
    }

}
