/*
 * Sends the daily sign-in request through ApiManager's daily service with the logged-in headers,
 * then reports the result. The body is parsed into ResponseBean. Code 0 opens SingDialog with the
 * server message. Any other code, or a failure at any point, shows a toast that falls back to
 * string qd_6.
 */
package com.quadetix.xj.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.quadetix.xj.R;
import com.quadetix.xj.bean.ResponseBean;
import com.quadetix.xj.dialog.SingDialog;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUtil {

    /**
     * 每日签到：成功弹出签到结果（服务端返回的 msg），失败提示原因
     */
    public static void getSignIn(Activity activity) {
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), Api.SignIn).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit leaves body() null for a non-2xx response, so the error body goes
                    // to ErrorUtils, which toasts its msg.
                    if (response.body() == null) {
                        ErrorUtils.getInstence().getErrorMsg(response);
                        return;
                    }
                    // bytes() reads the whole body once. new String uses the platform default
                    // charset, which is UTF-8 on Android.
                    ResponseBean bean = GsonUtil.GsonToBean(new String(response.body().bytes()), ResponseBean.class);
                    if (bean.getCode() == 0) {
                        // The response can arrive after the user has left the screen, so a
                        // finishing activity gets no dialog.
                        if (activity.isFinishing()) return;
                        SingDialog dialog = new SingDialog(activity, bean.getMsg());
                        dialog.setBlackClear(true);
                        dialog.iv_delete.setOnClickListener(v -> dialog.dismiss());
                        dialog.tv_ok.setOnClickListener(v -> dialog.dismiss());
                        dialog.show();
                    } else {
                        // An empty server message falls back to the generic qd_6 text.
                        ToastUtils.showCenter(TextUtils.isEmpty(bean.getMsg()) ? activity.getString(R.string.qd_6) : bean.getMsg());
                    }
                } catch (Exception e) {
                    // Any failure while reading or parsing, including an IOException from
                    // getErrorMsg, ends in the generic toast.
                    e.printStackTrace();
                    ToastUtils.showCenter(activity.getString(R.string.qd_6));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network error or a cancelled call shows the same generic message.
                ToastUtils.showCenter(activity.getString(R.string.qd_6));
            }
        });
    }
}
