/*
 * Adds an extension-panel plugin that lets the user pick up to nine images or videos from the
 * gallery and sends each one as a message to the current conversation. onClick records the
 * conversation type and target and computes a request code. It then either opens the picker
 * directly or asks for storage permissions, and onRequestPermissionResult opens the picker once
 * they are granted. onActivityResult later reads the picks and relies on the conversation fields
 * stored by the last onClick, so onClick must run first.
 */
package com.quadetix.xj.imHelper.custom;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.quadetix.xj.R;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.manager.SendMediaManager;
import io.rong.imkit.picture.PictureSelector;
import io.rong.imkit.picture.config.PictureMimeType;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 图片和视频插件
 */

public class MySightPlugin extends ImagePlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    /**
     * Request code handed to the picker; it stays -1 until the first onClick.
     */
    private int mRequestCode = -1;
    Conversation.ConversationType conversationType;
    String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getDrawable(R.drawable.camera);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.im_xj);
    }
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        conversationType= extension.getConversationType();
        targetId=extension.getTargetId();
        // Because + binds tighter than <<, the plugin index plus one is shifted into the bits
        // above the low byte, and 188 fills the low byte: index 0 gives 256 + 188 = 444, and index
        // 2 gives 768 + 188 = 956.
        mRequestCode = ((index + 1 << 8) + 188);
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (PermissionCheckUtil.checkPermissions(currentFragment.getContext(), permissions)) {
            openPictureSelector(currentFragment);
        } else {
            // Without both permissions the picker is deferred, and the outcome comes back through
            // onRequestPermissionResult with code 255.
            extension.requestPermissionForPluginResult(permissions, 255, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if(result != null && result.size() > 0) {
                // The original-size flag of the first pick is applied to every image in the batch.
                boolean isOriginal = result.get(0).isOriginal();
                for (LocalMedia media : result) {
                        String mimeType = media.getMimeType();
                        // Each item is routed by its MIME prefix, and items whose type starts with
                        // neither image nor video are skipped. In private chats a typing status
                        // naming the message type is also sent.
                        if (mimeType.startsWith("image")) {
                            SendImageManager.getInstance().sendImage(conversationType, targetId, media, isOriginal);
                            if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                                RongIMClient.getInstance().sendTypingStatus(conversationType, targetId, "RC:ImgMsg");
                            }
                        } else if (mimeType.startsWith("video")) {
                            //视频
                            Uri uri = Uri.parse(media.getPath());
                            if (TextUtils.isEmpty(uri.getScheme())) {
                                uri = Uri.parse("file://" + media.getPath());
                            }
                            SendMediaManager.getInstance().sendMedia(IMCenter.getInstance().getContext(), conversationType, targetId, uri, media.getDuration());
                            if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                                RongIMClient.getInstance().sendTypingStatus(conversationType, targetId, "RC:SightMsg");
                            }
                        }
                }
            }
        }
    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension rongExtension, int requestCode, String[] permissions, int[] grantResults) {
        // Grants are checked again rather than read from grantResults, and every branch returns
        // true to report the result as handled.
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            if (requestCode!=-1){
                openPictureSelector(fragment);
            }
        } else {
            // The failure alert is shown only while the fragment is attached to an activity.
            if (fragment.getActivity() != null) {
                PermissionCheckUtil.showRequestPermissionFailedAlter(fragment.getContext(), permissions, grantResults);
            }
        }
        return true;
    }

    /**
     * Opens the gallery for both images and videos, locked to portrait, with three columns, GIFs
     * allowed and at most nine picks; the selection returns to onActivityResult under
     * mRequestCode.
     */
    private void openPictureSelector(Fragment fragment) {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofAll())
                .loadImageEngine(RongConfigCenter.featureConfig().getKitImageEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .maxSelectNum(9)
                .imageSpanCount(3)
                .isGif(true)
                .forResult(mRequestCode);
    }
}
