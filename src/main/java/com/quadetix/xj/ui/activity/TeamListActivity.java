/*
 * Hosts a team screen with four tabs, one TeamListChildFragment for each index 0 to 3, paged by a
 * ViewPager and labelled by a tab layout. It also has four summary text views that setTeamBean
 * fills from a TeamListBean. onCreate must bind the views in initEvent before the adapter is
 * attached, because the pager is read from a field that initEvent sets. The activity listens on
 * EventBus for TeamCountEvent from registration in initEvent until onDestroy unregisters it, and
 * each event makes the pager adapter refresh its pages.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.FragmentPagerAdapter;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.TeamListBean;
import com.quadetix.xj.eventBus.TeamCountEvent;
import com.quadetix.xj.ui.fragment.TeamListChildFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamListActivity extends BaseActivity {
    private XTabLayout tabLayout;
    private ViewPager vp_view;
    List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter pageAdapter;
    private TextView tv_sun;
    private TextView tv_team_sun;
    private TextView tv_balance;
    private TextView tv_total;
    String[] title;

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, TeamListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_team_list);
        // Titles pair with fragments by position, so these four strings match newInstance(0) to
        // newInstance(3); the array must exist before the adapter is built.
        title = new String[]{getString(R.string.td6), getString(R.string.td7), getString(R.string.td8), getString(R.string.td9)};
        adaptVirtualBar();
        initEvent();
        fragments.add(TeamListChildFragment.newInstance(0));
        fragments.add(TeamListChildFragment.newInstance(1));
        fragments.add(TeamListChildFragment.newInstance(2));
        fragments.add(TeamListChildFragment.newInstance(3));

        pageAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragments, title);
        vp_view.setAdapter(pageAdapter);
        // Tabs are created from the adapter's page titles, so this runs after setAdapter.
        tabLayout.setupWithViewPager(vp_view);
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));
        titleName.setText(R.string.team);

        tabLayout = findViewById(R.id.tabLayout);
        vp_view = findViewById(R.id.vp_view);
        tv_sun = findViewById(R.id.tv_sun);
        tv_team_sun = findViewById(R.id.tv_team_sun);
        tv_balance = findViewById(R.id.tv_balance);
        tv_total = findViewById(R.id.tv_total);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCount(TeamCountEvent event) {
        // Registration happens before pageAdapter is assigned, so the null check covers an event
        // delivered before the adapter exists.
        if (pageAdapter != null) {
            pageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LCApp.getInstance().finishSingle(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Callable only after onCreate has bound the four views; each bean field goes straight to
     * setText without formatting.
     */
    public void setTeamBean(TeamListBean teamBean) {
        tv_sun.setText(teamBean.totalBuyWithUSDT);
        tv_team_sun.setText(teamBean.totalResultsWithUSDT);
        tv_balance.setText(teamBean.totalRechargeWithUSDT);
        tv_total.setText(teamBean.totalWithdrawWithUSDT);
    }
}
