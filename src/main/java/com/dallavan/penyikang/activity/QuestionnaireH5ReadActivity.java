/*
 * Shows a web questionnaire read-only and lets the user switch it into editing. The page address
 * and question id come from the intent, and every load appends userId, questionId and type=1, with
 * read=1 added for read-only loads. Tapping the right-hand text reloads without read=1 and hides
 * that text. When the page calls saveSuccess through the "android" JavaScript bridge, the
 * read-only page reloads and the text shows again.
 */
package com.dallavan.penyikang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.utils.SharedPreferencesManager;

public class QuestionnaireH5ReadActivity extends BaseActivity {


    @BindView(R.id.webView)
    WebView webView;

    private String url;
    private String questionId;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * on the UI thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire_h5_read);
        ButterKnife.bind(this);
        initTitle(getIntent().getStringExtra("title"));
        initBack();
        initTextRight("编辑");
        setRightTextViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, url U, user u1 and question 5 give U?userId=u1&questionId=5&type=1,
                // the edit form. The url and questionId fields are set later in onCreate, before
                // any tap can reach this listener.
                webView.loadUrl(url + "?userId=" + SharedPreferencesManager.instance().getUserId() + "&questionId=" + questionId+"&type=1");
                textViewRight.setVisibility(View.GONE);
            }
        });

        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDomStorageEnabled(true);
        String appCacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebSettings.setAppCachePath(appCacheDir);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setAppCacheEnabled(true);//是否使用缓存
        mWebSettings.setAllowFileAccess(false);// 禁用文件访问


        webView.getSettings().setJavaScriptEnabled(true);
        // Makes WebJSNativeInvoke callable from page scripts under the name "android". The line
        // above enables JavaScript, which page scripts need in order to run.
        webView.addJavascriptInterface(new WebJSNativeInvoke(), "android");
        showLoading();//显示加载框
        //Web视图
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The loading dialog shown before the first load is hidden only once progress
                // reaches 100.
                if (newProgress == 100) {
                    hideLoading();
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the new address here and returning true keeps followed links inside this
                // WebView instead of passing them to another app.
                view.loadUrl(url);//使用当前WebView加载新的网页
                return true;
            }
        });
        url = getIntent().getStringExtra("url");
        questionId = getIntent().getStringExtra("questionId");
        webView.loadUrl(url+"?userId="+SharedPreferencesManager.instance().getUserId()+"&questionId="+questionId+"&type=1&read=1");
    }

    @Override
    protected void onDestroy() {
        // The cache is cleared before destroy because the WebView must not be used once destroyed.
        webView.clearCache(true);
        webView.destroy();
        super.onDestroy();
    }

    public class WebJSNativeInvoke {
        @JavascriptInterface
        public void saveSuccess() {
            // JavaScript bridge calls arrive on a WebView background thread, so the reload and the
            // visibility change are posted to the main-thread handler.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(url+"?userId="+SharedPreferencesManager.instance().getUserId()+"&questionId="+questionId+"&type=1&read=1");
                    textViewRight.setVisibility(View.VISIBLE);
                }
            });
        }

    }
}
