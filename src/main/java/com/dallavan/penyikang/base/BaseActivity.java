/*
 * Gives each extending screen shared setup: onCreate keeps the activity as mContext and registers
 * it on the default EventBus, and onDestroy unregisters it before the superclass teardown. The
 * toolbar helpers find views in the layout the subclass has set, so they work only after
 * setContentView, and initTitle has to run before initBack. The loading dialog is made on first
 * use and then reused.
 */
package com.dallavan.penyikang.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.utils.Loading;
import com.dallavan.penyikang.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the screens: the toolbar of the shared toolbar layout, the loading dialog, toasts and
 * the EventBus registration that the screens' subscribers rely on.
 */
public class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected TextView textViewRight;
    private Loading loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object object) {
    }

    private Toolbar getToolbar() {
        // Returns null when the layout has no view with this id, and initTitle and initBack then
        // throw.
        return (Toolbar) findViewById(R.id.toolbar);
    }

    protected void initTitle(String title) {
        Toolbar toolbar = getToolbar();
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        textViewRight = (TextView) findViewById(R.id.textViewRight);
    }

    protected void initBack() {
        Toolbar toolbar = getToolbar();
        // getSupportActionBar() is null until initTitle has called setSupportActionBar, so calling
        // this first throws.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void initTextRight(String text) {
        // The view is looked up again here and in setRightTextViewClickListener, so neither
        // depends on initTitle having run.
        textViewRight = (TextView) findViewById(R.id.textViewRight);
        textViewRight.setText(text);
        textViewRight.setVisibility(View.VISIBLE);
    }

    protected void setRightTextViewClickListener(View.OnClickListener listener) {
        textViewRight = (TextView) findViewById(R.id.textViewRight);
        textViewRight.setOnClickListener(listener);
    }

    protected void showLoading() {
        if (loading == null) {
            loading = new Loading(this);
        }
        loading.show();
    }

    protected void hideLoading() {
        // Does nothing before the first showLoading, or when the dialog is already closed.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    protected void showToast(String text) {
        ToastUtil.to(text, this);
    }

    protected void hideKeyboard() {
        // With no focused view there is no window token to pass, so nothing is hidden.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
