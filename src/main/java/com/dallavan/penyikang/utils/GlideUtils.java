package com.dallavan.penyikang.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image URL or local path into an ImageView.
 */
public class GlideUtils {
    public static void loadWith(Context context, ImageView imageView, String url) {
        // Glide.with(context) ties the request to that context's lifecycle; url may also be a
        // local path.
        Glide.with(context).load(url).into(imageView);
    }
}
