/*
 * Shows wallet records for three coin kinds as tabbed pages. openActivity puts the coin value in
 * the intent, and onCreate inflates the layout and builds the tab titles. initEvent then maps that
 * value to a start tab, creates one InvestmentRecordsFragment per coin in the same order as the
 * titles, binds them to the ViewPager and selects the start tab. The activity registers itself
 * with LCApp in onCreate and asks it to finish itself in onDestroy.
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

public class FundRecordsActivity extends BaseActivity {

    /**
     * Extra key whose value is the CoinType value string; initEvent reads it back.
     */
    public static final String INTENT_KEY_COIN_TYPE = "INTENT_KEY_COIN_TYPE";
    private XTabLayout tabLayout;
    private ViewPager vp_view;
    private FragmentPagerAdapter pagerAdapter;
    String[] title;
    List<Fragment> fragmentList = new ArrayList<>();
    private String coinType;
    /**
     * Tab opened first. It stays 0, the CNY page, when the extra is missing or matches none of the
     * three coin values.
     */
    private int selectIndex=0;
    public static void openActivity(Activity activity, CoinType coinType) {
        Intent intent = new Intent(activity, FundRecordsActivity.class);
        intent.putExtra(INTENT_KEY_COIN_TYPE, coinType.value());
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_fund_records);
        // Titles must follow the fragment order in initEvent, so indexes 0, 1 and 2 label the CNY,
        // USDT and FIL pages; this runs before initEvent because the adapter takes this array.
        title = new String[]{getString(R.string.mx1), getString(R.string.mx2), getString(R.string.mx3)};
        adaptVirtualBar();
        initEvent();
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));
        if (getIntent() != null && getIntent().getExtras() != null) {
            coinType = getIntent().getExtras().getString(INTENT_KEY_COIN_TYPE);
            // Example: opening with CoinType.USDT gives selectIndex 1, so the second tab is
            // selected at the end of this method.
            if(TextUtils.equals(CoinType.CNY.value(), coinType)){
                selectIndex=0;
            }else if(TextUtils.equals(CoinType.USDT.value(), coinType)){
                selectIndex=1;
            }else if(TextUtils.equals(CoinType.FIL.value(), coinType)){
                selectIndex=2;
            }
        }
        tabLayout = findViewById(R.id.tabLayout);
        vp_view = findViewById(R.id.vp_view);
        // With a limit of three pages on each side and only three pages in total, no page is
        // destroyed while swiping.
        vp_view.setOffscreenPageLimit(3);
        titleName.setText(R.string.mx100);
        fragmentList.add(new InvestmentRecordsFragment(CoinType.CNY, RecordsAdapter.RecordType.Wallet));
        fragmentList.add(new InvestmentRecordsFragment(CoinType.USDT, RecordsAdapter.RecordType.Wallet));
        fragmentList.add(new InvestmentRecordsFragment(CoinType.FIL, RecordsAdapter.RecordType.Wallet));
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(),
                fragmentList, title);
        // Tab clicks move the pager; any exception from setCurrentItem is only printed.
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                try{
                    vp_view.setCurrentItem(tab.getPosition());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }
        });
        vp_view.setAdapter(pagerAdapter);
        // Runs after setAdapter so the tabs are built from the adapter's pages and titles.
        tabLayout.setupWithViewPager(vp_view);
        try{
            // Selecting the tab also moves the pager through the listener above; a null tab from
            // getTabAt throws here, and the catch only logs it.
            tabLayout.getTabAt(selectIndex).select();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        LCApp.getInstance().finishSingle(this);
    }

}
