// Stand-in for the IM SDK (io.rong.imlib.RongIMClient): no cloud here, so this keeps the conversations and messages
// of this device in memory; sending stores the message and hands it to the receive listeners. Callbacks run on the main looper.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {

    public enum ErrorCode {
        PARAMETER_ERROR(33003, "parameter error");

        public final int code;
        public final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        /** @return true when the message was consumed */
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode e);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private static final List<OnReceiveMessageWrapperListener> receiveListeners = new ArrayList<>();

    static {
        registerMessageType(TextMessage.class);
        registerMessageType(CommandMessage.class);
        registerMessageType(ImageMessage.class);
        registerMessageType(SightMessage.class);
    }

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, Conversation.ConversationNotificationStatus> notificationStatus = new HashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private int lastMessageId;
    private String currentUserId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Only registered types can be sent. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        messageTypes.put(type.getAnnotation(MessageTag.class).value(), type);
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.add(listener);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + ":" + targetId;
    }

    private static <T> void reply(ResultCallback<T> callback, T value) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(value));
        }
    }

    /** Answers null when there is no such conversation. */
    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        reply(callback, conversations.get(key(type, targetId)));
    }

    /** Pinned first, then the most recent. */
    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        List<Conversation> list = new ArrayList<>(conversations.values());
        list.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
        reply(callback, list);
    }

    /** Up to count messages older than oldestMessageId (-1: the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && list.size() < count; i--) {
            Message m = messages.get(i);
            if (m.getConversationType() == type && m.getTargetId().equals(targetId)
                    && (oldestMessageId < 0 || m.getMessageId() < oldestMessageId)) {
                list.add(m);
            }
        }
        reply(callback, list);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation.ConversationNotificationStatus status = notificationStatus.get(key(type, targetId));
        reply(callback, status == null ? Conversation.ConversationNotificationStatus.NOTIFY : status);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        notificationStatus.put(key(type, targetId), status);
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation != null) {
            conversation.setNotificationStatus(status);
        }
        reply(callback, status);
    }

    /** Without needCreate, a conversation that does not exist yet is left alone and the answer is false. */
    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate,
                                     ResultCallback<Boolean> callback) {
        Conversation conversation = needCreate ? conversation(type, targetId) : conversations.get(key(type, targetId));
        if (conversation != null) {
            conversation.setTop(isTop);
        }
        reply(callback, conversation != null);
    }

    private Conversation conversation(Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation == null) {
            conversation = new Conversation(type, targetId);
            Conversation.ConversationNotificationStatus status = notificationStatus.get(key(type, targetId));
            if (status != null) {
                conversation.setNotificationStatus(status);
            }
            conversations.put(key(type, targetId), conversation);
        }
        return conversation;
    }

    /**
     * Stores the message in its conversation when its type is persisted (new id, SEND, sent time), then calls
     * onAttached and onSuccess and hands it to the receive listeners. Unregistered types fail with PARAMETER_ERROR.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        MessageContent content = message.getContent();
        if (content == null || !messageTypes.containsKey(message.getObjectName())) {
            if (callback != null) {
                main.post(() -> callback.onError(message, ErrorCode.PARAMETER_ERROR));
            }
            return;
        }
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(System.currentTimeMillis());
        if ((content.getClass().getAnnotation(MessageTag.class).flag() & MessageTag.ISPERSISTED) != 0) {
            message.setMessageId(++lastMessageId);
            messages.add(message);
            Conversation conversation = conversation(message.getConversationType(), message.getTargetId());
            conversation.setLatestMessage(content);
            conversation.setSentTime(message.getSentTime());
        }
        main.post(() -> {
            if (callback != null) {
                callback.onAttached(message);
                callback.onSuccess(message);
            }
            for (OnReceiveMessageWrapperListener listener : new ArrayList<>(receiveListeners)) {
                listener.onReceived(message, 0, false, false);
            }
        });
    }

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        for (Message message : messages) {
            if (message.getMessageId() == messageId) {
                message.setExtra(extra);
                reply(callback, true);
                return;
            }
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(ErrorCode.PARAMETER_ERROR));
        }
    }

    /** Deletes the conversation's messages; the conversation stays, without a latest message. */
    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        messages.removeIf(m -> m.getConversationType() == type && m.getTargetId().equals(targetId));
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation != null) {
            conversation.setLatestMessage(null);
        }
        reply(callback, true);
    }

    /** Removes the conversation from the list; its messages stay and show again when it comes back. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        reply(callback, conversations.remove(key(type, targetId)) != null);
    }

    /** Typing status goes to the other side only, and no other side is connected here. */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
    }

    /**
     * No cloud to ask: a token of the stand-in server ("im-<userId>-...") connects as that user, which is recorded;
     * any other token fails with RC_CONN_TOKEN_INCORRECT.
     */
    public void connect(String token, ConnectCallback callback) {
        String[] parts = token == null ? new String[0] : token.split("-");
        Handler main = new Handler(Looper.getMainLooper());
        if (parts.length < 3 || !parts[0].equals("im")) {
            if (callback != null) {
                main.post(() -> callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            }
            return;
        }
        currentUserId = parts[1];
        if (callback != null) {
            main.post(() -> {
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(currentUserId);
            });
        }
    }

    /** The user of the last successful connect; null before it and after logout. */
    public String getCurrentUserId() {
        return currentUserId;
    }

    /** Drops this user's conversations and messages. */
    public void logout() {
        currentUserId = null;
        conversations.clear();
        notificationStatus.clear();
        messages.clear();
    }
}
