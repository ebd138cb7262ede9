/*
 * Red-packet plugin for the input panel. A tap opens ImSetRedPacketActivity with the conversation
 * type name under "type" and the target id under "targetId". The screen is started with
 * startActivity, not for a result, so onActivityResult has nothing to handle.
 */
package com.quadetix.xj.imHelper.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.quadetix.xj.R;
import com.quadetix.xj.imHelper.activity.ImSetRedPacketActivity;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class MyPluginRedPacket implements IPluginModule {


    Conversation.ConversationType conversationType;
    String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getDrawable(R.drawable.im_plug_red_packet);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.im_rp);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension, int i) {
        // The fields are overwritten on every tap, so they hold the latest conversation this
        // plugin instance was clicked in.
        conversationType = rongExtension.getConversationType();
        targetId = rongExtension.getTargetId();
        fragment.getActivity().startActivity(new Intent(fragment.getActivity(), ImSetRedPacketActivity.class)
                .putExtra("type", conversationType.getName())
                .putExtra("targetId", targetId)
        );
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
