/*
 * A dialog whose only content is the animated loading GIF taken from resources. Both constructors
 * store the context before they call init(), because init() needs it to build the GifImageView and
 * to read the padding dimension. Touches outside the dialog do not close it.
 */
package com.dallavan.penyikang.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.dallavan.penyikang.R;

import pl.droidsonroids.gif.GifImageView;

public class Loading extends Dialog {
    private Context context;

    public Loading(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public Loading(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    void init() {
        GifImageView gifImageView = new GifImageView(context);
        gifImageView.setImageResource(R.mipmap.loading);
        setContentView(gifImageView);
        // The padding is added under the image only, taken from the px200 dimension and converted
        // to whole pixels.
        gifImageView.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.px200));
        setCanceledOnTouchOutside(false);
    }
}
