/*
 * Album plugin that opens the kit's picture selector and sends what the user picks. onClick stores
 * the conversation type, target and a request code, then opens the gallery or first asks for
 * storage permissions. onRequestPermissionResult opens the gallery once those permissions are
 * granted. onActivityResult reads the selection and sends each image through SendImageManager and
 * each video through SendMediaManager to the stored conversation.
 */
package com.quadetix.xj.imHelper.custom;

import android.content.Context;
import android.content.Intent;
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

import java.util.Iterator;
import java.util.List;

public class MyImagePlugin extends ImagePlugin implements IPluginModule, IPluginRequestPermissionResultCallback {

    Conversation.ConversationType conversationType;
    String targetId;
    private int mRequestCode = -1;

    public MyImagePlugin() {
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getDrawable(R.drawable.im_plugin_image);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.im_album);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension, int type) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        // Operator precedence makes this ((type + 1) << 8) + 188. Type 0 gives 256 + 188 = 444,
        // and type 1 gives 512 + 188 = 700. The selector returns this code with its result.
        mRequestCode = (type + 1 << 8) + 188;
        String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        if (PermissionCheckUtil.checkPermissions(fragment.getContext(), permissions)) {
            this.openPictureSelector(fragment);
        } else {
            extension.requestPermissionForPluginResult(permissions, 255, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so a cancelled selection sends nothing.
        if (resultCode == -1) {
            List<LocalMedia> selectedList = PictureSelector.obtainMultipleResult(data);
            if (selectedList != null && selectedList.size() > 0) {
                // The original-size flag of the first item applies to every image in the batch.
                boolean isOriginal = selectedList.get(0).isOriginal();
                Iterator<LocalMedia> iterator = selectedList.iterator();

                while (iterator.hasNext()) {
                    LocalMedia media = iterator.next();
                    String mimeType = media.getMimeType();
                    // Items are routed by MIME prefix, image first and then video; any other type
                    // is skipped. In private chats each send is followed by a typing status that
                    // names the message kind.
                    if (mimeType.startsWith("image")) {
                        SendImageManager.getInstance().sendImage(conversationType, targetId, media, isOriginal);
                        //单聊时发送输入状态
                        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                            RongIMClient.getInstance().sendTypingStatus(conversationType, targetId, "RC:ImgMsg");
                        }
                    } else {
                        if (mimeType.startsWith("video")) {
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

    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            // The selector opens only when the returned request code is not -1. On denial, the
            // kit's failure alert is shown only if the fragment is still attached to an activity.
            if (requestCode != -1) {
                this.openPictureSelector(fragment);
            }
        } else if (fragment.getActivity() != null) {
            PermissionCheckUtil.showRequestPermissionFailedAlter(fragment.getContext(), permissions, grantResults);
        }

        return true;
    }

    private void openPictureSelector(Fragment fragment) {
        // The gallery also lists videos when rc_media_selector_contain_video is set, and images
        // only otherwise. It allows up to 9 items, 3 per row, with GIFs allowed. Thumbnails load
        // through the engine stored in featureConfig, which ImHelper.register sets to
        // ImGlideEngine.
        PictureSelector.create(fragment).openGallery(RongConfigCenter.conversationConfig().rc_media_selector_contain_video ? PictureMimeType.ofAll() : PictureMimeType.ofImage()).loadImageEngine(RongConfigCenter.featureConfig().getKitImageEngine()).setRequestedOrientation(1).maxSelectNum(9).imageSpanCount(3).isGif(true).forResult(this.mRequestCode);
    }
}
