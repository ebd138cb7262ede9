// Stand-in for com.huantansheng.easyphotos.EasyPhotos, which is not served. createAlbum(...).start(code) opens
// EasyPhotosActivity, which lets the system image picker choose one image and returns it as a Photo list under
// RESULT_PHOTOS, as the real album does.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class EasyPhotos {

    /** 结果 Intent 里的 ArrayList<Photo> */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";
    /** 结果 Intent 里的“原图”选项 */
    public static final String RESULT_SELECTED_ORIGINAL = "keyOfEasyPhotosResultSelectedOriginal";

    /**
     * isShowCamera、useWidth 和 imageEngine 属于原库的相册界面；这里由系统选图界面代替，不使用它们。
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }

    public static class AlbumBuilder {
        private final Activity activity;

        AlbumBuilder(Activity activity) {
            this.activity = activity;
        }

        public void start(int requestCode) {
            activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class), requestCode);
        }
    }
}
