// Stand-in for pl.droidsonroids.gif's GifImageView (the served one needs a native library the
// host lacks): an ImageView that shows the image.
package pl.droidsonroids.gif;

import android.content.Context;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }
}
