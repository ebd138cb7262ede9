// Stand-in for the IM SDK (io.rong.imkit.picture.PictureSelector): instead of the kit's own album screen this opens the
// system picker (ACTION_GET_CONTENT) for a result, and turns the returned Uri(s) into LocalMedia.
package io.rong.imkit.picture;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import io.rong.imkit.KitImageEngine;
import io.rong.imkit.picture.config.PictureMimeType;
import io.rong.imkit.picture.entity.LocalMedia;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** For the MIME types of the picked Uris. */
    private static Context appContext;
    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        appContext = fragment.requireContext().getApplicationContext();
        return new PictureSelector(null, fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mimeType);
    }

    /** The picked items of a picker result (empty when there is none); duration is not known here, so 0. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> result = new ArrayList<>();
        for (Uri uri : uris) {
            String type = appContext == null ? null : appContext.getContentResolver().getType(uri);
            if (type == null) {
                type = URLConnection.guessContentTypeFromName(uri.getPath());
            }
            if (type == null) {
                type = data.getType() != null ? data.getType() : "application/octet-stream";
            }
            result.add(new LocalMedia(uri.toString(), type, 0));
        }
        return result;
    }

    /**
     * The options of one pick. The system picker draws its own grid, so the image engine, orientation, span count,
     * GIF and video-length options have nothing to act on; the MIME choice and the multi-select limit are passed on.
     */
    public final class PictureSelectionModel {
        private final int mimeType;
        private int maxSelectNum = 9;

        PictureSelectionModel(int mimeType) {
            this.mimeType = mimeType;
        }

        public PictureSelectionModel loadImageEngine(KitImageEngine engine) {
            return this;
        }

        public PictureSelectionModel setRequestedOrientation(int orientation) {
            return this;
        }

        public PictureSelectionModel maxSelectNum(int max) {
            maxSelectNum = max;
            return this;
        }

        public PictureSelectionModel imageSpanCount(int count) {
            return this;
        }

        public PictureSelectionModel isGif(boolean gif) {
            return this;
        }

        public PictureSelectionModel videoDurationLimit(int seconds) {
            return this;
        }

        @SuppressWarnings("deprecation")
        public void forResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
            if (mimeType == PictureMimeType.ofImage()) {
                intent.setType("image/*");
            } else {
                intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            }
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }
}
