// Stand-in for the IM SDK (io.rong.imlib.model.UserInfo): a user's id, display name, alias and portrait.
package io.rong.imlib.model;

import android.net.Uri;

/**
 * Unlike the SDK's UserInfo, this stub is not Parcelable and has no extra field.
 */
public class UserInfo {
    private final String userId;
    private String name;
    private String alias;
    private final Uri portraitUri;

    public UserInfo(String id, String name, Uri portraitUri) {
        this.userId = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }
}
