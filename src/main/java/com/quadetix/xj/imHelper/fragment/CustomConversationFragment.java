/*
 * Shows one IM conversation, chosen by the host activity's "targetId" and "type" extras, as a
 * message list built in code, an input bar and a row of extension plugins that the "+" button
 * shows and hides. Messages reach the shared list by three paths: history loaded when the view is
 * built, the global receive listener filtered to this conversation, and the callback of a
 * successful send. All three go through addMessage, which drops duplicates and notifies the
 * adapter. The receive listener and EventBus subscription last from onCreate to onDestroy, while
 * view fields are nulled in onDestroyView so that late callbacks skip UI work.
 */
package com.quadetix.xj.imHelper.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.R;
import com.quadetix.xj.imHelper.event.ImRedPackEvent;
import com.quadetix.xj.imHelper.utils.RedOpenRecordUtils;
import com.quadetix.xj.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会话页：消息列表（文本和图片直接显示，其他类型交给注册的消息模板）、输入框和 "+" 扩展功能（红包、图片等插件）。
 * 会话由宿主 Activity 的 extra "targetId" 和 "type"（会话类型名）指定。
 */
public class CustomConversationFragment extends Fragment {

    /**
     * View-type ids for the two built-in layouts; they are negative so they never clash with
     * provider indices, which getItemViewType returns as 0 and up.
     */
    private static final int TYPE_TEXT = -1;
    private static final int TYPE_IMAGE = -2;

    private String targetId;
    /**
     * Stays PRIVATE when the "type" extra matches no conversation type name.
     */
    private Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
    private RongExtension extension;
    /**
     * Ordered oldest first and shared with the adapter. It outlives the view: when the view is
     * rebuilt, loadHistory runs again and addMessage's id check keeps the history from appearing
     * twice.
     */
    private final List<UiMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private RecyclerView rvMessage;
    private EditText etInput;
    private LinearLayout llPlugins;

