// Stand-in for the IM SDK (io.rong.message.TextMessage): a plain text message, encoded as {"content", "user"} JSON.
package io.rong.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED)
public class TextMessage extends MessageContent {
    private static final String TAG = "TextMessage";
    private String content;

    public TextMessage() {
    }

    public TextMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content", null);
            if (json.has("user")) {
                setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    public static TextMessage obtain(String text) {
        TextMessage message = new TextMessage();
        message.content = text;
        return message;
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the content is parcelled, so user info set on the message is lost when CREATOR
        // rebuilds it through obtain; the SDK's TextMessage also writes its user info to the
        // parcel.
        dest.writeString(content);
    }

    public static final Parcelable.Creator<TextMessage> CREATOR = new Parcelable.Creator<TextMessage>() {
        @Override
        public TextMessage createFromParcel(Parcel source) {
            return obtain(source.readString());
        }

        @Override
        public TextMessage[] newArray(int size) {
            return new TextMessage[size];
        }
    };
}
