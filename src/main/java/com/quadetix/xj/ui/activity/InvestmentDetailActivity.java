/*
 * Shows one order in two tabs, a detail page and a contract page, both created for the same id and
 * both filled from one contract-detail request. onCreate resolves the id from the Intent and
 * builds the tab titles. initEvent then creates the fragments, binds them to the ViewPager and tab
 * layout, and starts the request. getInvestment shows a loading indicator, and both of its
 * callbacks dismiss it before doing anything else. A successful response hands the decoded
 * InvestmentBean to both fragments.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.FragmentPagerAdapter;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.InvestmentBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.ui.fragment.InvestmentContractFragment;
import com.quadetix.xj.ui.fragment.InvestmentDetailFragment;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvestmentDetailActivity extends BaseActivity {


    /**
     * Tab labels in the same order as fragmentList. They must exist before initEvent passes them
     * to the pager adapter.
     */
    String[] title;
    private XTabLayout tabLayout;
    private ViewPager vp_view;
    /**
     * Pages in tab order: the detail fragment first, the contract fragment second.
     */
    List<Fragment> fragmentList = new ArrayList<Fragment>();
    private InvestmentDetailFragment fragmentOne;
    private InvestmentContractFragment fragmentTwo;
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Static, so all instances share it. Each open passes it in the Intent and onCreate reads it
     * back from there; openActivity(Activity) passes the last value, or 0 if none was set.
     */
    private static int id;
    private static final String EXTRA_ID = "id";

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, InvestmentDetailActivity.class).putExtra(EXTRA_ID, id));
    }

    /**
     * Stores orderId in the static field as well as in the extra, so a later
     * openActivity(Activity) reopens the same order.
     */
    public static void openActivity(Context context, int orderId) {
        id = orderId;
        context.startActivity(new Intent(context, InvestmentDetailActivity.class).putExtra(EXTRA_ID, orderId));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        // Falls back to the static id when the Intent has no "id" extra. The result is written
        // back, so the shared field follows the most recently created screen.
        id = getIntent().getIntExtra(EXTRA_ID, id);
        setContentView(R.layout.act_investment_detail);
        // Built before initEvent, which passes these titles to the pager adapter.
        title = new String[]{getString(R.string.order_detail),getString(R.string.tab_kjht)};
        initEvent();
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));
        titleName.setText(R.string.kjddxq);
        tabLayout = findViewById(R.id.tabLayout);
        vp_view = findViewById(R.id.vp_view);
        // Both fragments receive the id when they are created; their data arrives later through
        // notifyData.
        fragmentOne = InvestmentDetailFragment.newInstance(id);
        fragmentList.add(fragmentOne);
        fragmentTwo = InvestmentContractFragment.newInstance(id);
        fragmentList.add(fragmentTwo);
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragmentList, title);
        vp_view.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(vp_view);
        getInvestment(id);
    }

    /**
     * Loads the contract detail for id. A response code of 1 shows the server message as a
     * centered toast; any other code passes the bean to whichever of the two fragments exist.
     */
    private void getInvestment(int id) {
        showLoading(true);
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);

        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "/pictetx/app/contract/ContractDetail", params)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dismissLoading();
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }

                        try {
                            String s = new String(response.body().bytes());
                            InvestmentBean investmentBean = GsonUtil.GsonToBean(s, InvestmentBean.class);
                            if (investmentBean.getCode() == 1) {
                                ToastUtils.showCenter(investmentBean.getMsg());
                            } else {
                                if (fragmentOne != null) {
                                    fragmentOne.notifyData(investmentBean);
                                }
                                if (fragmentTwo != null) {
                                    fragmentTwo.notifyData(investmentBean);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LCApp.getInstance().finishSingle(this);
    }
}
