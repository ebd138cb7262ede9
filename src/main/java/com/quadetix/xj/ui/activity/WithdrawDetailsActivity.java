/*
 * Shows withdrawal records in three tabs, CNY, USDT and FIL, each backed by a
 * WithdrawRecordsFragment for that coin. The coin type in the launching intent picks the tab that
 * opens first. The activity registers itself with LCApp on create and asks LCApp to finish it on
 * destroy.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.FragmentPagerAdapter;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.enumtype.CoinType;
import com.quadetix.xj.ui.fragment.WithdrawRecordsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录
 */
public class WithdrawDetailsActivity extends BaseActivity {
    public static final String INTENT_KEY_COIN_TYPE = "INTENT_KEY_COIN_TYPE";

    private XTabLayout tabLayout;
    private ViewPager vp_view;
    List<Fragment> fragmentList = new ArrayList<>();

    private FragmentPagerAdapter pagerAdapter;
    String[] title;
    /**
     * Index into the tab order CNY, USDT, FIL; stays 0 when the extra is missing or matches none
     * of them.
     */
    private int selectIndex = 0;
    private String coinType;

    public static void openActivity(Activity context, CoinType type) {
        Intent intent = new Intent(context, WithdrawDetailsActivity.class);
        intent.putExtra(INTENT_KEY_COIN_TYPE, type.value());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_fund_records);
        // The order must match the fragments added below and the index mapping in initEvent.
        title = new String[]{"CNY", "USDT", "FIL"};
        adaptVirtualBar();
        initEvent();
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));

        if (getIntent() != null && getIntent().getExtras() != null) {
            coinType = getIntent().getExtras().getString(INTENT_KEY_COIN_TYPE);
            // Compares the extra against each coin's value(), the same string that openActivity
            // stores.
            if (TextUtils.equals(CoinType.CNY.value(), coinType)) {
                selectIndex = 0;
            } else if (TextUtils.equals(CoinType.USDT.value(), coinType)) {
                selectIndex = 1;
            } else if (TextUtils.equals(CoinType.FIL.value(), coinType)) {
                selectIndex = 2;
            }
        }

        tabLayout = findViewById(R.id.tabLayout);
        vp_view = findViewById(R.id.vp_view);
        // With three pages, a limit of 3 keeps every records fragment alive while switching tabs.
        vp_view.setOffscreenPageLimit(3);
        titleName.setText(R.string.waller_withdraw_recording);//提现明细

        fragmentList.add(new WithdrawRecordsFragment(CoinType.CNY));
        fragmentList.add(new WithdrawRecordsFragment(CoinType.USDT));
        fragmentList.add(new WithdrawRecordsFragment(CoinType.FIL));

        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragmentList, title);

        // Moves the pager to the tapped tab's position; any exception is only printed.
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                try {
                    vp_view.setCurrentItem(tab.getPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        vp_view.setAdapter(pagerAdapter);
        // Tabs are linked to the pager here, so selecting a tab by index has to come after this
        // call.
        tabLayout.setupWithViewPager(vp_view);
        try {
            // getTabAt can return null for an index without a tab; the catch then leaves the first
            // tab shown.
            tabLayout.getTabAt(selectIndex).select();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with addActivity in onCreate so LCApp's activity list drops this screen.
        LCApp.getInstance().finishSingle(this);
    }

}
