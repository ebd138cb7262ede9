/*
 * Attached popup bubble. It inflates pop_tip, writes the constructor's text into tv_tip when
 * created, and uses shape_pop as its background.
 */
package com.quadetix.xj.customize;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.AttachPopupView;
import com.quadetix.xj.R;

/**
 * 依附在说明文字旁的提示气泡
 */
public class PopTip extends AttachPopupView {

    private final String tip;

    /**
     * The text is held until onCreate, where tv_tip is looked up in the inflated layout.
     */
    public PopTip(Context context, String tip) {
        super(context);
        this.tip = tip;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTip = findViewById(R.id.tv_tip);
        tvTip.setText(tip);
    }

    @Override
    protected Drawable getPopupBackground() {
        return ContextCompat.getDrawable(getContext(), R.drawable.shape_pop);
    }
}
