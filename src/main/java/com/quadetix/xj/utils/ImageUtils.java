/*
 * Turns an image Uri into a readable local file path, with a cache copy as the last resort.
 */
package com.quadetix.xj.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class ImageUtils {

    /**
     * Uri 转本地文件路径。file:// 直接取路径；content:// 先查媒体库的路径列，查不到时复制到缓存目录后返回该副本路径。
     * Null when the content cannot be read.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated as a plain file path.
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String path = index < 0 ? null : cursor.getString(index);
                // A path from the DATA column that cannot be read falls through to the copy below.
                if (path != null && new File(path).canRead()) return path;
            }
        } catch (RuntimeException e) {
            // providers without a data column end up in the copy below
        }
        // Each call that reaches this step leaves a new file in the cache directory, named by the
        // current time in milliseconds.
        File copy = new File(context.getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // openInputStream can return null; the method then returns null as well.
            if (in == null) return null;
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return copy.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
