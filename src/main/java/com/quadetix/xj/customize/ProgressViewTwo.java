/*
 * Rounded progress bar that swaps the colours after the parent constructor: white progress on a
 * white track at 0x66 alpha.
 */
package com.quadetix.xj.customize;

import android.content.Context;
import android.util.AttributeSet;

import com.quadetix.xj.R;

/**
 * 等级卡片上的进度条：同 ProgressViewTest，白色进度画在半透明底上
 */
public class ProgressViewTwo extends ProgressViewTest {

    public ProgressViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackColor = 0x66FFFFFF;
        progressColor = getResources().getColor(R.color.white);
    }
}
