/*
 * Shows a two-page pager, one page from MyMillFragment and one from CalcuIncomeFragment, and opens
 * on the tab index the caller passed to openActivity. initEvent reads that index from the intent,
 * loads both tab titles from string resources, builds the fragment list and adapter, and links the
 * tab bar to the pager. A tab listener keeps the pager page and the screen title in step with the
 * chosen tab. The activity registers itself with the LCApp instance in onCreate and asks it to
 * drop the entry in onDestroy.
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
import com.quadetix.xj.ui.fragment.CalcuIncomeFragment;
import com.quadetix.xj.ui.fragment.MyMillFragment;

import java.util.ArrayList;
import java.util.List;

public class MillActivity extends BaseActivity {
    private XTabLayout tabLayout;
    private ViewPager vp_view;
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Tab titles, indexed the same way as fragmentList; the array length also sets the pager's
     * offscreen page limit.
     */
    String[] title = new String[2];
    /**
     * Tab to open on; it stays 0 when the intent carries no extras.
     */
    private int selectIndex = 0;

    /**
     * The index is meant to be 0 or 1, matching the two fragments; any failure while selecting
     * another value is caught and printed in initEvent, and the default tab stays shown.
     */
    public static void openActivity(Activity activity, int selectIndex) {
        Intent intent = new Intent(activity, MillActivity.class);
        intent.putExtra("selectIndex", selectIndex);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.activity_mill);
        adaptVirtualBar();
        initEvent();
    }

    private void initEvent() {
        // initTitleView must run first, because the tab listener writes to titleName, which this
        // call sets up.
        initTitleView(findViewById(R.id.title_layout));
        if (getIntent() != null && getIntent().getExtras() != null) {
            selectIndex = getIntent().getExtras().getInt("selectIndex", 0);
        }

        title[0] = getResources().getString(R.string.my_mill);
        title[1] = getResources().getString(R.string.calcu_income);

        tabLayout = findViewById(R.id.tabLayout);
        vp_view = findViewById(R.id.vp_view);
        // A limit of 2 on a two-page pager keeps both fragments alive while the user swipes
        // between them.
        vp_view.setOffscreenPageLimit(title.length);

        fragmentList.add(new MyMillFragment());
        fragmentList.add(new CalcuIncomeFragment());

        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(),
                fragmentList,
                title);
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                try {
                    // The tab position maps straight onto the pager item and the title array, so
                    // both must keep the same order.
                    vp_view.setCurrentItem(tab.getPosition());
                    titleName.setText(title[tab.getPosition()]);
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
        tabLayout.setupWithViewPager(vp_view);
        try {
            // Runs after setupWithViewPager, once the tabs are linked to the pager, so the chosen
            // tab can be selected.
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
