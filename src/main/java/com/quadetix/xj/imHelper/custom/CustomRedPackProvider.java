/*
 * Renders RedPacketMsg items in a chat and routes taps on them. Binding parses the message content
 * as JSON into RedContentBean to show its greeting, falling back to a default string. It shows the
 * right-hand layout for sent messages and the left-hand layout for received ones. The UI message's
 * extra string acts as a marker: an empty extra gets the normal drawable, and a non-empty extra
 * sends a tap straight to ImRedDetailActivity. Otherwise openRed opens either the detail screen or
 * ImDialogRedPacketOpen. A sent packet outside a group conversation always opens the detail screen
 * in owner state.
 */
package com.quadetix.xj.imHelper.custom;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.quadetix.xj.R;
import com.quadetix.xj.imHelper.ImDialogRedPacketOpen;
import com.quadetix.xj.imHelper.activity.ImRedDetailActivity;
import com.quadetix.xj.imHelper.bean.RedContentBean;
import com.quadetix.xj.imHelper.utils.RedOpenRecordUtils;
import com.quadetix.xj.utils.ClickUtils;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class CustomRedPackProvider extends BaseMessageItemProvider<RedPacketMsg> {

    /**
     * Only the read-state and bubble flags are changed; the other base config values keep their
     * defaults.
     */
    public CustomRedPackProvider() {
        mConfig.showReadState = true;
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.im_msg_red, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder viewHolder1, RedPacketMsg redPacketMsg, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Computed once per bind and captured by the click listener below.
        boolean isSend = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);

        ImageFilterView imageRight = holder.getView(R.id.iv_red_packet_right);
        ImageFilterView imageLeft = holder.getView(R.id.iv_red_packet_left);
        ConstraintLayout conRight = holder.getView(R.id.cl_right);
        ConstraintLayout conLeft = holder.getView(R.id.cl_left);
        TextView tvLeft = holder.getView(R.id.tv_red_left);
        TextView tvRight = holder.getView(R.id.tv_red_right);

        // Starts as an empty bean, but fromJson replaces it and returns null for empty content,
        // hence the null check below; a parse exception keeps the empty bean.
        RedContentBean contentBean = new RedContentBean();
        try {
            contentBean = new Gson().fromJson(redPacketMsg.getContent(), RedContentBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, '{"uuid":"a1","content":"Hi"}' shows "Hi", while '{"uuid":"a1"}' leaves
        // content null and falls back to im_red_tip_yu.
        if (contentBean != null && !TextUtils.isEmpty(contentBean.content)) {
            tvLeft.setText(contentBean.content);
            // Both sides get the same text because which side is visible is decided below.
            tvRight.setText(contentBean.content);
        } else {
            tvLeft.setText(R.string.im_red_tip_yu);
            tvRight.setText(R.string.im_red_tip_yu);
        }

        // 根据消息方向设置红包背景
        if (isSend) {
            // An empty extra selects the normal drawable and any non-empty extra selects the other
            // one. Both containers' visibility is set on every bind, so a recycled view does not
            // keep the other direction's layout.
            if (TextUtils.isEmpty(uiMessage.getExtra())) {
                imageRight.setImageResource(R.drawable.im_ic_red_packet_normal_right);
            } else {
                imageRight.setImageResource(R.drawable.im_ic_red_packet_right);
            }
            conRight.setVisibility(View.VISIBLE);
            conLeft.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(uiMessage.getExtra())) {
                imageLeft.setImageResource(R.drawable.im_ic_red_packet_normal_left);
            } else {
                imageLeft.setImageResource(R.drawable.im_ic_red_packet_left);
            }
            conLeft.setVisibility(View.VISIBLE);
            conRight.setVisibility(View.GONE);
        }
        /**
         *  消息点击事件
         *  用户收到消息后，可以点击查看消息内容
         */
        holder.itemView.setOnClickListener(v -> {
            // A missing conversation type ends the tap here, since every branch below reads its
            // name.
            if (uiMessage.getConversationType() == null) {
                return;
            }
            // Sent packets in a group go through openRed like received ones. Sent packets in any
            // other conversation type open the detail screen in owner state, passing the raw
            // content string, JSON included, as redId.
            if (isSend) {
                if (uiMessage.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                    openRed(holder, redPacketMsg, uiMessage, position);
                } else {
                    // 单聊直接查看详情
                    holder.getContext().startActivity(new Intent(holder.getContext(), ImRedDetailActivity.class)
                            .putExtra("redId", redPacketMsg.getContent())
                            .putExtra("targetId", uiMessage.getTargetId())
                            .putExtra(ImRedDetailActivity.RED_TYPE, uiMessage.getConversationType().getName())
                            .putExtra(ImRedDetailActivity.USER_STATE, ImRedDetailActivity.STATE_OWNER)
                            .putExtra(ImRedDetailActivity.RED_OPEN_STATUS, !TextUtils.isEmpty(uiMessage.getExtra()))
                            .putExtra(ImRedDetailActivity.MSG_ID, uiMessage.getMessage().getMessageId())
                            .putExtra(ImRedDetailActivity.MSG_POSITION, position)
                    );
                }
            } else {
                // Every received packet goes through openRed, whatever the conversation type.
                openRed(holder, redPacketMsg, uiMessage, position);
            }
        });
    }

    /**
     * 打开红包
     */
    private void openRed(ViewHolder holder, RedPacketMsg redPacketMsg, UiMessage uiMessage, int position) {
        // A non-empty extra marks the packet as already handled, so details open in again-open
        // state without going through the click check.
        if (!TextUtils.isEmpty(uiMessage.getExtra())) {
            // 已抢完显示详情
            holder.getContext().startActivity(new Intent(holder.getContext(), ImRedDetailActivity.class)
                    .putExtra("redId", redPacketMsg.getContent())
                    .putExtra("targetId", uiMessage.getTargetId())
                    .putExtra(ImRedDetailActivity.RED_TYPE, uiMessage.getConversationType().getName())
                    .putExtra(ImRedDetailActivity.USER_STATE, ImRedDetailActivity.STATE_AGAIN_OPEN)
                    .putExtra(ImRedDetailActivity.RED_OPEN_STATUS, !TextUtils.isEmpty(uiMessage.getExtra()))
                    .putExtra(ImRedDetailActivity.MSG_ID, uiMessage.getMessage().getMessageId())
                    .putExtra(ImRedDetailActivity.MSG_POSITION, position)
            );
        } else {
            // 否则显示打开抢红包弹框
            if (ClickUtils.isClick()) {
                // Reached only when ClickUtils.isClick() returns true; otherwise the tap does
                // nothing. The record lookup is keyed by the conversation target id, not by the
                // message; a hit opens details in first-open state instead of showing the dialog.
                if (RedOpenRecordUtils.isExistRedPack(uiMessage.getTargetId())) {
                    // 已抢完显示详情
                    holder.getContext().startActivity(new Intent(holder.getContext(), ImRedDetailActivity.class)
                            .putExtra("redId", redPacketMsg.getContent())
                            .putExtra("targetId", uiMessage.getTargetId())
                            .putExtra(ImRedDetailActivity.RED_TYPE, uiMessage.getConversationType().getName())
                            .putExtra(ImRedDetailActivity.USER_STATE, ImRedDetailActivity.STATE_FIRST_OPEN)
                            .putExtra(ImRedDetailActivity.RED_OPEN_STATUS, !TextUtils.isEmpty(uiMessage.getExtra()))
                            .putExtra(ImRedDetailActivity.MSG_ID, uiMessage.getMessageId())
                            .putExtra(ImRedDetailActivity.MSG_POSITION, position)
                    );
                } else {
                    new ImDialogRedPacketOpen(holder.getContext(), redPacketMsg, uiMessage.getTargetId(), uiMessage.getMessage(), uiMessage, position).show();
                }
            }
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Messages flagged for destruction are not matched here and are left to other providers.
        return messageContent instanceof RedPacketMsg && !messageContent.isDestruct();
    }

    /**
     * 间接以文本形式展示在会话列表和消息的 Item 上,例如：会话列表、消息通知、引用时
     */
    @Override
    public Spannable getSummarySpannable(Context context, RedPacketMsg redPacketMsg) {
        // The summary is the fixed im_red_pack string, so the greeting text never appears in list
        // previews, notifications or quotes.
        return new SpannableString(context.getString(R.string.im_red_pack));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, RedPacketMsg content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Taps are handled by the listener set in bindMessageContentViewHolder, so this returns
        // false.
        return false;
    }
}
