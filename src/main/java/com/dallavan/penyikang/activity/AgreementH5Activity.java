/*
 * Shows a server-supplied web page. It reads a title and an integer type from the launching
 * Intent, then sends the stored user id and that type to the getUrl request. On success it
 * configures the WebView and loads the returned read address. The loading indicator is shown
 * before the request and hidden in both callbacks, and the WebView is destroyed in onDestroy.
 */
package com.dallavan.penyikang.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.bean.UrlBean;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.SharedPreferencesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AgreementH5Activity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    private String title;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_h5);
        ButterKnife.bind(this);
        // If the caller sends no title this is null, and it is passed to initTitle unchanged.
        title = getIntent().getStringExtra("title");
        initTitle(title);
        initBack();
        // Defaults to 0 when the caller sends no type.
        type = getIntent().getIntExtra("type", 0);
        showLoading();
        List<Object> list = new ArrayList<>();
        list.add(SharedPreferencesManager.instance().getUserId());
        // The server reads the body by position, so the user id must come first and the type
        // second.
        list.add(type);
        // The request runs on an IO thread and its callbacks arrive on the main thread, which the
        // success path needs because it touches the WebView.
        RetrofitFactory.getInstance().getUrl(HttpHeadUtils.getHead("cbs_pfd.PFDUserManagement", "getUrl"), list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UrlBean>() {
                    @Override
                    protected void onHandleSuccess(UrlBean urlBean) {
                        hideLoading();
                        // Settings are applied only once the address has arrived, right before
                        // loading it, so a failed request leaves the WebView untouched.
                        WebSettings mWebSettings = webView.getSettings();
                        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                        // 开启 DOM storage API 功能
                        mWebSettings.setDomStorageEnabled(true);
                        //开启application Cache功能
                        mWebSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
                        mWebSettings.setAllowFileAccess(true);
                        mWebSettings.setAppCacheEnabled(true);
                        mWebSettings.setAllowFileAccess(false);
                        // JavaScript is turned on before loadUrl so that scripts on the first page
                        // run.
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.loadUrl(urlBean.getBody().getRead());
                    }

                    @Override
                    protected void onHandleError(Throwable throwable, int code) {
                        hideLoading();
                        // On failure the page stays blank and the user only sees the toast, with
                        // no retry.
                        showToast("数据加载失败");
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }
}
