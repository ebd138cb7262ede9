/*
 * Defines a custom message type, tagged ST:RedPacketMsg and marked as stored and counted, that
 * carries one content string. encode writes the content, along with the optional sender user info
 * and mention info, into a UTF-8 JSON object. The byte-array constructor reads the same keys back,
 * so both sides must agree on the key names. Parcel transport carries only content: writeToParcel
 * writes it, and the Parcel constructor reads it back through CREATOR.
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
 * 自定义消息
 */

@MessageTag(value = "ST:RedPacketMsg",flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class RedPacketMsg extends MessageContent {
    private static final String TAG = "RedPacketMsg:";
    /**
     * Message body
     */

    private String  content;


    public void setContent(String content) {
        this.content = content;
    }
    public String getContent() {
        return content;
    }

    /**
     * Creates a message with the given content.
     * @param content The message body content.
     * @return The new message.
     */
    public static RedPacketMsg obtain(String content) {
        RedPacketMsg model = new RedPacketMsg();
        model.content=content;
        return model;
    }

    /**
     * Null data, a failed decode or malformed JSON leaves the message partly or wholly unset
     * instead of throwing, and keys absent from the JSON leave their fields untouched.
     */
    public RedPacketMsg(byte[] data) {
        if (data == null) {
            RLog.e(TAG, "data is null ");
            return;
        }
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        if(jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("user"))
                this.setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            if (jsonObj.has("mentionedInfo"))
                this.setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            if (jsonObj.has("content"))
                setContent(jsonObj.getString("content"));
        } catch ( JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only content is written, so this must stay in step with the Parcel constructor and
        // readFromParcel.
        dest.writeString(content);
    }
    public void readFromParcel(Parcel dest) {
        content=dest.readString();
    }

    public RedPacketMsg() {    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
            if (getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            // When content is null, put drops the key, so decoding those bytes leaves content
            // null.
            jsonObj.put("content",getContent());
        }  catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        // Reached only when UTF-8 encoding is unavailable.
        return null;
    }

    /**
     * Rebuilds a message from a parcel through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<RedPacketMsg> CREATOR = new Parcelable.Creator<RedPacketMsg>() {
        @Override
        public RedPacketMsg createFromParcel(Parcel source) {
            return new RedPacketMsg(source);
        }

        @Override
        public RedPacketMsg[] newArray(int size) {
            return new RedPacketMsg[size];
        }
    };

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。
     * @param in 来源Parcel
     */
    protected RedPacketMsg(Parcel in) {
        content=in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
