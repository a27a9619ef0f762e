/*
 * Shows the visit-reason web page, whose read and edit URLs come from the server in response to
 * the user id and the integer 2. After a successful fetch the read page loads. The right-hand edit
 * button is shown and wired to the edit page only when the response's isEdit equals 1; otherwise
 * it is hidden. After saving, the page's script calls android.saveSuccess(), which reloads the
 * read page on the main thread through handler and shows the button again. The three URL fields
 * are set by the request callback and read by the click listener and the bridge.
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
 * 就诊原因
 */
public class JZYYActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    private String readUrl;
    private String editUrl;
    private String questionId;
    /**
     * The handler is created on the main thread with the activity, so the bridge's posted work
     * runs on the UI thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jzyy);
        ButterKnife.bind(this);
        initTitle("就诊原因");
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
        webView.addJavascriptInterface(new JZYYActivity.WebJSNativeInvoke(), "android");

        List<Object> list = new ArrayList<>();
        list.add(SharedPreferencesManager.instance().getUserId());
        // The second argument is 2 here and 1 in JWXXActivity; this is the only difference between
        // the two requests.
        list.add(2);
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
                        // The read page loads whatever isEdit is; only the button depends on that
                        // field.
                        webView.loadUrl(readUrl + "?userId=" + SharedPreferencesManager.instance().getUserId() + "&questionId=" + questionId + "&type=1");
                        // 编辑按钮是否显示由接口返回的 isEdit 字段决定
                        if (urlBean.getBody().getIsEdit() == 1) {
                            textViewRight.setVisibility(View.VISIBLE);
                            setRightTextViewClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    webView.loadUrl(editUrl + "?userId=" + SharedPreferencesManager.instance().getUserId() + "&questionId=" + questionId + "&type=1");
                                    // The button stays hidden while the edit page is open;
                                    // saveSuccess makes it visible again.
                                    textViewRight.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            // When isEdit is not 1, no click listener is attached and the button
                            // stays hidden.
                            textViewRight.setVisibility(View.GONE);
                        }
                    }

                    // On failure nothing loads, a message is shown and the edit button keeps its
                    // initial state.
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
            // saveSuccess is called on a WebView background thread, so the reload and the button
            // change are posted to the UI thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The reload reuses the query string from the first load, so the page returns
                    // to the same record in read mode.
                    webView.loadUrl(readUrl + "?userId=" + SharedPreferencesManager.instance().getUserId() + "&questionId=" + questionId + "&type=1");
                    textViewRight.setVisibility(View.VISIBLE);
                }
            });

        }
    }
}
