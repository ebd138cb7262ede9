/*
 * Six-cell numeric entry field. The EditText holds the text, input is forced to the number class
 * and capped at six characters, and onDraw paints one square per digit in place of normal text. A
 * text watcher redraws after every change and reports to the optional PasswordListener: each
 * change, plus completion when the length reaches six. Enter is intercepted and passed on with the
 * current text and whether it is full. The numberPassword variation decides whether digits show as
 * dots or as themselves.
 */
package com.quadetix.xj.customize;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * 6 位数字密码/验证码输入框：每位一个方格，输满后回调 passwordComplete。
 * 布局里 inputType 为 numberPassword 时以圆点显示
 */
public class PasswordView extends EditText {

    private static final int LENGTH = 6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PasswordListener passwordListener;

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A number-class type from the layout (such as numberPassword) is kept with its variation.
        // Any other class is replaced by plain number, which drops the variation, so digits are
        // shown in clear.
        if ((getInputType() & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_NUMBER) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // Replaces any filters set in the layout. Pasting eight digits leaves only the first six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // The cells drawn in onDraw replace the normal look, so the cursor and the default
        // background are turned off.
        setCursorVisible(false);
        setBackground(null);
        paint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Redraw happens before the listener checks, so the cells follow the text even
                // when no listener is set.
                invalidate();
                if (passwordListener == null) {
                    return;
                }
                passwordListener.passwordChange(s.toString());
                // Fires on every change that leaves exactly six characters, not only the first
                // time the field fills.
                if (s.length() == LENGTH) {
                    passwordListener.passwordComplete();
                }
            }
        });
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public String getPassword() {
        return getText().toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Enter is consumed only when a listener exists; otherwise EditText handles it as usual.
        if (keyCode == KeyEvent.KEYCODE_ENTER && passwordListener != null) {
            passwordListener.keyEnterPress(getPassword(), getPassword().length() == LENGTH);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without an exact height, the height becomes one sixth of the width so each cell is
        // square; a 600 px width gives a 100 px height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // 方格为正方形
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() / LENGTH);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Square side is the cell width limited by the height, centred vertically. Example: width
        // 600 and height 80 give cell 100, size 80, top 0 and gap 8.
        float cell = getWidth() / (float) LENGTH, size = Math.min(cell, getHeight());
        float top = (getHeight() - size) / 2, gap = size / 10;
        boolean cipher = (getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        String text = getPassword();
        paint.setStrokeWidth(Math.max(1, size / 30));
        paint.setTextSize(size / 2);
        for (int i = 0; i < LENGTH; i++) {
            float cx = cell * i + cell / 2;
            paint.setStyle(Paint.Style.STROKE);
            // The darker border marks index text.length(), the next cell to fill. With six digits
            // entered that index is out of range, so no cell is marked.
            paint.setColor(i == text.length() ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawRect(cx - size / 2 + gap, top + gap, cx + size / 2 - gap, top + size - gap, paint);
            if (i < text.length()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLACK);
                if (cipher) {
                    canvas.drawCircle(cx, top + size / 2, size / 10, paint);
                } else {
                    // Shifting the baseline by half of (ascent + descent) centres the glyph
                    // vertically on top + size/2.
                    canvas.drawText(text.substring(i, i + 1), cx, top + size / 2 - (paint.ascent() + paint.descent()) / 2, paint);
                }
            }
        }
    }

    public interface PasswordListener {
        /** 输入内容变化 */
        void passwordChange(String password);

        /** 输满 6 位 */
        void passwordComplete();

        /** 按下回车；isComplete 表示是否已输满 */
        void keyEnterPress(String password, boolean isComplete);
    }
}
