// Stand-in for the IM SDK (io.rong.callkit.VideoPlugin): the "+" board's video call entry (see CallPlugin).
package io.rong.callkit;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class VideoPlugin extends CallPlugin {
    public VideoPlugin() {
        super(RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getDrawable(android.R.drawable.ic_menu_camera);
    }

    @Override
    public String obtainTitle(Context context) {
        return "视频通话";
    }
}
