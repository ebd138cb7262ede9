/*
 * Reads a text file from the app's assets as UTF-8 into one string.
 */
package com.quadetix.xj.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /**
     * 读取 assets 下的 json 文件内容；读取失败返回空字符串
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            // readLine drops line breaks, so the lines are joined with nothing between them. For
            // JSON this only removes whitespace.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            // On failure, whatever was read before the error is returned, so the result may be
            // partial or empty.
            e.printStackTrace();
        }
        return sb.toString();
    }
}
