/*
 * Renews an expired login when OkHttp reports a 401. It calls the token endpoint with the stored
 * refresh token, saves the new tokens in SpUtil and AppConfig, and retries the failed request with
 * the new bearer header. If the refresh does not return 200, it opens LoginActivity and gives up
 * on the request. The whole step runs under a class-wide lock, so simultaneous 401s refresh one
 * after another.
 */
package com.quadetix.xj.network;

import android.content.Context;
import android.content.Intent;

import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.application.AppConfig;
import com.quadetix.xj.bean.LoginInfoBean;
import com.quadetix.xj.ui.activity.LoginActivity;
import com.quadetix.xj.utils.SpUtil;
import com.quadetix.xj.utils.StringUtils;
import com.quadetix.xj.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 *  登录 token 失效
 */
public class AppAuthenticator implements Authenticator {

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        synchronized (AppAuthenticator.class) {
            SpUtil.getInstance().getStringValue("access_token");
            if (response.code() == 401) {
                // Runs the refresh synchronously with execute() on OkHttp's calling thread, with
                // an empty map. The call blocks, which is what lets the rebuilt request be
                // returned from this method.
                retrofit2.Response<LoginInfoBean> baseEntity = ApiManager.getInstence().getDailyService().getLoginInfo(Api.REFRESHTOKEN+"?grant_type=refresh_token&refresh_token="+ AppConfig.getRefresh_token()  , new HashMap<>()).execute();
                if(baseEntity.code()==200){
                    LoginInfoBean bean = baseEntity.body();
                    //保存用户信息
                    AppConfig.getInstance().setSPUserInfo(bean);
                    SpUtil.getInstance().setStringValue("access_token", bean.getAccess_token());
                    SpUtil.getInstance().setStringValue("refresh_token", bean.getRefresh_token());
                    AppConfig.setRefresh_token(bean.getRefresh_token());
                    AppConfig.setToken(bean.getAccess_token());
                    return response.request().newBuilder()
                            .header("Authorization", "Bearer " + bean.getAccess_token())
                            .build();
                }
                // The old access token is still stored at this point, so the toast appears only
                // for a user who had been logged in.
                String paramsToken = SpUtil.getInstance().getStringValue("access_token");
                if (!StringUtils.isStrEmpty(paramsToken)) {
                    ToastUtils.showCenter(LCApp.getContext().getString(R.string.tip1));
                }
                GotoLoginActivity(LCApp.getContext());
                // Returning null makes OkHttp stop retrying and hand the 401 response to the
                // caller.
                return null;
            }
        }
        // Any status other than 401 gets the original request back, which OkHttp resends
        // unchanged.
        return response.request();
    }
    private void GotoLoginActivity(Context activity) {
        Intent intent=new Intent(activity, LoginActivity.class);
        // 新的任务栈 + 栈顶复用
        intent.setFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP |Intent.FLAG_ACTIVITY_NEW_TASK);
        // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed to start
        // LoginActivity from it.
        activity.startActivity(intent);
    }
}
