package com.dallavan.penyikang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dallavan.penyikang.utils.SharedPreferencesManager;
import com.dallavan.penyikang.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stub.backend.Backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: the backend stand-in on the port of the base_url setting, a signed-in user,
 * and helpers to wait for replies and to read what the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;

    @Before
    public void setUpApp() throws Exception {
        // Singletons left by the previous test would keep its context and subscribers. Clearing
        // the fields makes the next getDefault() and instance() build fresh ones.
        clearStatic(EventBus.class, "defaultInstance");
        clearStatic(SharedPreferencesManager.class, "instance");
        // Glide keeps its own static instance tied to the old application, so it is torn down as
        // well.
        Glide.tearDown();
        String url = App.context.getString(R.string.base_url);
        backend = Backend.start(Integer.parseInt(url.replaceAll(".*:(\\d+)/.*", "$1")));
        SharedPreferencesManager prefs = SharedPreferencesManager.instance();
        // These values come back in the request bodies the tests check, such as "u1", "h1" and
        // this phone number.
        prefs.setIsLogin(true);
        prefs.setUserId("u1");
        prefs.setUserPhone("13800000000");
        prefs.setUserName("张丽");
        prefs.setJgdm("h1");
        prefs.setJgdm_NAME("第一人民医院");
        prefs.setMednum("12345678");
        // Opens the toast gate so the first toast of the test is not held back.
        toast();
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds, while replies come in on other threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline. The condition is tried after each idle, before the deadline is
        // checked.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Reply callbacks are posted to the main looper, which only runs them when idled.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Waits until the stand-in has answered n requests of the method, and the app has handled them. */
    protected List<Backend.Request> waitForRequests(final String method, final int n) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // At least n, because the count covers the whole test since the last reset.
                // Callers pass the running total.
                return backend.requests(method).size() >= n;
            }
        });
        // A request is counted before the app's handling of the reply reaches the main looper, so
        // this waits briefly and idles again.
        Thread.sleep(150);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns all requests of the method so far, not only the new ones.
        return backend.requests(method);
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // setup() takes the activity through create, start and resume and makes it visible.
        return controller.setup().get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(App.context, type));
    }

    /** The latest toast's text; the toast gate is opened again for the next one. */
    protected static String toast() throws Exception {
        String text = ShadowToast.getTextOfLatestToast();
        Field field = ToastUtil.class.getDeclaredField("lastClickTime");
        field.setAccessible(true);
        // Zero puts the gate's last toast far in the past, so the next toast is shown.
        field.set(null, 0L);
        return text;
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Every text shown under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // GONE and INVISIBLE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Buttons and edit fields are TextViews, so their texts are included; the order is
        // depth-first.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Taps the view; the looper runs first, so ButterKnife's one-click-per-frame guard lets it through. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the refresh layout down (refresh) or up (load more), with all its rows in view. */
    protected static void pull(View layout, boolean down) {
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 10000);
        long now = android.os.SystemClock.uptimeMillis();
        // This is a 500-pixel drag: y goes from 100 to 600 for refresh and from 600 to 100 for
        // load more. No move events are sent in between.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, down ? 100 : 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, down ? 600 : 100, 0));
    }

    /** The view of a list row, after laying the list out. */
    protected static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        // The list is laid out at least 2000 pixels tall. A position with no laid-out row gives
        // null, and the call throws.
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 2000));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Turns the wheels of the open picker to these rows and confirms. */
    protected static void pick(int... rows) {
        View root = dialog().getWindow().getDecorView();
        // Wheels are taken in view-tree order, and rows[i] goes to the i-th wheel; more rows than
        // wheels throws.
        List<NumberPicker> wheels = find(root, NumberPicker.class);
        for (int i = 0; i < rows.length; i++) {
            wheels.get(i).setValue(rows[i]);
        }
        // The first Button found in the dialog is taken to be the confirm button.
        click(find(root, Button.class).get(0));
    }

    protected static <V extends View> List<V> find(View view, Class<V> type) {
        List<V> found = new ArrayList<>();
        // The view itself is included, then its children depth-first.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    protected static Intent nextStarted(Activity activity) {
        // Takes the intent off the queue, so each call returns the next started activity, or null.
        return shadowOf(activity).getNextStartedActivity();
    }
}
