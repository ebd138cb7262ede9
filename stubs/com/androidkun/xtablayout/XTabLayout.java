// Stand-in for com.androidkun:XTabLayout 1.1.x (com.androidkun.xtablayout.XTabLayout), which is not served.
// A scrollable strip of text tabs with an indicator under the selected one; setupWithViewPager builds the
// tabs from the pager adapter's page titles and keeps tab and page selection in step.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private OnTabSelectedListener setListener;
    private Tab selected;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;
    private int displayNum;
    private float indicatorPos = -1;

    public XTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet goes only to the superclass: this stub reads none of the widget's own XML
     * attributes, so text and indicator colours are the fixed greys above, whereas the real
     * XTabLayout takes them from its xTab* attributes.
     */
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        super.addView(strip, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(COLOR_SELECTED);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        setListener = listener;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    /** 一屏显示的 tab 个数；0 表示所有 tab 平分宽度 */
    public void setxTabDisplayNum(int num) {
        displayNum = num;
        requestLayout();
    }

    public void setupWithViewPager(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        }
        if (viewPager != null && pageListener != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        tabs.clear();
        strip.removeAllViews();
        selected = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            Tab tab = new Tab(i, adapter.getPageTitle(i));
            tabs.add(tab);
            strip.addView(tab.container, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Reacts only to page selection, so the indicator jumps to the new tab once the page
        // changes; the real widget also follows onPageScrolled and slides the indicator along with
        // the swipe.
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (selected == null || selected.position != position) {
                    selectTab(getTabAt(position));
                }
            }
        };
        pager.addOnPageChangeListener(pageListener);
        selectTab(getTabAt(pager.getCurrentItem()));
    }

    /** 指示器移到 position + offset；updateSelectedText 时同时切换选中文字的颜色 */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        int index = Math.round(position + positionOffset);
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        indicatorPos = position + positionOffset;
        if (updateSelectedText) {
            for (Tab tab : tabs) {
                tab.showSelected(tab.position == index);
            }
        }
        View v = tabs.get(index).container;
        scrollTo(v.getLeft() - (getWidth() - v.getWidth()) / 2, 0);
        invalidate();
    }

    void selectTab(Tab tab) {
        if (tab == null) {
            return;
        }
        if (tab == selected) {
            for (OnTabSelectedListener l : allListeners()) l.onTabReselected(tab);
            return;
        }
        Tab old = selected;
        selected = tab;
        setScrollPosition(tab.position, 0, true);
        if (old != null) {
            for (OnTabSelectedListener l : allListeners()) l.onTabUnselected(old);
        }
        for (OnTabSelectedListener l : allListeners()) l.onTabSelected(tab);
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position);
        }
    }

    private List<OnTabSelectedListener> allListeners() {
        List<OnTabSelectedListener> all = new ArrayList<>(listeners);
        if (setListener != null) all.add(setListener);
        return all;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (Tab tab : tabs) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.container.getLayoutParams();
            lp.width = displayNum > 0 && width > 0 ? width / displayNum : 0;
            lp.weight = displayNum > 0 && width > 0 ? 0 : 1;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (indicatorPos < 0 || tabs.isEmpty()) {
            return;
        }
        int index = Math.min((int) indicatorPos, tabs.size() - 1);
        View v = tabs.get(index).container;
        float left = v.getLeft() + (indicatorPos - index) * v.getWidth();
        float h = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        // The indicator has a fixed size here: half the tab's width, centred, and 2dp tall, where
        // the real widget sizes it from its attributes.
        canvas.drawRect(left + v.getWidth() / 4f, getHeight() - h, left + v.getWidth() * 3 / 4f, getHeight(), indicatorPaint);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public final class Tab {
        private final int position;
        private final CharSequence text;
        private final FrameLayout container;
        private TextView textView;

        Tab(int position, CharSequence text) {
            this.position = position;
            this.text = text;
            container = new FrameLayout(getContext());
            container.setOnClickListener(v -> select());
            textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setText(text);
            container.addView(textView, new FrameLayout.LayoutParams(-1, -1));
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            selectTab(this);
        }

        /** 换成自定义布局；布局里 id 为 android.R.id.text1 的 TextView 显示标题 */
        public Tab setCustomView(int layoutResId) {
            container.removeAllViews();
            View custom = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
            container.addView(custom);
            View title = custom.findViewById(android.R.id.text1);
            textView = title instanceof TextView ? (TextView) title : null;
            if (textView != null) {
                textView.setText(text);
            }
            showSelected(this == selected);
            return this;
        }

        void showSelected(boolean on) {
            container.setSelected(on);
            if (textView != null) {
                textView.setTextColor(on ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }
}
