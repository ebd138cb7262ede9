/*
 * Shows two OrderListChildFragment pages, built with arguments 1 and 2, in a ViewPager whose tabs
 * come from XTabLayout. onCreate builds the tab titles from string resources, then initEvent
 * styles the shared title bar, gives the fragments and titles to the adapter and binds the tabs to
 * the pager.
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
import com.quadetix.xj.ui.fragment.OrderListChildFragment;
import com.quadetix.xj.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {

    private XTabLayout tabLayout;
    private ViewPager vp_view;
    List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter pageAdapter;
    String[] title;

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, OrderListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_order_list);
        // Built before initEvent because the adapter receives this array there; index 0 pairs with
        // the first fragment and index 1 with the second.
        title = new String[]{getString(R.string.dd_dfh), getString(R.string.dd_yfh)};
        adaptVirtualBar();
        StatusBarUtil.setOlderTitleBar(this, R.color.white, true);
        initEvent();
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));
        titleBackBtn.setImageResource(R.drawable.icon_left_black);
        titleName.setTextColor(getResources().getColor(R.color.black));
        titleName.setText(R.string.order);
        titleView.setBackgroundColor(getResources().getColor(R.color.white));
        tabLayout = (XTabLayout) findViewById(R.id.tabLayout);
        vp_view = (ViewPager) findViewById(R.id.vp_view);
        // The order of these additions must match the title array, otherwise tab labels and pages
        // swap.
        fragments.add(OrderListChildFragment.newInstance(1));
        fragments.add(OrderListChildFragment.newInstance(2));
        pageAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragments, title);
        vp_view.setAdapter(pageAdapter);
        // Called after setAdapter so that the tab layout finds an adapter on the pager to build
        // its tabs from.
        tabLayout.setupWithViewPager(vp_view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with addActivity in onCreate, removing this screen from LCApp's tracking.
        LCApp.getInstance().finishSingle(this);
    }
}
