/*
 * Loads team data and publishes it through two LiveData fields, one for the paged team list and
 * one for the team info reply. getTeamList posts only the unwrapped data of a code-0 reply and
 * null otherwise. getTeamInfo posts the parsed reply as it is and leaves its code for the observer
 * to check.
 */
package com.quadetix.xj.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetix.xj.bean.ResponseBean;
import com.quadetix.xj.bean.TeamInfoBean;
import com.quadetix.xj.bean.TeamListBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.network.GsonCallBack;
import com.quadetix.xj.utils.ErrorUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamVM extends ViewModel {
    public MutableLiveData<TeamListBean> teamListMLD = new MutableLiveData<>();
    public MutableLiveData<ResponseBean<TeamInfoBean>> teamInfoMLD = new MutableLiveData<>();

    //获取团队人数
    public void getTeamList(int current, int level) {
        // A level of 0 means no level filter, so the parameter is left out, and size is always 20;
        // for example, getTeamList(1, 0) sends current=1 and size=20, while getTeamList(2, 3) also
        // sends level=3.
        HashMap<String, Object> params = new HashMap<>();
        params.put("current", current);
        if (level != 0) {
            params.put("level", level);
        }
        params.put("size", 20);
        Call<ResponseBody> call = ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/team/results", params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null body means a non-2xx reply; it is handed to ErrorUtils before null is
                // posted, and the return stops the parsing below from running.
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    teamListMLD.postValue(null);
                    return;
                }
                try {
                    String json = new String(response.body().bytes());
                    ResponseBean<TeamListBean> bean = new Gson().fromJson(json, new TypeToken<ResponseBean<TeamListBean>>() {
                    }.getType());
                    // Computed before the check so getData() is never called on a null bean.
                    TeamListBean beanData = bean == null ? null : bean.getData();
                    // For example, a reply with code 0 and data posts that data, while any
                    // non-zero code or missing data posts null.
                    if (bean == null || bean.getCode() != 0 || beanData == null) {
                        teamListMLD.postValue(null);
                        return;
                    }
                    teamListMLD.postValue(beanData);
                } catch (IOException e) {
                    e.printStackTrace();
                    teamListMLD.postValue(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                teamListMLD.postValue(null);
            }
        });
    }

    //获取团队信息
    public void getTeamInfo() {
        // onResponse receives the body as a String, which is parsed and posted whatever its code,
        // so observers also see non-zero codes.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/team/info").enqueue(new GsonCallBack() {
            @Override
            public void onResponse(String str) {
                ResponseBean<TeamInfoBean> teamInfoBeanResponseBean = new Gson().fromJson(str, new TypeToken<ResponseBean<TeamInfoBean>>() {
                }.getType());
                teamInfoMLD.postValue(teamInfoBeanResponseBean);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                teamInfoMLD.postValue(null);
            }
        });
    }
}
