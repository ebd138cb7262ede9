// Stand-in for me.shouheng.compress.strategy.compress.Compressor of Compressor (com.github.Shouheng88:compressor).
// Decodes the image with an inSampleSize, scales it to the max bounds by the scale mode and writes a JPEG into
// the cache dir, emitted through an RxJava 2 Flowable.
package me.shouheng.compress.strategy.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Flowable;

public class Compressor {

    /** 缩放模式：按较大边、较小边、宽、高（与原库 ScaleMode 的取值相同） */
    public static final int SCALE_LARGER = 0;
    public static final int SCALE_SMALLER = 1;
    public static final int SCALE_WIDTH = 2;
    public static final int SCALE_HEIGHT = 3;

    /**
     * Quality is fixed at 75 here, and compress always writes a JPEG into the cache dir, whereas
     * in the library the caller sets these through Compress, with setQuality and setTargetDir.
     */
    private static final int QUALITY = 75;

    private Context context;
    private File srcFile;
    private Bitmap.Config config = Bitmap.Config.ARGB_8888;
    private float maxWidth = 612f;
    private float maxHeight = 816f;
    private int scaleMode = SCALE_LARGER;

    /** Compress.strategy() 传入要压缩的图片 */
    public void setSource(Context context, File srcFile) {
        this.context = context;
        this.srcFile = srcFile;
    }

    public Compressor setConfig(Bitmap.Config config) {
        this.config = config;
        return this;
    }

    public Compressor setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public Compressor setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public Compressor setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
        return this;
    }

    public Flowable<File> asFlowable() {
        return Flowable.fromCallable(this::compress);
    }

    private File compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcFile.getAbsolutePath(), options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            throw new IOException("Cannot decode image " + srcFile);
        }
        float scale;
        switch (scaleMode) {
            case SCALE_SMALLER:
                scale = Math.max(maxWidth / width, maxHeight / height);
                break;
            case SCALE_WIDTH:
                scale = maxWidth / width;
                break;
            case SCALE_HEIGHT:
                scale = maxHeight / height;
                break;
            default:
                scale = Math.min(maxWidth / width, maxHeight / height);
                break;
        }
        scale = Math.min(scale, 1f);
        int targetWidth = Math.max(1, Math.round(width * scale));
        int targetHeight = Math.max(1, Math.round(height * scale));

        int sampleSize = 1;
        while (width / (sampleSize * 2) >= targetWidth && height / (sampleSize * 2) >= targetHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = config;
        Bitmap decoded = BitmapFactory.decodeFile(srcFile.getAbsolutePath(), options);
        if (decoded == null) {
            throw new IOException("Cannot decode image " + srcFile);
        }
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true);
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        }
        if (scaled != decoded) {
            scaled.recycle();
        }
        decoded.recycle();
        return out;
    }
}
