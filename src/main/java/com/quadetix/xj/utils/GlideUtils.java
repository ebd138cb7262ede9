/*
 * Glide helpers for plain, circular and rounded-corner images. The class also finds a file in the
 * app's pictures folder and copies a file into the system album through ImageUtil.openAlbumStream.
 * The loaders keep no state; the lazily created instance only groups them.
 */
package com.quadetix.xj.utils;

import android.content.Context;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.quadetix.xj.R;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * Glide 图片加载与保存
 */
public class GlideUtils {
    private static GlideUtils instance;

    private GlideUtils() {
    }

    public static GlideUtils getInstance() {
        if (instance == null) {
            synchronized (GlideUtils.class) {
                if (instance == null) {
                    instance = new GlideUtils();
                }
            }
        }
        return instance;
    }

    /**
     * dp 转 px，用作圆角半径
     */
    public static int dip2px(Context context, float dpValue) {
        // Delegates so that corner radii use the same rounding as DisplayUtil. The px result is
        // what loadRoundCircleImage expects.
        return DisplayUtil.dip2px(context, dpValue);
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 圆形头像，无图时显示默认头像
     */
    public void loadCircleImage(Context context, String url, ImageView imageView) {
        // The default avatar shows both while the image loads and when the load fails.
        Glide.with(context).load(url).placeholder(R.mipmap.icon_me_default).error(R.mipmap.icon_me_default)
                .circleCrop().into(imageView);
    }

    /**
     * 圆角图片，radius 单位为 px
     */
    public void loadRoundCircleImage(Context context, String url, ImageView imageView, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped,
        // view-sized image. The radius is raised to at least 1 because RoundedCorners takes only
        // positive values.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius))).into(imageView);
    }

    /**
     * 圆角图片，带占位图与错误图
     */
    public void loadRoundCircleImage(Context context, int placeholder, int error, String url, ImageView imageView, int radius) {
        // Same transform order as the other overload; placeholder and error are drawable resource
        // ids.
        Glide.with(context).load(url).placeholder(placeholder).error(error)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius))).into(imageView);
    }

    /**
     * 应用图片目录下的文件（不创建文件本身），如 Android/data/包名/files/Pictures/xxx.png
     */
    public File getImageFile(Context context, String fileName) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory is used instead.
        if (dir == null) dir = context.getFilesDir();
        // Creates any missing folders so the caller can write the returned file at once.
        dir.mkdirs();
        return new File(dir, fileName);
    }

    /**
     * 把图片文件复制到系统相册，成功后提示
     */
    public void saveToAlbum(Context context, File file) {
        // A new album entry is created first, then the file's bytes are streamed into it;
        // try-with-resources closes the stream.
        try (OutputStream out = ImageUtil.openAlbumStream(context, file.getName())) {
            Files.copy(file.toPath(), out);
            // The toast appears only after the copy has finished. An IOException, including an
            // album that cannot be written, is only logged.
            ToastUtils.showCenter(context.getString(R.string.tip_20));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
