/*
 * Item detail response that can travel in a Parcel: writeToParcel flattens code, msg and the
 * nested DataBean into a fixed sequence, and the protected constructor reads the same sequence
 * back. CREATOR plugs that constructor into Android's Parcelable unpacking. DataBean is not
 * Parcelable itself, so its seven fields are written and read one by one.
 */
package com.quadetix.xj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MallDetailBean implements Parcelable {
    private int code;
    private String msg;
    private DataBean data;

    protected MallDetailBean(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        // The byte flag records whether data was present; 0 leaves data null instead of reading
        // fields that were never written.
        if (in.readByte() != 0) {
            data = new DataBean();
            // Reads must follow writeToParcel's order exactly: id, title, image, integral, price,
            // freight, content. Any change on one side only shifts every later value.
            data.id = in.readInt();
            data.title = in.readString();
            data.image = in.readString();
            data.integral = in.readString();
            data.price = in.readString();
            data.freight = in.readString();
            data.content = in.readString();
        }
    }

    public static final Creator<MallDetailBean> CREATOR = new Creator<MallDetailBean>() {
        @Override
        public MallDetailBean createFromParcel(Parcel in) {
            return new MallDetailBean(in);
        }

        @Override
        public MallDetailBean[] newArray(int size) {
            return new MallDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        // Writes 1 when data exists and 0 otherwise, the byte the constructor checks before
        // reading the data fields.
        dest.writeByte((byte) (data == null ? 0 : 1));
        if (data != null) {
            dest.writeInt(data.id);
            dest.writeString(data.title);
            dest.writeString(data.image);
            dest.writeString(data.integral);
            dest.writeString(data.price);
            dest.writeString(data.freight);
            dest.writeString(data.content);
        }
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String image;
        private String integral;
        private String price;
        private String freight;
        private String content;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getIntegral() {
            return integral;
        }

        public String getPrice() {
            return price;
        }

        public String getFreight() {
            return freight;
        }

        public String getContent() {
            return content;
        }
    }
}
