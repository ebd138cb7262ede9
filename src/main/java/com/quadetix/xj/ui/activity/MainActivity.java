/*
 * Hosts the tab pages as fragments in one container, creating each one on its first selection and
 * afterwards only hiding and showing it. selectTab is the only switch point: it hides the previous
 * fragment and caps it at STARTED, adds or shows the new one, and recolours the five tab labels.
 * current records the active index and is saved across recreation. The starting intent, or a later
 * one through onNewIntent, picks the tab through tabOf. An EventBus subscription held from
 * onCreate to onDestroy updates the unread badge.
 */
package com.quadetix.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.quadetix.xj.R;
import com.quadetix.xj.application.LCAction;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.databinding.ActMainBinding;
import com.quadetix.xj.imHelper.ImFragment;
import com.quadetix.xj.imHelper.event.ImCountEvent;
import com.quadetix.xj.ui.fragment.CustomerFragment;
import com.quadetix.xj.ui.fragment.FundFragment;
import com.quadetix.xj.ui.fragment.FundFragment_bak;
import com.quadetix.xj.ui.fragment.GroupBuyFragment;
import com.quadetix.xj.ui.fragment.HomeFragment;
import com.quadetix.xj.ui.fragment.MallFragment;
import com.quadetix.xj.ui.fragment.MeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：底部五个标签（首页、矿池、商城、客服、我的）
 */
public class MainActivity extends BaseActivity {

    private ActMainBinding binding;
    /**
     * Slots are indexed by tab number, and each fragment's tag is its index as a string. Slots 5
     * and 6 are pages without a bottom tab, and index 4 falls to MeFragment through
     * createFragment's default.
     */
    private final Fragment[] fragments = new Fragment[7];
    private TextView[] tabTexts;
    /**
     * -1 means nothing is shown yet, so the first selectTab has no fragment to hide.
     */
    private int current = -1;
    private static final String KEY_CURRENT = "current";

    /**
     * 打开主页并切换到指定标签
     */
    public static void openActivity(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(LCAction.TAB_SELECT, tab);
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and delivers the tab through
        // onNewIntent instead of creating a second instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tabTexts = new TextView[]{binding.tvHome, binding.tvFund, binding.tvMall, binding.tvService, binding.tvMy};
        View[] tabs = {binding.rbHome, binding.rbFund, binding.rbMall, binding.rbService, binding.rbMy};
        for (int i = 0; i < tabs.length; i++) {
            int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            // 重建时沿用系统恢复的标签页（未选中的仍隐藏），不再叠加新建的页面，并回到原来的标签
            for (int i = 0; i < fragments.length; i++) {
                // The lookup uses the same string tags that selectTab passes to add, so restored
                // fragments land back in their own slots.
                fragments[i] = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            }
        }
        // On recreation current is still -1 here, so the saved index is shown through the show
        // branch while the restored fragments stay hidden.
        selectTab(savedInstanceState == null ? tabOf(getIntent()) : savedInstanceState.getInt(KEY_CURRENT));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT, current);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // createFragment reads getIntent()
        setIntent(intent);
        selectTab(tabOf(intent));
    }

    /**
     * jump_assign（首页“长期好项目”）打开矿池标签，TAB_SELECT 给出标签序号
     */
    private int tabOf(Intent intent) {
        if (intent.hasExtra(LCAction.JUMP_ASSIGN)) {
            return 1;
        }
        // Without the extra, the active tab is returned (0 before any tab exists). For example,
        // with current at 2 and no extra, tabOf returns 2 and selectTab does nothing.
        return intent.getIntExtra(LCAction.TAB_SELECT, Math.max(current, 0));
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                // 首页“长期好项目”（jump_assign）打开按分类的基金列表
                return getIntent().hasExtra(LCAction.JUMP_ASSIGN) ? new FundFragment_bak() : new FundFragment();
            case 2:
                return new MallFragment();
            case 3:
                return new CustomerFragment();
            case 5: // IM 首页，由“我的”页的消息入口打开
                return new ImFragment();
            case 6: // 钱包总览，由“我的”页的钱包入口打开
                return new GroupBuyFragment();
            default:
                return new MeFragment();
        }
    }

    public void selectTab(int index) {
        // Selecting the active tab again runs no transaction and keeps its state.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            // 隐藏的标签停在 STARTED：“我的”页在 onResume 里检查登录，隐藏着不能被唤起
            transaction.hide(fragments[current]).setMaxLifecycle(fragments[current], Lifecycle.State.STARTED);
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.ll_fragment, fragments[index], String.valueOf(index));
        } else {
            transaction.show(fragments[index]).setMaxLifecycle(fragments[index], Lifecycle.State.RESUMED);
        }
        // Allowing state loss lets a switch commit after the state has been saved, e.g. from
        // onNewIntent. Such a change can be missing if the activity is later restored.
        transaction.commitAllowingStateLoss();
        current = index;
        // Only five labels exist, so selecting slot 5 or 6 leaves every label black and
        // unselected.
        for (int i = 0; i < tabTexts.length; i++) {
            tabTexts[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.main_yellow : R.color.black));
            tabTexts[i].setSelected(i == index);
        }
    }

    /**
     * 未读消息数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnread(ImCountEvent event) {
        binding.tvUnread.setVisibility(event.count > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 read "99+", and counts of zero or less hide the badge.
        binding.tvUnread.setText(event.count > 99 ? "99+" : String.valueOf(event.count));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
