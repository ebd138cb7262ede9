// Stand-in for the album screen of EasyPhotos (com.huantansheng.easyphotos.ui.EasyPhotosActivity), which is not
// served. It forwards to the system picker (ACTION_GET_CONTENT, image/*), copies the picked image into the cache
// dir so the app gets a readable file path, and returns it as a one-element Photo list.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class EasyPhotosActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = data == null ? null : data.getData();
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || uri == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(uri, copyToCache(uri)));
        Intent result = new Intent();
        result.putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos);
        // The stub always reports the original-image option as off, while the real album returns
        // whatever the user chose.
        result.putExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false);
        setResult(RESULT_OK, result);
        finish();
    }

    /** 复制到缓存目录，返回文件路径；读不到时返回空串 */
    private String copyToCache(Uri uri) {
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        // The stub returns the path of a new copy in the cache dir, one file per pick, rather than
        // the image's own file on storage as the real album does.
        File file = new File(getCacheDir(), "easyphotos_" + System.currentTimeMillis() + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return "";
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return "";
        }
    }
}
