// Stand-in for com.huantansheng.easyphotos.engine.ImageEngine of EasyPhotos, which is not served. The app's
// GlideEngine implements it. The stand-in picker hands the choice to the system picker, which draws its own
// thumbnails, so nothing here calls it.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
