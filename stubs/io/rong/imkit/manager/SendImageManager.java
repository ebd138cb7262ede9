// Stand-in for the IM SDK (io.rong.imkit.manager.SendImageManager): sends a picked image as an ImageMessage through the in-memory store.
package io.rong.imkit.manager;

import android.net.Uri;

import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() {
        return INSTANCE;
    }

    public void sendImage(Conversation.ConversationType conversationType, String targetId, LocalMedia image, boolean isFull) {
        ImageMessage content = ImageMessage.obtain(Uri.parse(image.getPath()), isFull);
        RongIMClient.getInstance().sendMessage(Message.obtain(targetId, conversationType, content), null, null, null);
    }
}
