// Stand-in for the IM SDK (io.rong.sight.SightPlugin): the "+" board's short-video entry: records with the system camera
// app (ACTION_VIDEO_CAPTURE) and sends the result as a SightMessage.
package io.rong.sight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.manager.SendMediaManager;
import io.rong.imlib.model.Conversation;

public class SightPlugin implements IPluginModule {
    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getDrawable(android.R.drawable.ic_menu_camera);
    }

    @Override
    public String obtainTitle(Context context) {
        return "拍摄";
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        // Recording goes through the system camera app, and the result is sent with a duration of
        // 0, unlike the SDK's SightPlugin, which opens its own recording screen and passes the
        // recorded length.
        currentFragment.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), ((index + 1) << 8) + 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            SendMediaManager.getInstance().sendMedia(IMCenter.getInstance().getContext(), conversationType, targetId, data.getData(), 0);
        }
    }
}
