/*
 * A red packet dialog that cannot be cancelled. It parses the message's JSON content into a
 * RedContentBean to show the greeting, and labels the packet with the conversation type's name.
 * The open button starts ImRedDetailActivity with the packet content, target id, message id, list
 * position and open state, then dismisses the dialog.
 */
package com.quadetix.xj.imHelper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quadetix.xj.R;
import com.quadetix.xj.imHelper.activity.ImRedDetailActivity;
import com.quadetix.xj.imHelper.bean.RedContentBean;
import com.quadetix.xj.imHelper.custom.RedPacketMsg;

import io.rong.imkit.model.UiMessage;
import io.rong.imlib.model.Message;

public class ImDialogRedPacketOpen extends Dialog {
    public ImDialogRedPacketOpen(Context context, RedPacketMsg red, String targetId, Message message, UiMessage uiMessage, int pos) {
        super(context, R.style.custom_dialog_style);
        setContentView(R.layout.dialog_red_packet_open);
        setCancelable(false);
        RedContentBean bean = new RedContentBean();
        // A parse failure is printed and leaves the empty default bean in place, and a null result
        // is replaced the same way. Either way the greeting below falls back instead of crashing.
        try {
            bean = new Gson().fromJson(red.getContent(), RedContentBean.class);
            if (bean == null) {
                bean = new RedContentBean();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView tv_tip = findViewById(R.id.tv_tip);
        // Missing or empty content shows the default im_red_tip_yu text.
        if (TextUtils.isEmpty(bean.content)) {
            tv_tip.setText(R.string.im_red_tip_yu);
        } else {
            tv_tip.setText(bean.content);
        }
        TextView red_package = findViewById(R.id.red_package);
        red_package.setText(uiMessage.getConversationType().getName() + context.getString(R.string.im_red_tip3));

        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.iv_open).setOnClickListener(view -> {
            // redId carries the whole raw content string, not a parsed field. RED_OPEN_STATUS is
            // true whenever the UiMessage has any non-empty extra, and USER_STATE marks this as a
            // first open.
            context.startActivity(new Intent(context, ImRedDetailActivity.class)
                    .putExtra("redId", red.getContent())
                    .putExtra("targetId", targetId)
                    .putExtra(ImRedDetailActivity.RED_TYPE, uiMessage.getConversationType().getName())
                    .putExtra(ImRedDetailActivity.USER_STATE, ImRedDetailActivity.STATE_FIRST_OPEN)
                    .putExtra(ImRedDetailActivity.RED_OPEN_STATUS, !TextUtils.isEmpty(uiMessage.getExtra()))
                    .putExtra(ImRedDetailActivity.MSG_ID, message.getMessageId())
                    .putExtra(ImRedDetailActivity.MSG_POSITION, pos)

            );
            dismiss();
        });

    }
}
