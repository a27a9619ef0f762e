package com.dallavan.penyikang.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.dallavan.penyikang.R;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.utils.GlideUtils;

/**
 * Shows the image of the "img" extra, a URL or a local path, full screen.
 */
public class ImgActivity extends BaseActivity {
    @BindView(R.id.photoView)
    PhotoView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img);
        ButterKnife.bind(this);
        // The extra can be a URL or a local file path. If the extra is missing, null is passed on.
        GlideUtils.loadWith(mContext, photoView, getIntent().getStringExtra("img"));
    }
}