    /**
     * Registered in onCreate and removed in onDestroy; it keeps only messages whose type and
     * target id match this conversation and posts them to the main looper, because addMessage
     * changes the list and notifies the adapter.
     */
    private final RongIMClient.OnReceiveMessageWrapperListener receiveListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            if (message.getConversationType() == type && TextUtils.equals(message.getTargetId(), targetId)) {
                new Handler(Looper.getMainLooper()).post(() -> addMessage(message));
            }
            return false;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The conversation comes from the host activity's intent, so that activity must be started
        // with these extras.
        Intent intent = requireActivity().getIntent();
        targetId = intent.getStringExtra("targetId");
        String typeName = intent.getStringExtra("type");
        // There is no break, so every matching name overwrites type and the last match wins.
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            if (t.getName().equals(typeName)) {
                type = t;
            }
        }
        // Created here, before the view exists, because onCreateView reads its plugin list and the
        // result forwarders below call into it.
        extension = new RongExtension(this, type, targetId);
        RongIMClient.addOnReceiveMessageListener(receiveListener);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        rvMessage = new RecyclerView(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Stacking from the end keeps the newest messages at the bottom, next to the input bar.
        manager.setStackFromEnd(true);
        rvMessage.setLayoutManager(manager);
        adapter = new MessageAdapter();
        rvMessage.setAdapter(adapter);
        // Height 0 with weight 1 gives the list all the height the input bar and plugin panel
        // leave free.
        root.addView(rvMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // 输入栏：加号、输入框、发送
        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView tvPlus = new TextView(context);
        tvPlus.setText("+");
        tvPlus.setTextSize(24);
        tvPlus.setPadding(24, 0, 24, 0);
        inputBar.addView(tvPlus);
        etInput = new EditText(context);
        inputBar.addView(etInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView tvSend = new TextView(context);
        tvSend.setText(R.string.im_send);
        tvSend.setPadding(24, 0, 24, 0);
        inputBar.addView(tvSend);
        root.addView(inputBar);

        // 扩展功能面板
        llPlugins = new LinearLayout(context);
        llPlugins.setVisibility(View.GONE);
        // One equal-width item per plugin; the click passes the plugin's position in this list so
        // the extension can tell which plugin fired.
        List<IPluginModule> plugins = extension.getPluginModules();
        for (int i = 0; i < plugins.size(); i++) {
            final int index = i;
            IPluginModule plugin = plugins.get(i);
            TextView item = new TextView(context);
            item.setGravity(Gravity.CENTER);
            item.setText(plugin.obtainTitle(context));
            item.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(context), null, null);
            item.setOnClickListener(v -> plugin.onClick(this, extension, index));
            llPlugins.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(llPlugins);

        // Toggles the plugin panel between GONE and VISIBLE on each tap.
        tvPlus.setOnClickListener(v -> llPlugins.setVisibility(llPlugins.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        tvSend.setOnClickListener(v -> sendText());
        // Runs after the adapter exists; the callback still returns early if the view has been
        // destroyed in the meantime.
        loadHistory();
        return root;
    }

    /**
     * 读取本会话最近的消息（接口按新到旧返回，列表按旧到新显示）
     */
    private void loadHistory() {
        // Asks for up to 50 messages of this conversation.
        RongIMClient.getInstance().getHistoryMessages(type, targetId, -1, 50, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                if (list == null || adapter == null) return;
                List<Message> ordered = new ArrayList<>(list);
                // The reply is newest first, so it is reversed: [m3, m2, m1] becomes [m1, m2, m3],
                // and each addMessage then appends in time order.
                Collections.reverse(ordered);
                for (Message message : ordered) {
                    addMessage(message);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    /**
     * Appends one message unless it is already listed, and notifies and scrolls only while the
     * view exists.
     */
    private void addMessage(Message message) {
        for (UiMessage ui : messages) {
            // A message counts as listed when it is the same object or, if it has a positive id,
            // shares that id; a message with id 0 matches by identity only.
            if (ui.getMessage() == message || (message.getMessageId() > 0 && ui.getMessageId() == message.getMessageId())) {
                return;
            }
        }
        messages.add(new UiMessage(message));
        if (adapter != null) {
            adapter.notifyItemInserted(messages.size() - 1);
            rvMessage.scrollToPosition(messages.size() - 1);
        }
    }

    private void sendText() {
        // Trimmed input that ends up empty sends nothing.
        String text = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) return;
        Message message = Message.obtain(targetId, type, TextMessage.obtain(text));
        // Sent with no push content or push data; on success the input is cleared and the returned
        // message is appended, and addMessage keeps it from being listed twice.
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                if (etInput != null) etInput.setText("");
                addMessage(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // A failed send leaves the text in the input box and shows only the error message.
                ToastUtils.showLocCenter(errorCode.getMessage());
            }
        });
    }

    /**
     * 红包领取后刷新对应消息，并记录本会话已领取过红包
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedPackEvent(ImRedPackEvent event) {
        // Records the whole conversation by targetId, not the single message, so later lookups in
        // RedOpenRecordUtils report it for this conversation.
        RedOpenRecordUtils.saveRedPack(targetId);
        // Events with an index outside the list are ignored, e.g. position 5 when only 3 messages
        // are listed.
        if (adapter != null && event.position >= 0 && event.position < messages.size()) {
            adapter.notifyItemChanged(event.position);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Plugins such as image picking start activities from this fragment, so their results are
        // passed on to the extension.
        extension.onActivityPluginResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the extension for the same reason as activity
        // results.
        extension.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Async callbacks test these fields for null to know the view is gone.
        adapter = null;
        rvMessage = null;
        etInput = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registrations in onCreate so a destroyed fragment gets no more messages
        // or events.
        RongIMClient.removeOnReceiveMessageListener(receiveListener);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 文本消息用 TextView、图片消息用 ImageView 显示（发出的靠右），其他消息用第一个能处理它的消息模板
     */
    private class MessageAdapter extends RecyclerView.Adapter<ViewHolder> {

        /**
         * Read fresh on every call; an index must name the same provider in getItemViewType,
         * onCreateViewHolder and onBindViewHolder.
         */
        private List<BaseMessageItemProvider<?>> providers() {
            return RongConfigCenter.conversationConfig().getMessageListProvider();
        }

        @Override
        public int getItemViewType(int position) {
            UiMessage ui = messages.get(position);
            if (ui.getMessage().getContent() instanceof TextMessage) return TYPE_TEXT;
            if (ui.getMessage().getContent() instanceof ImageMessage) return TYPE_IMAGE;
            // Other content gets the index of the first provider that accepts it; if none does, it
            // falls back to the text layout, which then shows the message's object name.
            List<BaseMessageItemProvider<?>> providers = providers();
            for (int i = 0; i < providers.size(); i++) {
                if (providers.get(i).isItemViewType(ui)) return i;
            }
            return TYPE_TEXT;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_TEXT) {
                TextView tv = new TextView(parent.getContext());
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                tv.setPadding(24, 16, 24, 16);
                return new ViewHolder(parent.getContext(), tv);
            }
            if (viewType == TYPE_IMAGE) {
                ImageView iv = new ImageView(parent.getContext());
                iv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 360));
                return new ViewHolder(parent.getContext(), iv);
            }
            // Any other view type is a provider index from getItemViewType.
            return providers().get(viewType).onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            UiMessage ui = messages.get(position);
            // Recomputed so that binding takes the same branch that created the holder.
            int viewType = getItemViewType(position);
            if (viewType == TYPE_TEXT) {
                TextView tv = (TextView) holder.itemView;
                boolean send = ui.getMessage().getMessageDirection() == Message.MessageDirection.SEND;
                tv.setGravity(send ? Gravity.END : Gravity.START);
                // Sent messages align to the end, received ones to the start; non-text content
                // falls back to its object name.
                tv.setText(ui.getMessage().getContent() instanceof TextMessage
                        ? ((TextMessage) ui.getMessage().getContent()).getContent() : ui.getMessage().getObjectName());
                return;
            }
            if (viewType == TYPE_IMAGE) {
                ImageView iv = (ImageView) holder.itemView;
                boolean send = ui.getMessage().getMessageDirection() == Message.MessageDirection.SEND;
                iv.setScaleType(send ? ImageView.ScaleType.FIT_END : ImageView.ScaleType.FIT_START);
                ImageMessage image = (ImageMessage) ui.getMessage().getContent();
                // Loads the local file when the message has one, otherwise its remote address.
                RongConfigCenter.featureConfig().getKitImageEngine().loadImage(holder.getContext(),
                        (image.getLocalUri() != null ? image.getLocalUri() : image.getRemoteUri()).toString(), iv);
                return;
            }
            // Provider messages are bound with the full list and no click listener.
            providers().get(viewType).bindViewHolder(holder, ui, position, messages, null);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
