/*
 * Fetches an announcement page by id and, if it has content, opens it in WebViewActivity under the
 * given title. The request runs asynchronously through ApiManager's daily service with the login
 * header, so getAnnouncement returns before anything is shown.
 */
package com.quadetix.xj.utils;

import android.app.Activity;

import com.quadetix.xj.bean.AnnouncementBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.ui.activity.WebViewActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MorePathHelper {

    public static void getAnnouncement(String title,String id,Activity oActivity){
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/PageDetail/"+id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An empty body is handed to ErrorUtils to read the error message, and nothing
                // opens.
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {
                    String json =
                            new String(response.body().bytes());
                    AnnouncementBean loginBean = GsonUtil.GsonToBean(json, AnnouncementBean.class);
                    // Opens only when code is 0 and content is non-null and non-empty; any other
                    // reply is dropped without feedback.
                    if (loginBean.getCode() == 0) {
                        if (null!=loginBean.getData().getContent()&&!loginBean.getData().getContent().isEmpty()){
                            WebViewActivity.openAction(oActivity,loginBean.getData().getContent(),title,true);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Network failures are ignored, so the caller gets no signal.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

}
