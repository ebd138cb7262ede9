/*
 * Shows a wallet screen with three asset totals fetched from the server and a four-tab pager of
 * record lists. onCreate reads an optional starting tab and builds the tab titles. initEvent then
 * wires the ViewPager, XTabLayout and fragments, and getUserWallet fills the totals
 * asynchronously. The titles array and the fragment list are built in the same order and passed
 * together to FragmentPagerAdapter, so a tab added to one belongs in the other.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.FragmentPagerAdapter;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.WalletBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.ui.fragment.FundRecordsFragment;
import com.quadetix.xj.ui.fragment.IncomeRecordsFragment;
import com.quadetix.xj.enumtype.CoinType;
import com.quadetix.xj.ui.fragment.InvestmentRecordsFragment;
import com.quadetix.xj.adapteritem.RecordsAdapter;
import com.quadetix.xj.ui.fragment.PDRecordsFragment;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletActivity extends BaseActivity {

    public static void openActivity(Activity context) {
        context.startActivity(new Intent(context, WalletActivity.class));
    }

    /**
     * selectIndex picks the starting tab among the four built in initEvent, counted from 0.
     */
    public static void openActivity(Activity context, int selectIndex) {
        Intent intent = new Intent(context, WalletActivity.class);
        intent.putExtra("selectIndex", selectIndex);
        context.startActivity(intent);
    }

    private TextView tv_sun, tv_balance, tv_amount;
    private XTabLayout tabLayout;
    private ViewPager vp_view;
    private RecyclerView rv_view;


    String[] title;
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    private int selectIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        // Missing extras or a missing key leave the default of 0, the first tab.
        if (getIntent() != null && getIntent().getExtras() != null) {
            selectIndex = getIntent().getExtras().getInt("selectIndex", 0);
        }
        setContentView(R.layout.act_wallet);
        // Built after super.onCreate, since getString needs the context, and before initEvent,
        // whose adapter takes it. The order wallet_1..wallet_4 matches the fragments added below.
        title = new String[]{getString(R.string.wallet_1), getString(R.string.wallet_2)
                , getString(R.string.wallet_3), getString(R.string.wallet_4)};
        adaptVirtualBar();
        initEvent();
        getUserWallet();
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));
        titleName.setText(R.string.waller_sun);
        tv_sun = findViewById(R.id.tv_sun);
        tv_balance = findViewById(R.id.tv_balance);
        tv_amount = findViewById(R.id.tv_amount);

        vp_view = findViewById(R.id.vp_view);
        tabLayout = findViewById(R.id.tabLayout);
        // With four pages, a limit of 3 on each side keeps every page alive once created, so
        // switching tabs does not rebuild them.
        vp_view.setOffscreenPageLimit(3);

        fragmentList.add(new FundRecordsFragment());
        fragmentList.add(new PDRecordsFragment());
        // The third page is created for CNY Charge records.
        fragmentList.add(new InvestmentRecordsFragment(CoinType.CNY, RecordsAdapter.RecordType.Charge));
        fragmentList.add(new IncomeRecordsFragment());

        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragmentList, title);

        vp_view.setAdapter(pagerAdapter);
        // Tabs are created from the adapter here, so selecting a tab has to come after this call.
        tabLayout.setupWithViewPager(vp_view);

        // Any exception from selecting, such as for an index with no tab, is caught and logged,
        // leaving the default tab selected.
        try {
            tabLayout.getTabAt(selectIndex).select();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取钱包详情
     */
    private void getUserWallet() {
        // Sends a GET with the login header and no loading indicator. Network failures are
        // ignored, so the totals then keep their layout text.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/user/asset")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> body) {
                        if (body.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(body);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }else {
                            WalletBean walletBean = null;
                            try {
                                walletBean = GsonUtil.GsonToBean(new String(body.body().bytes()), WalletBean.class);
                                // Only code 0 fills the three totals, using String.valueOf on the
                                // data fields. Any other code leaves them unchanged.
                                if (walletBean.getCode() == 0) {
                                    tv_sun.setText(String.valueOf(walletBean.getData().getTotalAsset()));
                                    tv_balance.setText(String.valueOf(walletBean.getData().getAvailableAmount()));
                                    tv_amount.setText(String.valueOf(walletBean.getData().getInvestmentAmount()));
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable e) {

                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with addActivity in onCreate.
        LCApp.getInstance().finishSingle(this);
    }
}
