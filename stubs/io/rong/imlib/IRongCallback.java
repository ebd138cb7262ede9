// Stand-in for the IM SDK (io.rong.imlib.IRongCallback): callback of RongIM/RongIMClient.sendMessage.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {
    interface ISendMessageCallback {
        /** The message was stored and got its id. */
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
