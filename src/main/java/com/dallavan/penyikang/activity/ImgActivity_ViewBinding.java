/*
 * Binds the activity's photoView field to the PhotoView with id photoView, found in a given view
 * or the window's decor view, and clears that field again on unbind.
 */
package com.dallavan.penyikang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.dallavan.penyikang.R;

public class ImgActivity_ViewBinding implements Unbinder {
  private ImgActivity target;

  @UiThread
  public ImgActivity_ViewBinding(ImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgActivity_ViewBinding(ImgActivity target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgActivity target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
