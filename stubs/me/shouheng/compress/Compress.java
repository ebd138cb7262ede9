// Stand-in for me.shouheng.compress.Compress of Compressor (com.github.Shouheng88:compressor); the served 1.3.9
// is Kotlin with companion members that Java cannot call statically as the app does.
package me.shouheng.compress;

import android.content.Context;

import java.io.File;

import me.shouheng.compress.strategy.compress.Compressor;

public class Compress {

    private final Context context;
    private final File srcFile;

    private Compress(Context context, File srcFile) {
        this.context = context;
        this.srcFile = srcFile;
    }

    public static Compress with(Context context, File file) {
        return new Compress(context, file);
    }

    /** 交给压缩策略处理这张图片 */
    public Compressor strategy(Compressor compressor) {
        compressor.setSource(context, srcFile);
        return compressor;
    }
}
