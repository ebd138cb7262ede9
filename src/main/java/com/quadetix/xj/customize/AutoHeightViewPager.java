/*
 * Makes the pager as tall as its current page: pages report heights through saveIndexData,
 * onMeasure turns the current page's height into an exact spec, and each page change asks for a
 * new layout.
 */
package com.quadetix.xj.customize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 高度随当前页变化的 ViewPager：各页上报的高度存在 mChildrenViews 里，
 * 没有上报时取子 View 的最大高度
 */
public class AutoHeightViewPager extends ViewPager {

    /** 每页的高度(px)，下标即页码 */
    public List<Integer> mChildrenViews = new ArrayList<>();

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this relayout the pager would keep the previous page's height after a swipe,
        // since onMeasure only runs on a layout pass.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    /** 按页数建好高度表，初始都为 0 */
    public void initIndexList(int size) {
        mChildrenViews.clear();
        for (int i = 0; i < size; i++) {
            mChildrenViews.add(0);
        }
    }

    /** 保存第 index 页的高度 */
    public void saveIndexData(int index, int height) {
        // Pads with zeros so an index past the end, e.g. 3 on a size-2 list, grows it to 4 entries
        // instead of throwing.
        while (mChildrenViews.size() <= index) {
            mChildrenViews.add(0);
        }
        mChildrenViews.set(index, height);
        // Only the visible page decides the pager's size, so other pages' heights are stored
        // without a relayout.
        if (index == getCurrentItem()) {
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int current = getCurrentItem();
        int height = current < mChildrenViews.size() ? mChildrenViews.get(current) : 0;
        // Zero means no height was reported; under an EXACTLY parent spec the given size wins and
        // children are not measured.
        if (height <= 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // UNSPECIFIED lets each child report its natural height; e.g. children of 300 and
                // 500 px give 500.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
