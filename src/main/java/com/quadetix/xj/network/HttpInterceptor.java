/*
 * Signs each request before it is sent. It logs the URL, signs the part after the base URL, and
 * adds the signature as app-authorize, along with Api.lang as Accept-Language.
 */
package com.quadetix.xj.network;

import android.util.Log;

import com.quadetix.xj.utils.ApiSignUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Log.e("request",request.url().toString());
        // 去掉 BaseUrl 前缀后的路径参与签名
        String url=request.url().toString().substring(27);
        Map<String,String> mHashMap= ApiSignUtils.createSign(url);

        Request.Builder builder= chain.request()
                .newBuilder();
        builder.header("app-authorize",mHashMap.get("app-authorize"));
        builder.header("Accept-Language",Api.lang);
        return chain.proceed(builder.build());
    }
}
