/*
 * Spinner view that draws twelve spokes around its centre and redraws itself every 80 ms. Each
 * frame moves which spoke is brightest, until stopAnimation is called.
 */
package com.quadetix.xj.customize;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 菊花加载动画：12 条辐条依次变亮
 */
public class ChrysanthemumView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step;
    private boolean running = true;

    public ChrysanthemumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Spokes fit inside the smaller half-dimension, so the spinner stays round in a non-square
        // view.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        paint.setStrokeWidth(r / 6);
        for (int i = 0; i < 12; i++) {
            // Alpha falls by 18 for each step a spoke is ahead of step; the +12 keeps the modulo
            // non-negative. Example with step 3: spoke 3 gets 255, spoke 4 gets 237, and spoke 2
            // gets 255 - 11*18 = 57.
            paint.setColor(Color.argb(255 - ((i + 12 - step) % 12) * 18, 255, 255, 255));
            canvas.save();
            canvas.rotate(i * 30, cx, cy);
            // Each spoke runs from r/2 to 5r/6 above the centre, and is turned 30° per index by
            // the rotate above.
            canvas.drawLine(cx, cy - r / 2, cx, cy - r + r / 6, paint);
            canvas.restore();
        }
        // Each draw advances step and schedules the next draw, which makes a self-repeating loop.
        // Once running is false, the view keeps its last frame.
        if (running) {
            step = (step + 1) % 12;
            postInvalidateDelayed(80);
        }
    }

    public void stopAnimation() {
        running = false;
    }
}
