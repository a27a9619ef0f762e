/*
 * Runs the news screens through Robolectric against the recorded Backend. It covers the two-type
 * news pager with its pull paging, the search screen, and the web pages behind the about and
 * treatment-notes screens. Each test starts an activity, waits for the backend to record the
 * expected request, checks its JSON body, then inspects the views. Backend.reply, fail and reset
 * change later answers. Reset also restarts the request counts, which is why waitForRequests
 * counts start again at 1 after it.
 */
package com.dallavan.penyikang.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.dallavan.penyikang.App;
import com.dallavan.penyikang.AppTest;
import com.dallavan.penyikang.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import stub.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsTest extends AppTest {

    @Test
    public void moreNewsPagesThroughEachTypeAndOpensARow() throws Exception {
        NewsMoreActivity more = start(NewsMoreActivity.class);
        // Opening the screen loads page 0 of both news types at once. The bodies differ only in
        // their third element, 1 or 2, and their order is not fixed, so containsAll is used rather
        // than comparing by index.
        List<Backend.Request> asked = waitForRequests("findList", 2);
        assertTrue(Arrays.asList(asked.get(0).body, asked.get(1).body).containsAll(
                Arrays.asList("[0,\"h1\",1,1,\"\"]", "[0,\"h1\",2,1,\"\"]")));
        ViewPager pager = (ViewPager) more.findViewById(R.id.viewPager);
        assertEquals("健康资讯", pager.getAdapter().getPageTitle(0));
        View page = pager.getChildAt(0);
        RecyclerView rows = (RecyclerView) page.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(item(rows, 0)).containsAll(Arrays.asList("产后盆底康复的黄金期", "120人看过 | 2026-12-01")));
        // Waits until the first page's row image has been fetched, so image loading has run before
        // the list is paged.
        waitFor(() -> backend.requests("img/n2.png").size() > 0);

        View refresh = page.findViewById(R.id.srlLayout);
        // A pull with false loads the next page. The first element of the body is the page index,
        // so page 1 follows page 0 and its two rows are appended, taking the count from 2 to 4.
        pull(refresh, false);
        assertEquals("[1,\"h1\",1,1,\"\"]", waitForRequests("findList", 3).get(2).body);
        assertEquals(4, rows.getAdapter().getItemCount());
        backend.reply("findList", "{\"code\":200,\"body\":[]}");
        pull(refresh, false);
        assertEquals("[2,\"h1\",1,1,\"\"]", waitForRequests("findList", 4).get(3).body);
        // After an empty page the list counts as exhausted, so one more pull sends nothing. The
        // sleep gives a wrongly sent request time to appear before the count of 4 is checked.
        pull(refresh, false);
        Thread.sleep(200);
        assertEquals(4, backend.requests("findList").size());
        // A pull with true refreshes from page 0 and replaces the rows. The empty reply is still
        // in force, so the list ends with no rows.
        pull(refresh, true);
        assertEquals("[0,\"h1\",1,1,\"\"]", waitForRequests("findList", 5).get(4).body);
        assertEquals(0, rows.getAdapter().getItemCount());

        backend.reset();
        pull(refresh, true);
        waitForRequests("findList", 1);
        pull(refresh, false);
        assertEquals("[1,\"h1\",1,1,\"\"]", waitForRequests("findList", 2).get(1).body);
        // A failing page is not counted as loaded: once the backend answers again, the next pull
        // retries the same page 2.
        backend.fail("findList", 500);
        pull(refresh, false);
        assertEquals("[2,\"h1\",1,1,\"\"]", waitForRequests("findList", 3).get(2).body);
        backend.reset();
        pull(refresh, false);
        assertEquals("[2,\"h1\",1,1,\"\"]", waitForRequests("findList", 1).get(0).body);
        // Row 1 opens the reader with its title and id as extras. The reader shows that title in
        // the action bar and loads the news page path built from the id.
        click(item(rows, 1).findViewById(R.id.linLayout));
        Intent news = nextStarted(more);
        assertEquals(NewsH5Activity.class.getName(), news.getComponent().getClassName());
        assertEquals("凯格尔运动怎么做", news.getStringExtra("title"));
        assertEquals("n2", news.getStringExtra("id"));
        NewsH5Activity reading = start(NewsH5Activity.class, news);
        assertEquals("凯格尔运动怎么做", reading.getSupportActionBar().getTitle().toString());
        assertEquals("http://127.0.0.1:18080/news/n2.html", shadowOf((WebView) reading.findViewById(R.id.webView)).getLastLoadedUrl());

        click(more.findViewById(R.id.textViewRight));
        assertEquals(SearchNewsActivity.class.getName(), nextStarted(more).getComponent().getClassName());
    }

    @Test
    public void searchRefusesAnEmptyQueryAndPagesThroughTheResults() throws Exception {
        SearchNewsActivity search = start(SearchNewsActivity.class);
        // With an empty query the search button only toasts and sends no request.
        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", toast());
        assertEquals(0, backend.requests("findList").size());

        ((EditText) search.findViewById(R.id.et_search)).setText("盆底");
        click(search.findViewById(R.id.tv_search));
        // The query goes in the last element of the body and is kept when the next page is loaded.
        assertEquals("[0,\"h1\",1,1,\"盆底\"]", waitForRequests("findList", 1).get(0).body);
        RecyclerView rows = (RecyclerView) search.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        pull(search.findViewById(R.id.srLayout), false);
        assertEquals("[1,\"h1\",1,1,\"盆底\"]", waitForRequests("findList", 2).get(1).body);
        assertEquals(4, rows.getAdapter().getItemCount());

        // An empty body shows the empty-state text, and a failing request shows the load-failure
        // text in place of the list.
        backend.reply("findList", "{\"code\":200,\"body\":[]}");
        ((EditText) search.findViewById(R.id.et_search)).setText("无此内容");
        click(search.findViewById(R.id.tv_search));
        waitForRequests("findList", 3);
        assertTrue(texts(search).contains("暂无数据"));
        backend.fail("findList", 500);
        click(search.findViewById(R.id.tv_search));
        waitForRequests("findList", 4);
        assertTrue(texts(search).contains("加载失败"));

        backend.reset();
        // A new search starts again at page 0, and a later pull asks for page 1 with the same
        // query.
        click(search.findViewById(R.id.tv_search));
        waitForRequests("findList", 1);
        pull(search.findViewById(R.id.srLayout), false);
        assertEquals("[1,\"h1\",1,1,\"无此内容\"]", waitForRequests("findList", 2).get(1).body);
        // Measuring and laying out the list at a fixed size lets it create child views. The child
        // count after the failed search and the scroll therefore shows that no rows remain.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 300);
        backend.fail("findList", 500);
        click(search.findViewById(R.id.tv_search));
        waitForRequests("findList", 3);
        rows.scrollBy(0, 3000);
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void aboutLoadsItsPage() throws Exception {
        AgreementH5Activity about = start(AgreementH5Activity.class,
                new Intent(App.context, AgreementH5Activity.class).putExtra("type", 5).putExtra("title", "关于"));
        // The about page sends the user id and the type extra, takes its title from the title
        // extra, and loads the URL the backend returns.
        assertEquals("[\"u1\",5]", waitForRequests("getUrl", 1).get(0).body);
        assertEquals("关于", about.getSupportActionBar().getTitle().toString());
        assertEquals("http://127.0.0.1:18080/page/read.html", shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadedUrl());

        backend.fail("getUrl", 500);
        // Without a title extra and with getUrl failing, it toasts and dialog() is no longer
        // showing afterwards.
        start(AgreementH5Activity.class, new Intent(App.context, AgreementH5Activity.class).putExtra("type", 5));
        waitForRequests("getUrl", 2);
        assertEquals("数据加载失败", toast());
        assertFalse(dialog().isShowing());
    }

    @Test
    public void treatmentNotesLoadTheirPage() throws Exception {
        CureNotesActivity notes = start(CureNotesActivity.class);
        // Treatment notes take no extras: type 6 and their title are fixed by the screen.
        assertEquals("[\"u1\",6]", waitForRequests("getUrl", 1).get(0).body);
        assertEquals("注意事项", notes.getSupportActionBar().getTitle().toString());
        assertEquals("http://127.0.0.1:18080/page/read.html", shadowOf((WebView) notes.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
