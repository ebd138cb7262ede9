/*
 * Declares the Retrofit HTTP calls the app makes, each returning a Call for the caller to run.
 * Most methods take the Authorization header value from the caller and a URL resolved against the
 * client's base URL. They return the raw ResponseBody, which callers parse themselves. Form posts
 * send field maps, the JSON post sends a prebuilt body, and uploads send multipart parts.
 */
package com.quadetix.xj.network;

import com.quadetix.xj.bean.LoginInfoBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RetrofitService {
    /**
     * Each map entry becomes one URL-encoded form field.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> post(@Header("Authorization") String header, @Url String url, @FieldMap Map<String, Object> paramMap);

    @POST
    Call<ResponseBody> post(@Header("Authorization") String header, @Url String url, @Body RequestBody body);

    /**
     * Each PartMap key becomes the name of one multipart part.
     */
    @Multipart
    @POST("upload")
    Call<ResponseBody> uploadFiles(@Header("Authorization") String header, @PartMap Map<String, RequestBody> bodyMap);

    @Multipart
    @POST("admin/sys-file/upload")
    Call<ResponseBody> uploadOneFile(@Header("Authorization") String header, @Part MultipartBody.Part file);


    /**
     * The Authorization header is fixed here instead of passed in. The response is converted to
     * LoginInfoBean rather than returned raw.
     */
    @FormUrlEncoded
    @Headers("Authorization: Basic <CLIENT_CREDENTIALS>")
    @POST
    Call<LoginInfoBean> getLoginInfo(@Url String url, @FieldMap Map<String, Object> paramMap);


    @GET
    Call<ResponseBody> get(@Url String url);

    @GET
    Call<ResponseBody> get(@Header("Authorization") String header, @Url String url);

    @GET
    Call<ResponseBody> get(@Header("Authorization") String header, @Url String url, @QueryMap Map<String, Object> queryMap);

    /**
     * Uses DELETE on a fixed relative path, with only the caller's Authorization value.
     */
    @DELETE("auth/token/logout")
    Call<ResponseBody> loginOut(@Header("Authorization") String authorization);

}
