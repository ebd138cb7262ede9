// Stand-in for the IM SDK (io.rong.callkit.AudioPlugin): the "+" board's audio call entry (see CallPlugin).
package io.rong.callkit;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class AudioPlugin extends CallPlugin {
    public AudioPlugin() {
        super(RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getDrawable(android.R.drawable.ic_btn_speak_now);
    }

    @Override
    public String obtainTitle(Context context) {
        return "语音通话";
    }
}
