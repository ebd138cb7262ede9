/*
 * Shows recharge records in three tabs, CNY, USDT and FIL, each an InvestmentRecordsFragment in
 * charge mode, and opens on the tab matching the coin type passed in the intent. The activity
 * registers itself with LCApp on create and is removed through finishSingle on destroy.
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
import com.quadetix.xj.adapteritem.RecordsAdapter;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.enumtype.CoinType;
import com.quadetix.xj.ui.fragment.InvestmentRecordsFragment;

import java.util.ArrayList;
import java.util.List;

public class ChargeDetailsActivity extends BaseActivity {
    /**
     * Holds CoinType.value(); a missing or unmatched value leaves the first tab selected.
     */
    public static final String INTENT_KEY_COIN_TYPE = "INTENT_KEY_COIN_TYPE";
    private XTabLayout tabLayout;
    private ViewPager vp_view;
    List<Fragment> fragmentList = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    String[] title;
    /**
     * Index into fragmentList order, so 0 is CNY, 1 USDT and 2 FIL.
     */
    private int selectIndex = 0;
    private String coinType;

    public static void openActivity(Activity activity, CoinType type) {
        Intent intent = new Intent(activity, ChargeDetailsActivity.class);
        intent.putExtra(INTENT_KEY_COIN_TYPE, type.value());
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_fund_records);
        // Title order must match the fragment order below, since the adapter pairs them by
        // position.
        title = new String[]{getString(R.string.charge11), getString(R.string.charge12),getString(R.string.charge13)};
        adaptVirtualBar();
        initEvent();
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));
        if (getIntent() != null && getIntent().getExtras() != null) {
            coinType = getIntent().getExtras().getString(INTENT_KEY_COIN_TYPE);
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
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // recreate fragments.
        vp_view.setOffscreenPageLimit(3);
        titleName.setText(R.string.waller_recharge_recording);
        fragmentList.add(new InvestmentRecordsFragment(CoinType.CNY, RecordsAdapter.RecordType.Charge));
        fragmentList.add(new InvestmentRecordsFragment(CoinType.USDT, RecordsAdapter.RecordType.Charge));
        fragmentList.add(new InvestmentRecordsFragment(CoinType.FIL, RecordsAdapter.RecordType.Charge));
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragmentList, title);
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                try {
                    // Keeps the pager in step when a tab is tapped; exceptions are only logged.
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
        // Called after the adapter is set so the tabs are built from the adapter's titles and
        // exist before one is selected.
        tabLayout.setupWithViewPager(vp_view);
        try {
            // getTabAt returns null for an index with no tab; the resulting exception is caught
            // and logged.
            tabLayout.getTabAt(selectIndex).select();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LCApp.getInstance().finishSingle(this);
    }


}
