/*
 * Exercises three web-view health pages. Each asks getUrl for its page with the user id and a page
 * number (1, 2 or 3) and loads the returned read page. The first two also switch to the edit page
 * through the right-hand text button, and return to reading when the page calls saveSuccess on the
 * JavaScript object registered as "android". The backend's isEdit flag decides whether that button
 * is offered at all.
 */
package com.dallavan.penyikang.activity;

import android.view.View;
import android.webkit.WebView;

import com.dallavan.penyikang.AppTest;
import com.dallavan.penyikang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HealthPagesTest extends AppTest {
    /**
     * Full URLs, query included, that the read and edit modes are expected to load for the default
     * getUrl reply.
     */
    private static final String READ = "http://127.0.0.1:18080/page/read.html?userId=u1&questionId=q1&type=1";
    private static final String EDIT = "http://127.0.0.1:18080/page/edit.html?userId=u1&questionId=q1&type=1";

    @Test
    public void pastInformationReadsEditsAndReturnsToReadingAfterSaving() throws Exception {
        JWXXActivity page = start(JWXXActivity.class);
        assertEquals("[\"u1\",1]", waitForRequests("getUrl", 1).get(0).body);
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webView));
        assertEquals(READ, web.getLastLoadedUrl());
        View edit = page.findViewById(R.id.textViewRight);
        click(edit);
        assertEquals(EDIT, web.getLastLoadedUrl());
        // The edit button hides while the edit page is shown and comes back only after a save.
        assertEquals(View.GONE, edit.getVisibility());
        ((JWXXActivity.WebJSNativeInvoke) web.getJavascriptInterface("android")).saveSuccess();
        // The JavaScript call is made directly, as the page would make it; waitFor polls until the
        // read page is reloaded instead of asserting at once.
        waitFor(() -> READ.equals(web.getLastLoadedUrl()));
        assertEquals(View.VISIBLE, edit.getVisibility());
    }

    @Test
    public void visitReasonOffersEditingOnlyWhenTheBackendAllowsIt() throws Exception {
        JZYYActivity page = start(JZYYActivity.class);
        assertEquals("[\"u1\",2]", waitForRequests("getUrl", 1).get(0).body);
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webView));
        assertEquals(READ, web.getLastLoadedUrl());
        View edit = page.findViewById(R.id.textViewRight);
        click(edit);
        assertEquals(EDIT, web.getLastLoadedUrl());
        ((JZYYActivity.WebJSNativeInvoke) web.getJavascriptInterface("android")).saveSuccess();
        waitFor(() -> READ.equals(web.getLastLoadedUrl()));

        // With isEdit 0 in the reply, the next page start must hide the edit button.
        backend.reply("getUrl", "{\"code\":200,\"body\":{\"read\":\"http://127.0.0.1:18080/page/read.html\",\"questionId\":\"q1\",\"isEdit\":0}}");
        JZYYActivity locked = start(JZYYActivity.class);
        waitForRequests("getUrl", 2);
        assertEquals(View.GONE, locked.findViewById(R.id.textViewRight).getVisibility());
    }

    @Test
    public void diagnosisResultLoadsItsPage() throws Exception {
        DiagnoseResultActivity page = start(DiagnoseResultActivity.class);
        assertEquals("[\"u1\",3]", waitForRequests("getUrl", 1).get(0).body);
        assertEquals("诊断结果", page.getSupportActionBar().getTitle().toString());
        // The diagnosis page loads the read URL without added query parameters and has no edit
        // step.
        assertEquals("http://127.0.0.1:18080/page/read.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
