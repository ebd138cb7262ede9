/*
 * Shows the wallet's withdrawal and recharge records as two swipeable pages with a tab bar on top.
 * Each page is a WalletChildFragment, created with type 1 for withdrawals and type 2 for
 * recharges. An optional "selectIndex" extra picks which tab opens first. In onCreate the title
 * array must be built before initEvent, because the pager adapter reads those titles. The activity
 * registers itself with LCApp when created and is removed again when destroyed.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.FragmentPagerAdapter;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.ui.fragment.WalletChildFragment;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends BaseActivity {

    public static void openActivity(final Activity activity) {
        Intent intent = new Intent(activity, RecordActivity.class);
        activity.startActivity(intent);
    }
    /**
     * The position is stored under the "selectIndex" key, which onCreate reads back. Valid values
     * are 0 (withdrawals) or 1 (recharges).
     */
    public static void openActivity(final Activity activity,int pisition) {
        Intent intent = new Intent(activity, RecordActivity.class);
        intent.putExtra("selectIndex",pisition);
        activity.startActivity(intent);
    }
    private XTabLayout tabLayout;
    private FragmentPagerAdapter pagerAdapter;
    private ViewPager vp_view;
    private List<Fragment> fragmentList = new ArrayList<>();
    String[] title;
    /**
     * Stays 0 (the withdrawal tab) when no extra is passed, such as from the one-argument
     * openActivity.
     */
    private int selectIndex=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            selectIndex=getIntent().getExtras().getInt("selectIndex",0);
        }
        setContentView(R.layout.act_record);
        // Title order must match the fragment order in initEvent, so index 0 pairs withdrawals
        // with type 1 and index 1 pairs recharges with type 2.
        title=new String[]{
                getString(R.string.waller_withdraw_recording),
                getString(R.string.waller_recharge_recording),
        };
        adaptVirtualBar();
        initEvent();

    }

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout)); titleName.setText(R.string.waller);
        vp_view=(ViewPager)findViewById(R.id.vp_view);
        tabLayout=(XTabLayout)findViewById(R.id.tabLayout);
        fragmentList.add(WalletChildFragment.newInstance(1));
        fragmentList.add(WalletChildFragment.newInstance(2));
        pagerAdapter = new FragmentPagerAdapter(this.getSupportFragmentManager(),fragmentList,title);
        vp_view.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(vp_view);
        // An index outside 0..1 makes getTabAt return null. The exception is caught here, so the
        // pager stays on its first page.
        try {
            tabLayout.getTabAt(selectIndex).select();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addActivity call made in onCreate.
        LCApp.getInstance().finishSingle(this);
    }
}
