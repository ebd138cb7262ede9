// Stand-in for the IM SDK (io.rong.imkit.conversation.extension.component.plugin.ImagePlugin): picks images with
// PictureSelector (after the storage permission) and sends each as an image message.
package io.rong.imkit.conversation.extension.component.plugin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.picture.PictureSelector;
import io.rong.imkit.picture.config.PictureMimeType;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imlib.model.Conversation;

public class ImagePlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};
    private Conversation.ConversationType conversationType;
    private String targetId;
    private int requestCode;

    @Override
    public Drawable obtainDrawable(Context context) {
        // A platform gallery icon and a fixed title stand in for the kit's own drawable and
        // localized string resource.
        return context.getDrawable(android.R.drawable.ic_menu_gallery);
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        requestCode = ((index + 1) << 8) + 188;
        if (PermissionCheckUtil.checkPermissions(currentFragment.getContext(), PERMISSIONS)) {
            openGallery(currentFragment);
        } else {
            extension.requestPermissionForPluginResult(PERMISSIONS, 255, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            if (media.getMimeType().startsWith("image")) {
                SendImageManager.getInstance().sendImage(conversationType, targetId, media, media.isOriginal());
            }
        }
    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionCheckUtil.checkPermissions(fragment.getContext(), permissions)) {
            openGallery(fragment);
        } else {
            PermissionCheckUtil.showRequestPermissionFailedAlter(fragment.getContext(), permissions, grantResults);
        }
        return true;
    }

    private void openGallery(Fragment fragment) {
        PictureSelector.create(fragment).openGallery(PictureMimeType.ofImage()).maxSelectNum(9).forResult(requestCode);
    }
}
