// Stand-in for the IM SDK (io.rong.imkit.manager.SendMediaManager): sends a picked video as a SightMessage through the in-memory store.
package io.rong.imkit.manager;

import android.content.Context;
import android.net.Uri;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

public class SendMediaManager {
    private static final SendMediaManager INSTANCE = new SendMediaManager();

    public static SendMediaManager getInstance() {
        return INSTANCE;
    }

    /** The video is sent as it is (the real kit compresses it first, using the context). */
    public void sendMedia(Context context, Conversation.ConversationType conversationType, String targetId, Uri mediaUri, long duration) {
        SightMessage content = SightMessage.obtain(mediaUri, duration);
        RongIMClient.getInstance().sendMessage(Message.obtain(targetId, conversationType, content), null, null, null);
    }
}
