/*
 * Keeps one device identifier in a file named device_id in the app's internal files directory.
 * getDeviceId reads that file. If the file is missing, unreadable or blank, it derives a new id
 * and writes it, so later calls return the same value.
 */
package com.quadetix.xj.utils;

import android.content.Context;
import android.provider.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

/**
 * 设备 ID：保存在应用目录下的文件中，卸载前保持不变
 */
public class GetDeviceId {

    private static final String FILE_NAME = "device_id";

    public static String readDeviceID(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        if (!file.exists()) {
            return "";
        }
        try {
            // Trimming keeps a trailing newline or stray spaces in the file from changing the id.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return "";
        }
    }

    public static void saveDeviceID(String id, Context context) {
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), FILE_NAME))) {
            out.write(id.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取已保存的 ID，没有则由 ANDROID_ID（或随机 UUID）生成并保存
     */
    public static String getDeviceId(Context context) {
        String id = readDeviceID(context);
        if (id.isEmpty()) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // nameUUIDFromBytes builds a name-based UUID, so the same ANDROID_ID always yields the
            // same id. When ANDROID_ID is null, a random UUID is hashed instead, and that id lasts
            // only as long as the file.
            id = UUID.nameUUIDFromBytes((androidId == null ? UUID.randomUUID().toString() : androidId)
                    .getBytes(StandardCharsets.UTF_8)).toString();
            // If saving fails, the id is still returned and a later call derives it again. That
            // new id differs when it came from a random UUID.
            saveDeviceID(id, context);
        }
        return id;
    }
}
