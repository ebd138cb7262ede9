/*
 * Fetches the current user's profile and stores its data in AppConfig rather than in LiveData.
 * Callers therefore read the stored identity afterwards instead of observing this ViewModel.
 */
package com.quadetix.xj.vm;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetix.xj.application.AppConfig;
import com.quadetix.xj.bean.ResponseBean;
import com.quadetix.xj.bean.UserInfoBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.network.GsonCallBack;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class UserVM extends ViewModel {
    //获取个人信息
    public void getUserInfo() {
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/user/info")
                .enqueue(new GsonCallBack() {
                    @Override
                    public void onResponse(String str) {
                        // An empty reply returns without touching the stored identity.
                        if (TextUtils.isEmpty(str)) return;
                        if (!TextUtils.isEmpty(str)) {
                            ResponseBean<UserInfoBean.DataBean> bean = new Gson().fromJson(str, new TypeToken<ResponseBean<UserInfoBean.DataBean>>() {
                            }.getType());
                            // The data is stored without checking the reply's code.
                            AppConfig.getInstance().setSPUserIdentity(bean.data);
                        }
                    }

                    // Failures are ignored, leaving whatever identity AppConfig already holds.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }
}
