/*
 * Opens a questionnaire page with the user id, question id and type=1 appended as query
 * parameters. It also exposes a JavaScript bridge named android, through which the page reports a
 * successful save.
 */
package com.dallavan.penyikang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.utils.SharedPreferencesManager;

/**
 * Fills in a questionnaire page (the "title", "url" and "questionId" extras). The page's
 * saveSuccess() sets result 20, on which the callers reload, and closes the screen.
 */
public class QuestionnaireH5AddActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Created with the activity on the main thread, so anything posted to it runs there.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire_h5_add);
        ButterKnife.bind(this);
        initTitle(getIntent().getStringExtra("title"));
        initBack();
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebJSNativeInvoke(), "android");
        // The url extra is joined with "?userId=", so it must carry no query string of its own.
        // For example, a url ending in q.html with user 7 and question 3 gives
        // q.html?userId=7&questionId=3&type=1.
        webView.loadUrl(getIntent().getStringExtra("url") + "?userId=" + SharedPreferencesManager.instance().getUserId()
                + "&questionId=" + getIntent().getStringExtra("questionId") + "&type=1");
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    public class WebJSNativeInvoke {
        @JavascriptInterface
        public void saveSuccess() {
            // Bridge calls arrive on a WebView background thread, not on the main thread; posting
            // to the handler moves setResult and finish onto the main thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setResult(20);
                    finish();
                }
            });
        }
    }
}
