/*
 * Rounded progress bar. It draws a full-width track, then a second rounded rectangle covering
 * currentCount/maxCount of the width. Both setters trigger a redraw. The height defaults to 6 dp
 * unless the parent fixes it.
 */
package com.quadetix.xj.customize;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.quadetix.xj.R;

/**
 * 圆角进度条：按 currentCount / maxCount 画出已完成部分
 */
public class ProgressViewTest extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Protected so subclasses can replace the colours after this constructor has set them.
     */
    protected int trackColor, progressColor;
    /**
     * A new bar has max 100 and current 0, so it shows only the track.
     */
    private float maxCount = 100, currentCount;

    public ProgressViewTest(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackColor = getResources().getColor(R.color.color_F1F1F1);
        progressColor = getResources().getColor(R.color.main_yellow);
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (6 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        paint.setColor(trackColor);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Ratio is clamped to 0..1, and a zero or negative max gives 0. Example: 150/100 draws
        // full, -5/100 draws nothing.
        float ratio = maxCount <= 0 ? 0 : Math.max(0, Math.min(1, currentCount / maxCount));
        if (ratio > 0) {
            paint.setColor(progressColor);
            // The filled part is never narrower than the height, so it stays a full pill. With
            // width 300, height 18 and ratio 0.02 it is 18 px wide, not 6.
            rect.right = Math.max(getHeight(), getWidth() * ratio);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
