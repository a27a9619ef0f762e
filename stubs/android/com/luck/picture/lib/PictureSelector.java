// Stand-in for com.luck.picture.lib's PictureSelector (the served versions are built on AndroidX):
// opens the system image picker for several images, and turns its answer into local files.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public SelectionModel openGallery(int mimeType) {
        return new SelectionModel();
    }

    /** One LocalMedia per picked image; content is copied into the cache so each path is a file. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> result = new ArrayList<>();
        for (Uri uri : uris) {
            if ("file".equals(uri.getScheme())) {
                result.add(new LocalMedia(uri.getPath()));
                continue;
            }
            File file = new File(appContext.getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
            try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                result.add(new LocalMedia(file.getAbsolutePath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /** The options of a pick; only the request code changes what the stand-in does. */
    public class SelectionModel {
        public SelectionModel maxSelectNum(int max) {
            return this;
        }

        public SelectionModel previewImage(boolean preview) {
            return this;
        }

        public SelectionModel withAspectRatio(int x, int y) {
            return this;
        }

        public SelectionModel circleDimmedLayer(boolean circle) {
            return this;
        }

        public SelectionModel compress(boolean compress) {
            return this;
        }

        public SelectionModel cropCompressQuality(int quality) {
            return this;
        }

        public SelectionModel scaleEnabled(boolean scale) {
            return this;
        }

        public SelectionModel isDragFrame(boolean drag) {
            return this;
        }

        public void forResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
