/*
 * Image helpers: a right-hand icon for a checkbox, and saving views or files into the system
 * Pictures album. saveViewToAlbum draws a view into a bitmap and writes it as PNG through
 * openAlbumStream. GlideUtils.saveToAlbum uses the same stream for file copies, and screenshot and
 * ScreenShotUtils both lead to saveViewToAlbum.
 */
package com.quadetix.xj.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.io.OutputStream;

public class ImageUtil {

    /**
     * 给排序按钮设置右侧图标
     */
    public static void setDrawable(Activity activity, CheckBox checkBox, int resId) {
        Drawable drawable = ContextCompat.getDrawable(activity, resId);
        // The WithIntrinsicBounds variant sizes the icon from the drawable itself, so no bounds
        // have to be set.
        checkBox.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * 截取控件内容保存到相册
     */
    public static boolean screenshot(View view) {
        return saveViewToAlbum(view);
    }

    /**
     * Draws the view as it is now into a PNG in the album. False when the view has no size yet
     * or the album cannot be written.
     */
    static boolean saveViewToAlbum(View view) {
        // A view that is not laid out yet has size 0, and createBitmap rejects zero dimensions.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return false;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view's current content off screen at its own size.
        view.draw(new Canvas(bitmap));
        // The display name is the current time in milliseconds followed by .png.
        try (OutputStream out = openAlbumStream(view.getContext(), System.currentTimeMillis() + ".png")) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every path, after compress and after the stream closes, to free the bitmap's
            // pixels.
            bitmap.recycle();
        }
    }

    /**
     * 在系统相册（Pictures）新建一张 PNG 并返回其输出流
     */
    static OutputStream openAlbumStream(Context context, String displayName) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // RELATIVE_PATH is available only from Android 10 (Q); older versions insert the entry
        // without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        OutputStream out = uri == null ? null : resolver.openOutputStream(uri);
        // A null uri from insert and a null stream both become an IOException, so callers handle a
        // single failure type.
        if (out == null) throw new IOException("album not writable");
        return out;
    }
}
