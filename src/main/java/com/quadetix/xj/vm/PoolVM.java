/*
 * Fetches pool information, pool and profit records and daily sign-in data, and publishes each
 * result through its own LiveData field. A screen observes a field and calls the matching method
 * to start a request. Each method enqueues an asynchronous GET with the login header, reads the
 * body as a string and parses it with Gson into a ResponseBean of the expected type. It then posts
 * either the result or null. Null is posted on transport failure, on a missing body and on a read
 * error alike, so observers cannot tell these apart. The methods share no state, so they may run
 * in any order or repeatedly, and each reply overwrites its field's last value.
 */
package com.quadetix.xj.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetix.xj.bean.PageBean;
import com.quadetix.xj.bean.PoolBean;
import com.quadetix.xj.bean.PoolInfoBean;
import com.quadetix.xj.bean.PoolProfitBean;
import com.quadetix.xj.bean.PoolSignInfoBean;
import com.quadetix.xj.bean.ResponseBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PoolVM extends ViewModel {
    /**
     * Holds only the unwrapped data of a reply with code 0 and non-null data; every other outcome
     * posts null.
     */
    public MutableLiveData<PoolInfoBean> poolInfoBeanMLD = new MutableLiveData<>();
    /**
     * Carries the whole parsed reply whatever its code, so observers must check the code
     * themselves; it is null only when no reply could be read.
     */
    public MutableLiveData<ResponseBean> poolGetVipMLD = new MutableLiveData<>();
    /**
     * Set to the reply's data when the code is 0, and that data may itself be null.
     */
    public MutableLiveData<PoolSignInfoBean> signInfoMLD = new MutableLiveData<>();
    public MutableLiveData<ResponseBean> signMLD = new MutableLiveData<>();
    /**
     * Posted as the full paged reply, so observers get the code and the page together.
     */
    public MutableLiveData<ResponseBean<PageBean<PoolBean>>> poolRecordMLD = new MutableLiveData<>();
    public MutableLiveData<ResponseBean<PageBean<PoolProfitBean>>> poolProfitsMLD = new MutableLiveData<>();


    //挖矿信息
    public void poolInfo() {
        // The call runs asynchronously, so the method returns before any value is posted.
        Call<ResponseBody> call = ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/pool/info");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Stays null unless every check below passes, so the single postValue at the end
                // covers success and all failure paths.
                PoolInfoBean poolInfoBean = null;
                // Retrofit leaves body() null for a non-2xx status, so such replies fall straight
                // through to posting null.
                if (response.body() != null) {
                    try {
                        // Reading the bytes consumes the body, so it can be read only once; the
                        // text is decoded with the platform default charset.
                        String json = new String(response.body().bytes());
                        // The TypeToken keeps the generic type, so Gson builds data as a
                        // PoolInfoBean instead of a generic map.
                        ResponseBean<PoolInfoBean> bean = new Gson().fromJson(json, new TypeToken<ResponseBean<PoolInfoBean>>() {
                        }.getType());
                        // Both code 0 and non-null data are required; for example, a code-0 reply
                        // without data still posts null, whereas poolSignInfo passes a null data
                        // through.
                        if (bean != null && bean.code == 0 && bean.data != null) {
                            poolInfoBean = bean.data;
                        }

                    } catch (IOException e) {
                        // Only an IOException from reading the body is handled; the value stays
                        // null and is still posted below.
                        e.printStackTrace();
                    }

                }
                // postValue lets the value be published from any thread; LiveData then delivers it
                // to observers on the main thread.
                poolInfoBeanMLD.postValue(poolInfoBean);

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network or conversion failure reaches the observer the same way as an unusable
                // reply, as null.
                poolInfoBeanMLD.postValue(null);
            }
        });

    }

    //vip签到
    public void poolGetVip() {
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/pool/vip/day").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBean bean = null;
                if (response.body() != null) {
                    try {
                        String str = new String(response.body().bytes());
                        // Object is the data type because no data is unwrapped here, and no code
                        // check is made before posting.
                        bean = new Gson().fromJson(str, new TypeToken<ResponseBean<Object>>() {
                        }.getType());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                poolGetVipMLD.postValue(bean);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                poolGetVipMLD.postValue(null);
            }
        });
    }

    //签到信息
    public void poolSignInfo() {
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/sign/info").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                PoolSignInfoBean poolSignInfoBean = null;
                if (response.body() != null) {
                    try {
                        String str = new String(response.body().bytes());
                        // An empty body skips parsing and leaves the result null.
                        if (!TextUtils.isEmpty(str)) {
                            ResponseBean<PoolSignInfoBean> bean = new Gson().fromJson(str, new TypeToken<ResponseBean<PoolSignInfoBean>>() {
                            }.getType());
                            // Only the code is checked, so a code-0 reply without data looks the
                            // same to observers as a failure.
                            if (bean != null && bean.code == 0) {
                                poolSignInfoBean = bean.data;
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                signInfoMLD.postValue(poolSignInfoBean);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                signInfoMLD.postValue(null);
            }
        });
    }

    //签到
    public void sign() {
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/sign/day").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBean responseBean = null;
                if (response.body() != null) {
                    try {
                        String str = new String(response.body().bytes());
                        if (!TextUtils.isEmpty(str)) {
                            // Kept whatever the code, so the observer tells success from an error
                            // code by reading it.
                            responseBean = new Gson().fromJson(str, new TypeToken<ResponseBean<Object>>() {
                            }.getType());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                signMLD.postValue(responseBean);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                signMLD.postValue(null);
            }
        });
    }

    /**
     * current and size are passed as the parameters of those names; for example, getPoolRecord(2,
     * 10) asks for current 2 with 10 entries.
     */
    public void getPoolRecord(int current, int size) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/pool/logs/page", params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBean<PageBean<PoolBean>> responseBean = null;
                if (response.body() != null) {
                    try {
                        String str = new String(response.body().bytes());
                        if (!TextUtils.isEmpty(str)) {
                            // The paged reply is posted without a code check.
                            responseBean = new Gson().fromJson(str, new TypeToken<ResponseBean<PageBean<PoolBean>>>() {
                            }.getType());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                poolRecordMLD.postValue(responseBean);


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                poolRecordMLD.postValue(null);
            }
        });
    }

    /**
     * Pages like getPoolRecord but for profit entries, and publishes them on poolProfitsMLD.
     */
    public void getPoolProfitsRecord(int current, int size) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/pool/profits", params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBean<PageBean<PoolProfitBean>> responseBean = null;
                if (response.body() != null) {
                    try {
                        String str = new String(response.body().bytes());
                        if (!TextUtils.isEmpty(str)) {
                            responseBean = new Gson().fromJson(str, new TypeToken<ResponseBean<PageBean<PoolProfitBean>>>() {
                            }.getType());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                poolProfitsMLD.postValue(responseBean);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                poolProfitsMLD.postValue(null);
            }
        });
    }
}
