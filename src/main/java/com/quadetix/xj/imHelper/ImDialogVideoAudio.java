/*
 * Bottom sheet offering call options. Tapping the audio row reports type_audio through imCallType
 * and closes the sheet, while cancel only closes it.
 */
package com.quadetix.xj.imHelper;

import android.content.Context;

import com.quadetix.xj.R;
import com.lxj.xpopup.core.BottomPopupView;

public class ImDialogVideoAudio extends BottomPopupView {
    /**
     * Codes passed to ImCallType.callType to tell the receiver which kind of call was picked.
     */
    public static final int type_audio = 1;
    public static final int type_video = 2;
    /**
     * Must be set before the audio row is tapped, or the click throws.
     */
    public ImCallType imCallType;
    public ImDialogVideoAudio(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        findViewById(R.id.tv_audio).setOnClickListener(view -> {
            imCallType.callType(type_audio);
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_im_video_audio;
    }

    public interface ImCallType{
        void callType(int type);
    }
}
