/*
 * Shows the user's past-information web page, whose read and edit URLs come from the server in
 * response to the user id and the integer 1. onCreate configures the WebView and registers
 * WebJSNativeInvoke as the script object "android". It then requests the URLs. On success the read
 * page loads, and the right-hand text button is wired to open the edit page and hide itself. When
 * the page calls android.saveSuccess(), the read page reloads on the main thread and the button is
 * shown again. readUrl, editUrl and questionId are written by the request callback and read by the
 * button and the bridge.
 */
package com.dallavan.penyikang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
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

/**
 * 既往信息
 */
public class JWXXActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    private String readUrl;
    private String editUrl;
    private String questionId;

    /**
     * The handler is created with the activity on the main thread, so posts from the JavaScript
     * bridge thread run on the UI thread, where the WebView must be used.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jwxx);
        ButterKnife.bind(this);
        initTitle("既往信息");
        initBack();
        initTextRight("编辑");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持DOM
        webSettings.setDomStorageEnabled(true);
        // 开启 Application Caches 功能
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebJSNativeInvoke(), "android");
        // The body holds the user id and then the integer 1; JZYYActivity sends 2 in the same
        // place and is otherwise the same request.
        List<Object> list = new ArrayList<>();
        list.add(SharedPreferencesManager.instance().getUserId());
        list.add(1);
        RetrofitFactory.getInstance().getUrl(HttpHeadUtils.getHead("cbs_pfd.PFDUserManagement", "getUrl"), list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UrlBean>() {
                    @Override
                    protected void onHandleSuccess(UrlBean urlBean) {
                        hideLoading();
                        editUrl = urlBean.getBody().getEdit();
                        readUrl = urlBean.getBody().getRead();
                        questionId = urlBean.getBody().getQuestionId();
                        // Every load adds the same query parameters: userId, the questionId from
                        // the response, and type=1.
                        webView.loadUrl(readUrl + "?userId=" + SharedPreferencesManager.instance().getUserId() + "&questionId=" + questionId + "&type=1");
                        // The click listener is set only after the URLs have been stored, so it
                        // builds the edit address from values the response supplied.
                        setRightTextViewClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                webView.loadUrl(editUrl + "?userId=" + SharedPreferencesManager.instance().getUserId() + "&questionId=" + questionId + "&type=1");
                                // The button stays hidden while the edit page is open; saveSuccess
                                // shows it again when it reloads the read page.
                                textViewRight.setVisibility(View.GONE);
                            }
                        });
                    }

                    // A failed request leaves the WebView empty and shows a message.
                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        showToast("数据加载失败");
                    }
                });

    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    public class WebJSNativeInvoke {
        @JavascriptInterface
        public void saveSuccess() {
            // JavaScript interface methods run on a WebView background thread, not the UI thread,
            // so the reload and the visibility change are posted through handler.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(readUrl + "?userId=" + SharedPreferencesManager.instance().getUserId() + "&questionId=" + questionId + "&type=1");
                    textViewRight.setVisibility(View.VISIBLE);
                }
            });

        }
    }
}
