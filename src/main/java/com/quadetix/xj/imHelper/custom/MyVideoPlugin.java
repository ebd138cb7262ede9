/*
 * Extends the call kit video plugin so that private chats keep the inherited one-to-one video
 * call, while every other conversation type starts a multi-party video call. onClick stores the
 * conversation type, and for non-private chats it also stores the application context and target
 * id. groupVideo and the later permission and activity callbacks depend on these fields, so
 * onClick must run first.
 */
package com.quadetix.xj.imHelper.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.quadetix.xj.R;
import com.quadetix.xj.imHelper.activity.ConversationActivity;

import io.rong.callkit.RongCallKit;
import io.rong.callkit.VideoPlugin;
import io.rong.callkit.util.CallKitUtils;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/**
 * 聊天界面视频通话
 */

public class MyVideoPlugin extends VideoPlugin {
    private Context context;
    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getDrawable(R.drawable.im_plugin_video);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.im_video);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        // Private chats go straight to the inherited behaviour, and only conversationType is
        // stored on that path.
        if (extension.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
            conversationType = extension.getConversationType();
            super.onClick(currentFragment, extension, index);
        } else {
            // The application context is kept so that groupVideo can start the call after the
            // fragment's callbacks have returned.
            context=currentFragment.getActivity().getApplicationContext();
            conversationType = extension.getConversationType();
            targetId = extension.getTargetId();
            String[] callpermissions = CallKitUtils.getCallpermissions();
            if (PermissionCheckUtil.checkPermissions(currentFragment.getActivity(),
                    callpermissions)) {
                groupVideo();
            } else {
                extension.requestPermissionForPluginResult(callpermissions,
                        255, this);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The type is matched by name against GROUP, so other non-private types fall through
            // to the inherited handler here.
            if (conversationType.getName().equals(Conversation.ConversationType.GROUP.getName())){
                groupVideo();
            }else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension rongExtension, int requestCode, String[] permissions, int[] grantResults) {
        Context context = fragment.getContext();
        if (PermissionCheckUtil.checkPermissions(context, permissions)) {
            // For a group the call starts and false is returned; every other path returns true.
            if (conversationType.getName().equals(Conversation.ConversationType.GROUP.getName())){
                groupVideo();
                return false;
            }else {
                super.onRequestPermissionResult(fragment, rongExtension, requestCode, permissions, grantResults);
            }
        } else {
            PermissionCheckUtil.showRequestPermissionFailedAlter(context, permissions, grantResults);
        }
        return true;
    }
    private void groupVideo( ) {
        RongCallKit.CallMediaType mediaType = RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO;
        ArrayList<String> userIds = new ArrayList<>();
        // Members come from the static list on ConversationActivity, and the call is always
        // started as a GROUP call on the stored targetId.
        userIds = ConversationActivity.groupMemberIds;
        RongCallKit.startMultiCall(context, Conversation.ConversationType.GROUP, targetId, mediaType, userIds);
    }
}
