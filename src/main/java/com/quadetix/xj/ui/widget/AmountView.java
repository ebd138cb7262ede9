/*
 * Integer quantity picker that keeps its value between 1 and the larger of 1 and the stock. The
 * buttons, setAmount and setGoods_storage only write text into the input field. afterTextChanged
 * is the one place that validates that text, stores amount and notifies the listener, so clicked
 * and typed changes both pass through it. Out-of-range text is fixed by rewriting the field, which
 * runs afterTextChanged again with a valid value.
 */
package com.quadetix.xj.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quadetix.xj.databinding.ViewAmountBinding;

/**
 * Quantity picker: "-" and "+" step the amount between 1 and the stock (goods_storage), and the
 * amount can also be typed. Every accepted change is reported through OnAmountChangeListener.
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    private final ViewAmountBinding binding;
    /**
     * Last accepted value. Only afterTextChanged assigns it, so while the field is empty it keeps
     * the previous number.
     */
    private int amount = 1;
    /**
     * Stock limit. A stock below 1 still allows an amount of 1, through maxAmount.
     */
    private int goods_storage = 1;
    private OnAmountChangeListener mListener;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewAmountBinding.inflate(LayoutInflater.from(context), this, true);
        binding.btnDecrease.setText("-");
        binding.btnIncrease.setText("+");
        binding.btnDecrease.setOnClickListener(this);
        binding.btnIncrease.setOnClickListener(this);
        binding.etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.etAmount.setText(String.valueOf(amount));
        // The watcher is attached after the initial text is set, so the starting value 1 is never
        // reported to the listener.
        binding.etAmount.addTextChangedListener(this);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        mListener = onAmountChangeListener;
    }

    /** Stock: the largest amount that can be chosen. */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        // Example: amount 5 and stock set to 3 rewrites the field to 3, which afterTextChanged
        // then accepts and reports.
        if (amount > maxAmount()) {
            setAmount(maxAmount());
        }
    }

    /**
     * Writes only the text; setText fires afterTextChanged, which updates amount and the listener.
     * The cursor is moved to the end so typing continues after the digits.
     */
    public void setAmount(int amount) {
        binding.etAmount.setText(String.valueOf(amount));
        binding.etAmount.setSelection(binding.etAmount.length());
    }

    private int maxAmount() {
        return Math.max(1, goods_storage);
    }

    @Override
    public void onClick(View v) {
        // At a bound a click does nothing: decrease at 1 and increase at maxAmount leave the field
        // unchanged.
        if (v == binding.btnDecrease && amount > 1) {
            setAmount(amount - 1);
        } else if (v == binding.btnIncrease && amount < maxAmount()) {
            setAmount(amount + 1);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text is left alone so the user can clear and retype; amount keeps its old value
        // meanwhile.
        if (s.length() == 0) {
            return;
        }
        int value;
        try {
            value = Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            // With a number-only keyboard, a parse failure comes from a digit string beyond int
            // range, so it is treated as too large.
            value = maxAmount();
        }
        if (value > maxAmount() || value < 1) {
            // Example with stock 10: typing 25 sets the field to 10, and typing 0 sets it to 1.
            // The rewrite re-enters this method, which then stores and reports the clamped value.
            setAmount(value < 1 ? 1 : maxAmount());
            return;
        }
        amount = value;
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
