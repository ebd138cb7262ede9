/*
 * Voice-call plugin that keeps the parent's behaviour for private chats and starts a multi-person
 * audio call for other conversation types. For non-private chats, onClick stores the application
 * context, conversation type and target id. It then either calls groupVideo at once or asks for
 * call permissions, with this object as the callback. onRequestPermissionResult reads those stored
 * fields once the permissions arrive.
 */
package com.quadetix.xj.imHelper.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.quadetix.xj.R;
import com.quadetix.xj.imHelper.activity.ConversationActivity;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.RongCallKit;
import io.rong.callkit.util.CallKitUtils;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class MyAudioPlugin extends AudioPlugin {

    private Context context;
    private Conversation.ConversationType  conversationType;
    private String targetId;
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getDrawable(R.drawable.im_plugin_voice);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.im_audio);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension, int requestCode) {


        // Private chats go straight to the parent, and the fields below are not touched on this
        // path.
        if (extension.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
            super.onClick(fragment, extension, requestCode);
        } else {
            context = fragment.getActivity().getApplicationContext();
            conversationType=extension.getConversationType();
            targetId=extension.getTargetId();
            String[] callpermissions = CallKitUtils.getCallpermissions();
            if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), callpermissions)) {
                groupVideo();
            } else {
                extension.requestPermissionForPluginResult(callpermissions, 255, this);
            }
        }
    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults) {
        Context context = fragment.getContext();
        if (PermissionCheckUtil.checkPermissions(context, permissions)) {
            // Only a stored GROUP type starts the multi call here, and that path returns false.
            // Every other path returns true, including after delegating to the parent and after
            // showing the denial alert.
            if (conversationType!=null&&conversationType.getName().equals(Conversation.ConversationType.GROUP.getName())){
                //处理群聊多人通话权限
                groupVideo();
                return false;
            }else {
                super.onRequestPermissionResult(fragment, extension, requestCode, permissions, grantResults);
            }
        } else {
            PermissionCheckUtil.showRequestPermissionFailedAlter(context, permissions, grantResults);
        }
        return true;
    }

    //处理群聊多人通话
    private void groupVideo(){
        RongCallKit.CallMediaType mediaType = RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO;
        ArrayList<String> userIds=new ArrayList<>();
        // Member ids come from the static ConversationActivity.groupMemberIds, so the call uses
        // whatever list that field holds at this moment.
        userIds= ConversationActivity.groupMemberIds;
        //群组多人通话
        RongCallKit.startMultiCall(context, Conversation.ConversationType.GROUP, targetId, mediaType,userIds );
    }
}
