/*
 * Turns a failed Retrofit response into a centered toast, through one eagerly created shared
 * instance.
 */
package com.quadetix.xj.utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.Response;

/**
 * 请求失败（非 2xx）时读取错误体中的 msg 并提示
 */
public class ErrorUtils {

    private static final ErrorUtils instance = new ErrorUtils();

    public static ErrorUtils getInstence() {
        return instance;
    }

    public void getErrorMsg(Response<?> response) throws IOException {
        // A response without an error body shows no toast.
        if (response.errorBody() == null) {
            return;
        }
        // string() consumes the error body, so the caller cannot read it again after this call.
        String body = response.errorBody().string();
        try {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            // A non-null msg field wins. Otherwise the toast shows the status code and message,
            // for example "500 Internal Server Error", and a body that is not a JSON object gets
            // the same fallback.
            if (json.has("msg") && !json.get("msg").isJsonNull()) {
                ToastUtils.showCenter(json.get("msg").getAsString());
                return;
            }
        } catch (RuntimeException e) {
            // 不是 JSON 时提示状态信息
        }
        ToastUtils.showCenter(response.code() + " " + response.message());
    }
}
