/*
 * A title bar frame with an optional left icon and text, a centred title, and an optional right
 * icon and text, inflated from a layout. Its attributes are read by index: 0 left image, 1 left
 * text, 2 right image, 3 right text, 4 title. Right-side slots with no attribute are hidden.
 * Tapping the left icon calls onBackPressed on the hosting Activity until setOnLeftClickListener
 * replaces that handler. The text setters make their slot visible again even if the attributes hid
 * it.
 */
package com.quadetix.xj.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.quadetix.xj.R;

public class MyTitleBar extends FrameLayout {
    private ImageView leftImg;
    private ImageView rightImg;
    private TextView leftTv;
    private TextView rightTv;
    private TextView titleTv;
    private FrameLayout leftLayout;
    private FrameLayout rightLayout;
    private FrameLayout centerLayout;

    public MyTitleBar(Context context) {
        this(context, null);
    }

    public MyTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MyTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Must run before the attributes are read, since every branch below writes into the views
        // it looks up.
        initView();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyListView);

        // When the attribute is absent the back icon is used as the default, so the left icon
        // shows unless another image is given.
        int leftImgId = a.getResourceId(0,R.mipmap.icon_back_white);
        if(leftImgId!=-1){
            leftImg.setImageResource(leftImgId);
        }else{
            leftImg.setVisibility(GONE);
        }

        // Text slots prefer a string resource, then literal text, and otherwise hide; a literal
        // such as "Save" has no resource id and takes the second branch.
        int leftTvresId = a.getResourceId(1,-1);
        CharSequence leftTv = a.getText(1);
        if(leftTvresId!=-1){
            this.leftTv.setText(leftTvresId);
        }else if(!TextUtils.isEmpty(leftTv)){
            this.leftTv.setText(leftTv);
        }else{
            this.leftTv.setVisibility(GONE);
        }

        int rightImgId = a.getResourceId(2,-1);
        if(rightImgId!=-1){
            rightImg.setImageResource(rightImgId);
        }else{
            rightImg.setVisibility(GONE);
        }

        int rightTvId = a.getResourceId(3,-1);
        CharSequence rightText = a.getText(3);
        if(rightTvId!=-1){
            rightTv.setText(rightTvId);
        }else if(!TextUtils.isEmpty(rightText)){
            rightTv.setText(rightText);
        }else{
            rightTv.setVisibility(GONE);
        }

        // The title is never hidden; with neither form set it gets null text and shows empty.
        int titleTvRes = a.getResourceId(4,-1);
        CharSequence title = a.getText(4);
        if(titleTvRes!=-1){
            titleTv.setText(titleTvRes);
        }else{
            titleTv.setText(title);
        }
        // Recycled only after the last read, because the TypedArray cannot be used once it is
        // returned.
        a.recycle();

        leftImg.setOnClickListener(v -> {
            // Does nothing when the context is not an Activity itself, for example a wrapping
            // context.
            if(v.getContext() instanceof Activity){
                Activity activity = (Activity) v.getContext();
                activity.onBackPressed();
            }
        });
    }

    private void initView(){
        inflate(getContext(), R.layout.bar_title_my, this);
        leftImg = findViewById(R.id.leftImg);
        rightImg = findViewById(R.id.rightImg);
        rightTv  = findViewById(R.id.rightTv);
        leftTv   = findViewById(R.id.leftTv);
        titleTv  = findViewById(R.id.titleTv);
        leftLayout = findViewById(R.id.leftLayout);
        rightLayout = findViewById(R.id.rightLayout);
        centerLayout = findViewById(R.id.centerLayout);
    }

    /**
     * Forces the slot visible, undoing the GONE set during construction when no left text was
     * given.
     */
    public void setLeftText(@StringRes int msg){
        leftTv.setText(msg);
        leftTv.setVisibility(VISIBLE);
    }

    public void setLeftText(String msg){
        leftTv.setText(msg);
        leftTv.setVisibility(VISIBLE);
    }

    public void setRightText(@StringRes int msg){
        rightTv.setText(msg);
        rightTv.setVisibility(VISIBLE);
    }

    public void setRightText(String msg){
        rightTv.setText(msg);
        rightTv.setVisibility(VISIBLE);
    }

    /**
     * Image setters leave visibility unchanged, so a right image hidden during construction stays
     * hidden.
     */
    public void setLeftImg(@DrawableRes int res){
        leftImg.setImageResource(res);
    }

    public void setRightImg(@DrawableRes int res){
        rightImg.setImageResource(res);
    }

    /**
     * Also replaces the default back handler on the left icon.
     */
    public void setOnLeftClickListener(View.OnClickListener clickListener){
        leftTv.setOnClickListener(clickListener);
        leftImg.setOnClickListener(clickListener);
    }

    public void setOnRightClickListener(View.OnClickListener clickListener){
        rightImg.setOnClickListener(clickListener);
        rightTv.setOnClickListener(clickListener);
    }

    public void setTitle(String title){
        titleTv.setText(title);
    }
}
