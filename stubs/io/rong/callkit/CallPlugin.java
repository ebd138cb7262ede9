// Stand-in for the IM SDK (common part of io.rong.callkit.AudioPlugin / VideoPlugin): a "+" board entry that, once the
// call permissions are granted, asks RongCallKit for a call with the conversation's target.
package io.rong.callkit;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.rong.callkit.util.CallKitUtils;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public abstract class CallPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    private final RongCallKit.CallMediaType mediaType;
    private Conversation.ConversationType conversationType;
    private String targetId;

    CallPlugin(RongCallKit.CallMediaType mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        String[] permissions = CallKitUtils.getCallpermissions();
        if (PermissionCheckUtil.checkPermissions(currentFragment.getContext(), permissions)) {
            startCall(currentFragment.getContext());
        } else {
            extension.requestPermissionForPluginResult(permissions, 255, this);
        }
    }

    /** This plugin starts no activity for a result. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionCheckUtil.checkPermissions(fragment.getContext(), permissions)) {
            startCall(fragment.getContext());
        } else {
            PermissionCheckUtil.showRequestPermissionFailedAlter(fragment.getContext(), permissions, grantResults);
        }
        return true;
    }

    private void startCall(Context context) {
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            RongCallKit.startSingleCall(context, targetId, mediaType);
        } else {
            // Group and other non-private conversations go straight to a multi-party call with an
            // empty member list. The real plugin first opens a member picker and starts the call
            // from that activity's result, which is why onActivityResult does nothing here.
            RongCallKit.startMultiCall(context, conversationType, targetId, mediaType, new ArrayList<>());
        }
    }
}
