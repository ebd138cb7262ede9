// Stand-in for the IM SDK (io.rong.imkit.picture.entity.LocalMedia): one picked item: its Uri string, MIME type and duration.
package io.rong.imkit.picture.entity;

public class LocalMedia {
    private final String path;
    private final String mimeType;
    private final long duration;

    public LocalMedia(String path, String mimeType, long duration) {
        this.path = path;
        this.mimeType = mimeType;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getDuration() {
        return duration;
    }

    /** The system picker has no "send original" switch. */
    public boolean isOriginal() {
        return false;
    }
}
