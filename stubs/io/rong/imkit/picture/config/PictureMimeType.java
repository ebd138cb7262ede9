// Stand-in for the IM SDK (io.rong.imkit.picture.config.PictureMimeType): what the album picker offers.
package io.rong.imkit.picture.config;

public final class PictureMimeType {
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }
}
