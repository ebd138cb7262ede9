/*
 * Fetches the member level info once and feeds one shared list of levels to two adapters. The top
 * adapter drives a horizontal card strip that snaps one page at a time, and the bottom adapter
 * drives a vertical rule list. A successful response refills the list in place, passes the current
 * experience and level to the card adapter, and refreshes both. It then scrolls the strip to the
 * card for the current level.
 */
package com.quadetix.xj.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.LevelAdapter;
import com.quadetix.xj.adapteritem.LevelTwoAdapter;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.LevelBean;
import com.quadetix.xj.databinding.ActivityLevelBinding;
import com.quadetix.xj.imHelper.bean.WrapperBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.network.GsonCallBack;
import com.quadetix.xj.utils.ToastUtils;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 会员等级：顶部为各等级卡片（当前等级与进度），下方为各等级的规则列表
 */
public class LevelActivity extends BaseActivity {

    private ActivityLevelBinding binding;
    /**
     * Both adapters hold this same instance. It must therefore be changed in place with clear and
     * addAll, never replaced, and both adapters notified afterwards.
     */
    private final ArrayList<LevelBean.ListDTO> list = new ArrayList<>();
    private LevelTwoAdapter topAdapter;
    private LevelAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        binding = ActivityLevelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adaptVirtualBar();
        initTitleView(binding.layoutTitle.getRoot());
        titleName.setText(R.string.level_title);

        topAdapter = new LevelTwoAdapter(this, list);
        binding.rvTop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvTop.setAdapter(topAdapter);
        // Snapping stops the horizontal strip on one whole card at a time.
        new PagerSnapHelper().attachToRecyclerView(binding.rvTop);

        listAdapter = new LevelAdapter(list);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(listAdapter);
        getLevelInfo();
    }

    private void getLevelInfo() {
        showLoading(true);
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), Api.levelInfo).enqueue(new GsonCallBack() {
            @Override
            public void onResponse(String response) {
                dismissLoading();
                if (response.isEmpty()) return;
                // The TypeToken carries the generic type WrapperBean<LevelBean>, so Gson builds
                // data as a LevelBean instead of a generic map.
                WrapperBean<LevelBean> bean = new Gson().fromJson(response, new TypeToken<WrapperBean<LevelBean>>() {
                }.getType());
                if (bean.code != 0 || bean.data == null) {
                    ToastUtils.showCenter(bean.msg);
                    return;
                }
                list.clear();
                // A null list leaves both views empty after the clear.
                if (bean.data.list != null) {
                    list.addAll(bean.data.list);
                }
                // A null currentExp is passed on as an empty string.
                topAdapter.amount = bean.data.currentExp == null ? "" : bean.data.currentExp;
                topAdapter.level = bean.data.level;
                topAdapter.notifyDataSetChanged();
                listAdapter.notifyDataSetChanged();
                // 定位到当前等级的卡片
                if (bean.data.level > 0 && bean.data.level <= list.size()) {
                    binding.rvTop.scrollToPosition(bean.data.level - 1);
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
