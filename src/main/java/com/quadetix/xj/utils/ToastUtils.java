/*
 * Shows short toasts from the application context, either plain text toasts or a centered toast
 * with an image and text. Text toasts share one cached Toast in mToast, reused by setting new text
 * so repeated calls replace the message instead of queueing; cancel drops it so the next call
 * builds a fresh one. showCenter posts to the main looper, while the other methods run on the
 * caller's thread.
 */
package com.quadetix.xj.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;

public class  ToastUtils {
    /**
     * Shared by show and showLocCenter; gravity is set only when showLocCenter creates it, so a
     * toast first created by show keeps its default position when later reused by showLocCenter,
     * and a centered one stays centered for show.
     */
    private static Toast mToast;
    private static Toast mViewToat;
    private static Toast mViewToat_2;
    private static String msg = "";
    public static void showImageToast(String text,int id){ //自定义Toast显示(带图片)
        if (TextUtils.isEmpty(text)) return;
        // 该布局只包含一张图片和文字
        View view = LayoutInflater.from(LCApp.getContext()).inflate(R.layout.toast_layout, null);
        ImageView iv = (ImageView)view.findViewById(R.id.toast_img);
        TextView tvContent = (TextView)view.findViewById(R.id.toast_text);
        iv.setBackgroundResource(id);
        tvContent.setText(text);
        // The image toast is reused across calls but gets a newly inflated view each time.
        if (mViewToat == null)
            mViewToat = new Toast(LCApp.getContext());

        mViewToat.setGravity(Gravity.CENTER,0,0);
        mViewToat.setView(view);
        mViewToat.setDuration(Toast.LENGTH_SHORT);
        mViewToat.show();

    }

    public static void showCenter(final CharSequence message) {
        // equals on a CharSequence matches only a String with exactly this text, so that one
        // message is dropped while others continue.
        if(message != null && !message.equals("用户凭证已过期") ){
            if (StringUtils.isStrEmpty(message.toString()))
                return;

            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                showLocCenter(message);
            });
        }

    }

    public static void showCenter(int stringRes) {
        showCenter(LCApp.getContext().getString(stringRes));
    }

    /**
     * <strong>显示等待时间较短的吐司<strong>
     * <p/>
     * 为避免频繁弹出吐司导致队列堆积，此处对其进行单例处理
     *
     * @param message 吐司内容
     * @return void 无
     */
    public static void show(final CharSequence message) {
        if (TextUtils.isEmpty(message)) return;
        if (mToast == null) {
            mToast = Toast.makeText(LCApp.getContext(), message, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(message);
        }
        mToast.show();
    }

    public static void showLocCenter(final CharSequence message) {
        if (TextUtils.isEmpty(message)) return;
        if (mToast == null) {
            mToast = Toast.makeText(LCApp.getContext(), message, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER,0,0);
        } else {
            mToast.setText(message);
        }
        mToast.show();
    }

    public static void showLocCenter(int stringRes) {
        showLocCenter(LCApp.getContext().getString(stringRes));
    }

    /**
     * <strong>显示等待时间较短的吐司<strong>
     * <p/>
     * 为避免频繁弹出吐司导致队列堆积，此处对其进行单例处理
     *
     * @param StrRes 吐司内容的资源id
     * @return void 无
     */
    public static void show(int StrRes) {
        if (mToast == null) {
            mToast = Toast.makeText(LCApp.getContext(), StrRes, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(StrRes);
        }
        mToast.show();
    }

    /**
     * <strong>取消吐司显示<strong>
     *
     * @return void 无
     */
    public static void cancel() {
        if (mToast != null) {
            mToast.cancel();
            // Clearing the reference makes the next show or showLocCenter create a new Toast, with
            // that method's gravity.
            mToast = null;
        }
    }
}
