// Stand-in for the IM SDK (io.rong.imlib.model.Group): a group's id, name, alias and portrait.
package io.rong.imlib.model;

import android.net.Uri;

public class Group {
    private final String id;
    private String name;
    private String alias;
    private final Uri portraitUri;

    public Group(String id, String name, Uri portraitUri) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getId() {
        return id;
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
