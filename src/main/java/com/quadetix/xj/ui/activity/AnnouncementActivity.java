/*
 * Shows a scrolling list of announcements through the shared SimpleListAdapter in
 * ANNOUNCEMENT_ITEM mode. The rows are fifty copies of one string resource, built locally in
 * initEvent without any request. A scroll listener watches for the list coming to rest at its
 * bottom and then raises the isLoading flag.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.SimpleListAdapter;
import com.quadetix.xj.application.LCAction;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementActivity extends BaseActivity {
    private RecyclerView rv_view;
    /**
     * Starts false; the scroll listener sets it to true when the list rests at its end.
     */
    private boolean isLoading = false;
    private SimpleListAdapter adapter;

    public static void openAction(Activity activity) {
        Intent intent = new Intent(activity, AnnouncementActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_announcement);
        adaptVirtualBar();
        StatusBarUtil.setTextTitleBar(AnnouncementActivity.this, false);
        initEvent();
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));
        titleName.setText(getResources().getText(R.string.announcement));
        rv_view = findViewById(R.id.rv_view);
        rv_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SimpleListAdapter(this, LCAction.ANNOUNCEMENT_ITEM);
        rv_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state is tested, so the bottom check runs once per finished scroll
                // or fling rather than on every scroll step. canScrollVertically(1) is false when
                // the list cannot scroll any further down.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //是否到了底部，是否在加载中
                    if (!recyclerView.canScrollVertically(1) && !isLoading) {
                        isLoading = true;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        rv_view.setAdapter(adapter);
        // Each of the 50 entries is the same resolved string, so every row shows identical text.
        List list = new ArrayList();
        for (int i = 0; i < 50; i++) {
            list.add(getString(R.string.ts1));
        }
        adapter.setData(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LCApp.getInstance().finishSingle(this);
    }
}
