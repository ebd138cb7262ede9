/*
 * Runs wallet requests: assets, the details of one asset, the exchangeDown list, the exchange
 * itself and the paged exchange history. Each method enqueues an asynchronous call with the login
 * header, parses the body with Gson into a ResponseBean and posts to its own LiveData field. A
 * non-null value in any field here always comes from a code-0 reply. Null covers every failure,
 * and for assets, details and the exchangeDown list also a code-0 reply without data.
 */
package com.quadetix.xj.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetix.xj.bean.PageBean;
import com.quadetix.xj.bean.ResponseBean;
import com.quadetix.xj.bean.WalletAssetsBean;
import com.quadetix.xj.bean.WalletAssetsDetailsBean;
import com.quadetix.xj.bean.WalletExchangeDownBean;
import com.quadetix.xj.bean.WalletExchangePostBean;
import com.quadetix.xj.bean.WalletExchangeRecordBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletVM extends WithdrawVM{
    public MutableLiveData<WalletAssetsBean> walletAssetsMLD=new MutableLiveData<>();
    public MutableLiveData<WalletAssetsDetailsBean> walletAssetsDetailsMLD=new MutableLiveData<>();
    public MutableLiveData<List<WalletExchangeDownBean>> walletExchangeDownMLD=new MutableLiveData<>();
    /**
     * Holds the reply only when its code is 0, since a non-zero code is turned into null before
     * posting.
     */
    public MutableLiveData<ResponseBean> walletExchangeMLD=new MutableLiveData<>();
    /**
     * Only the records list of each page is kept; the page's other fields are dropped.
     */
    public MutableLiveData<List<WalletExchangeRecordBean>> exchangeRecordMLD =new MutableLiveData<>();

    //钱包资产
    public void getWalletAssets() {
        // The request runs asynchronously, so the method returns before any value is posted.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/wallet/assets").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                WalletAssetsBean walletAssetsBean = null;
                // Retrofit leaves body() null for a non-2xx status, so such replies post null.
                if (response.body() != null) {
                    try {
                        String str = new String(response.body().bytes());
                        // An empty body skips parsing and leaves the value null.
                        if (!TextUtils.isEmpty(str)) {
                            ResponseBean<WalletAssetsBean> bean = new Gson().fromJson(str, new TypeToken<ResponseBean<WalletAssetsBean>>() {
                            }.getType());
                            // A code-0 reply with no data still posts null, the same as a failure.
                            if (bean != null && bean.code == 0) {
                                walletAssetsBean = bean.data;
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                walletAssetsMLD.postValue(walletAssetsBean);

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                walletAssetsMLD.postValue(null);
            }
        });
    }

    //钱包资产细节
    public void getWalletAssetsDetails(int id) {
        // The id becomes the last path segment; for example, id 7 requests walletDetail/7.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/walletDetail/" + id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                WalletAssetsDetailsBean walletAssetsDetailsBean = null;
                if (response.body() != null) {
                    try {
                        String str = new String(response.body().bytes());
                        if (!TextUtils.isEmpty(str)) {
                            // The TypeToken keeps the generic type, so data is built as
                            // WalletAssetsDetailsBean rather than as a map.
                            ResponseBean<WalletAssetsDetailsBean> responseBean = new Gson().fromJson(str, new TypeToken<ResponseBean<WalletAssetsDetailsBean>>() {
                            }.getType());
                            if (responseBean != null && responseBean.code == 0) {
                                walletAssetsDetailsBean = responseBean.data;
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                walletAssetsDetailsMLD.postValue(walletAssetsDetailsBean);


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                walletAssetsDetailsMLD.postValue(null);
            }
        });
    }

    //兑换下拉选项
    public void WalletExchangeDown() {
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/wallet/exchangeDown").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                List<WalletExchangeDownBean> walletExchangeDownBeans = null;
                if (response.body() != null) {
                    try {
                        String str = new String(response.body().bytes());
                        if (!TextUtils.isEmpty(str)) {
                            // The data is a JSON array, hence the List type inside ResponseBean.
                            ResponseBean<List<WalletExchangeDownBean>> walletExchangeDownBeanlist = new Gson().fromJson(str, new TypeToken<ResponseBean<List<WalletExchangeDownBean>>>() {
                            }.getType());
                            if (walletExchangeDownBeanlist != null && walletExchangeDownBeanlist.code == 0) {
                                walletExchangeDownBeans = walletExchangeDownBeanlist.data;
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                walletExchangeDownMLD.postValue(walletExchangeDownBeans);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                walletExchangeDownMLD.postValue(null);
            }
        });
    }

    //兑换
    public void exchange(WalletExchangePostBean body) {
        // The post bean is serialized by Gson into a JSON request body sent as application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(body));
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "pictetx/app/wallet/exchange", requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBean responseBean = null;
                if (response.body() != null) {
                    try {
                        String str = new String(response.body().bytes());
                        if (!TextUtils.isEmpty(str)) {
                            responseBean = new Gson().fromJson(str, new TypeToken<ResponseBean<Object>>() {
                            }.getType());
                            // Turns a non-zero code into null, so observers cannot tell an error
                            // code from a network failure; for example, code 0 posts the reply and
                            // code 1 posts null.
                            if (responseBean == null || responseBean.code != 0) {
                                responseBean = null;
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                walletExchangeMLD.postValue(responseBean);


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                walletExchangeMLD.postValue(null);
            }
        });
    }

    //兑换记录
    public void getExchangeRecord(int page,int size){
        // For example, getExchangeRecord(1, 20) sends current=1 and size=20.
        Map<String, Object> params = new HashMap<>();
        params.put("current", page);
        params.put("size", size);
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/wallet/record",params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                List<WalletExchangeRecordBean> records = null;
                if (response.body() != null) {
                    try {
                        String str = new String(response.body().bytes());
                        if (!TextUtils.isEmpty(str)) {
                            ResponseBean<PageBean<WalletExchangeRecordBean>> bean = new Gson().fromJson(str, new TypeToken<ResponseBean<PageBean<WalletExchangeRecordBean>>>() {
                            }.getType());
                            // The bean, its code, its data and its records must all hold;
                            // otherwise the result is null, and a page with no entries posts an
                            // empty list only if the server sends one.
                            if (bean == null || bean.code != 0 || bean.data == null || bean.data.records == null) {
                                records = null;
                            } else {
                                records = bean.data.records;
                            }
                        }
                    } catch (IOException e) {
                        // Only an IOException from reading is caught; records stays null and is
                        // still posted.
                        e.printStackTrace();
                    }
                }
                exchangeRecordMLD.postValue(records);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures post null, like every other failure path.
                exchangeRecordMLD.postValue(null);
            }
        });
    }
}
