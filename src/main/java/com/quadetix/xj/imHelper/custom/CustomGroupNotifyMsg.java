/*
 * Custom message type for group notices that carries one content string plus the message's user
 * and mention info. Over the wire it travels as a UTF-8 JSON object: encode writes optional user
 * and mentionedInfo keys and a content key, and the byte-array constructor reads the same keys
 * back. Inside the process it passes through a Parcel that holds only content. Instances are built
 * either by obtain(content), the byte-array constructor or CREATOR.
 */
package com.quadetix.xj.imHelper.custom;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag string names this type on the wire, and the flags mark it as counted toward unread and
 * stored locally.
 */
@MessageTag(value = "ST:GroupNotifyMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomGroupNotifyMsg extends MessageContent {
    /**
     * 消息内容
     */
    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    private static final String TAG = "RedPacketMsg:";

    /**
     * 把 Json 格式的字节数据解析为消息对象
     */
    public CustomGroupNotifyMsg(byte[] data) {
        // On null data, an encoding failure or invalid JSON, the constructor logs and returns,
        // leaving content null. Each key is read only if present, so a payload of {"content":"x"}
        // sets content to "x" and leaves user and mention info unset.
        String jsonStr = null;
        if (data == null) {
            RLog.e(TAG, "data is null ");
            return;
        }
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            Log.e(TAG, "UnsupportedEncodingException ", e1);
        }
        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // parseJsonToUserInfo and parseJsonToMentionInfo come from the MessageContent base
            // class; a present key with a non-object value throws JSONException, which stops
            // reading the remaining keys.
            if (jsonObject.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            if (jsonObject.has("mentionedInfo"))
                setMentionedInfo(parseJsonToMentionInfo(jsonObject.getJSONObject("mentionedInfo")));
            if (jsonObject.has("content"))
                setContent(jsonObject.getString("content"));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * 給消息賦值。
     * content 消息内容
     */
    public static CustomGroupNotifyMsg obtain(String content) {
        // Uses the no-argument constructor, so only content is set and user and mention info start
        // unset.
        CustomGroupNotifyMsg model = new CustomGroupNotifyMsg();
        model.setContent(content);
        return model;
    }

    /**
     * 描述了包含在 Parcel 对象中的对象编组的种类
     *
     * @return 0
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 把消息内容写入 Parcel
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only content is parceled, so readFromParcel and the Parcel constructor must read exactly
        // this one string back.
        dest.writeString(content);
    }

    public void readFromParcel(Parcel in) {
        content = in.readString();
    }

    public CustomGroupNotifyMsg() {
    }

    /**
     * 将消息属性封装到 Json 对象中，再将 Json 对象转化为 UTF-8 字节数组
     *
     * @return byte[] 消息结构体
     */
    @Override
    public byte[] encode() {
        // Keys match those read by the byte-array constructor. user and mentionedInfo are added
        // only when their getters return non-null, while content is always put. In org.json,
        // putting a null content removes the key, so decoding that payload leaves content null.
        JSONObject jsonObj = new JSONObject();
        try {
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
            if (getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            jsonObj.put("content", getContent());
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            // The null return below is reached only when UTF-8 encoding throws.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        return null;
    }

    protected CustomGroupNotifyMsg(Parcel in) {
        this.content = in.readString();
    }

    /**
     * CREATOR rebuilds instances through the protected Parcel constructor, which reads back the
     * single content string.
     */
    public static final Parcelable.Creator<CustomGroupNotifyMsg> CREATOR = new Parcelable.Creator<CustomGroupNotifyMsg>() {
        @Override
        public CustomGroupNotifyMsg createFromParcel(Parcel in) {
            return new CustomGroupNotifyMsg(in);
        }

        @Override
        public CustomGroupNotifyMsg[] newArray(int size) {
            return new CustomGroupNotifyMsg[size];
        }
    };
}
