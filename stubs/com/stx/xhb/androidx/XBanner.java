// Stand-in for com.stx.xhb.androidx.XBanner (XBanner for AndroidX), which is not served.
// A ViewPager of one ImageView per model from setBannerData; each page is filled by the app's
// loadBanner callback, a click reports model and position, and auto-play turns the pages on the main looper.
package com.stx.xhb.androidx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.transformers.Transformer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    /** 自动轮播间隔（与原库默认值相同） */
    private static final int AUTO_PLAY_INTERVAL = 5000;

    private final ViewPager viewPager;
    private final List<Object> models = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener itemClickListener;
    private int pageChangeDuration;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (models.size() > 1) {
                // Wraps from the last page back to page 0 with a smooth scroll back across every
                // page, so 3 models go 0, 1, 2, 0. The real XBanner keeps moving forward through
                // an endless page count instead.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % models.size(), true);
            }
            handler.postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new BannerPagerAdapter());
        installScroller();
    }

    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
        notifyPages();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setBannerData(List<? extends Object> data) {
        models.clear();
        if (data != null) {
            models.addAll(data);
        }
        notifyPages();
        if (models.size() > 1) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    /**
     * The argument is ignored and any page transformer is cleared, so every Transformer gives the
     * plain ViewPager slide; the real XBanner applies the animation the given Transformer names.
     */
    public void setPageTransformer(Transformer transformer) {
        // Default 即 ViewPager 自带的平移切换，不需要额外的变换
        viewPager.setPageTransformer(false, null);
    }

    /** 翻页动画时长（毫秒） */
    public void setPageChangeDuration(int duration) {
        pageChangeDuration = duration;
    }

    /** 同时露出上一张和下一张的边缘 */
    public void setIsClipChildrenMode(boolean mode) {
        int margin = mode ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics()) : 0;
        LayoutParams lp = (LayoutParams) viewPager.getLayoutParams();
        lp.leftMargin = margin;
        lp.rightMargin = margin;
        viewPager.setLayoutParams(lp);
        viewPager.setPageMargin(margin / 3);
        viewPager.setClipChildren(!mode);
        setClipChildren(!mode);
    }

    public void startAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
        handler.postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }

    private void notifyPages() {
        // 重新建页面，让 loadBanner 按新的数据填充每一页
        viewPager.setAdapter(new BannerPagerAdapter());
    }

    /** ViewPager 没有公开翻页时长，替换它的 Scroller 来使用 pageChangeDuration */
    private void installScroller() {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new Scroller(getContext()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, pageChangeDuration > 0 ? pageChangeDuration : duration);
                }
            });
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final Object model = models.get(position);
            imageView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(XBanner.this, model, v, position);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
            if (bannerAdapter != null) {
                bannerAdapter.loadBanner(XBanner.this, model, imageView, position);
            }
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
