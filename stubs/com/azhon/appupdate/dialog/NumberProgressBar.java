// Stand-in for com.azhon.appupdate.dialog.NumberProgressBar of AppUpdate 3.x (com.azhon:appupdate), which is not
// served. A horizontal bar: the reached part, the percentage text, then the unreached part.
package com.azhon.appupdate.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        // Colours, stroke widths and text size are fixed here and the XML attributes are never
        // read, whereas the library's bar takes them from its styled attributes.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        reachedPaint.setColor(Color.parseColor("#FF8C00"));
        reachedPaint.setStrokeWidth(2 * density);
        unreachedPaint.setColor(Color.parseColor("#CCCCCC"));
        unreachedPaint.setStrokeWidth(density);
        textPaint.setColor(Color.parseColor("#FF8C00"));
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        // An out-of-range value is clamped into 0..max here, while the library's bar ignores it
        // and keeps the previous progress.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** 已完成部分和百分比文字的颜色 */
    public void setReachedBarColor(int color) {
        reachedPaint.setColor(color);
        textPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (textPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress * 100 / max + "%";
        float textWidth = textPaint.measureText(text);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float y = getHeight() / 2f;
        float offset = textWidth / 4;
        float reachedEnd = getPaddingLeft() + (width - textWidth - 2 * offset) * progress / max;
        if (progress > 0) {
            canvas.drawLine(getPaddingLeft(), y, reachedEnd, y, reachedPaint);
        }
        float textStart = progress > 0 ? reachedEnd + offset : getPaddingLeft();
        canvas.drawText(text, textStart, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + offset;
        if (unreachedStart < getWidth() - getPaddingRight()) {
            canvas.drawLine(unreachedStart, y, getWidth() - getPaddingRight(), y, unreachedPaint);
        }
    }
}
