/*
 * Shows project categories as tabs, each backed by an AstralMillFragment for that category's id.
 * initEvent finds the tab layout and pager, then requests the category list. After a response with
 * code 0 and a non-empty list, addTab inflates one TabItem per category and builds the fragments
 * in the same order. It then attaches the pager adapter and links tabs and pager. A network
 * failure shows a toast; any other failure leaves the screen without tabs.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.FragmentPagerAdapter;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.AstralMillTabBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.ui.fragment.AstralMillFragment;
import com.quadetix.xj.ui.widget.xtablayout.TabItem;
import com.quadetix.xj.ui.widget.xtablayout.XTabLayout;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 星际矿场
 */
public class AstralMillActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private XTabLayout mXTabLayout;
    private ViewPager viewPager;

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AstralMillActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.activity_astral_mill);
        adaptVirtualBar();
        initEvent();
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));
        titleName.setText(R.string.astral_mill);
        mXTabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);
        getProjectCategoryList();

    }


    /**
     * Null or empty data adds nothing, so the pager keeps no adapter.
     */
    private void addTab(List<AstralMillTabBean.Data> data) {
        if (data == null || data.isEmpty()){
            return;
        }
        // 通过LayoutInflater的inflate方法加载view,返回的就是TabItem
        LayoutInflater inflater = LayoutInflater.from(this);
        TabItem myTabItem;
        List<String> titles = new ArrayList<>();
        for (AstralMillTabBean.Data bean : data) {
            // Inflated with no parent, then added to mXTabLayout by hand; titles collects the
            // names in the same order for the adapter.
            myTabItem = (TabItem) inflater.inflate(R.layout.tab_item_layout, null, false);
            myTabItem.setmText(bean.getName());
            mXTabLayout.addView(myTabItem);
            titles.add(bean.getName());
        }

        // 初始化ViewPager内容
        List<Fragment> fragments = initFragment(data);
        // A limit equal to the page count keeps every category page alive once created, so with 5
        // categories switching never rebuilds a fragment.
        viewPager.setOffscreenPageLimit(fragments.size());
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.addOnPageChangeListener(this);

        mXTabLayout.setupWithViewPager(viewPager);
        // This listener moves the pager to the tapped tab's position; reselect and unselect need
        // no action.
        mXTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }
        });

    }

    private void getProjectCategoryList() {
        // The header comes from Api.getLoginRearHead(); the response is handled on the callback
        // below.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(),"pictetx/app/projectCategory/list").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {
                    AstralMillTabBean astralMillTabBean = GsonUtil.GsonToBean(new String(response.body().bytes()), AstralMillTabBean.class);
                    // Only code 0 counts as success; an empty list also stops here, so addTab is
                    // reached only with data.
                    if (astralMillTabBean.getCode() != 0){
                        return;
                    }
                    if (astralMillTabBean.getData().isEmpty()){
                        return;
                    }
                    addTab(astralMillTabBean.getData());
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Falls back to toString() when the throwable carries no message.
                Toast.makeText(AstralMillActivity.this, t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fragment i is built from data.get(i).getId(), so pager position i matches the i-th tab.
     */
    private List<Fragment> initFragment(List<AstralMillTabBean.Data> data) {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Fragment tempFragment = AstralMillFragment.newInstance(data.get(i).getId());
            fragments.add(tempFragment);
        }
        return fragments;
    }

    /**
     * Registered in addTab, but these page-change callbacks take no action.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
