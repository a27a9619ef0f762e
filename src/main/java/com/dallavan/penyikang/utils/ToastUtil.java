/*
 * Shows short centred toasts and drops any request made within 2000 ms of the last accepted one.
 * The last accepted time is shared static state, and isFastDoubleClick is public, so every caller
 * uses the same window.
 */
package com.dallavan.penyikang.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.dallavan.penyikang.App;

public class ToastUtil {
    private static Context context;
    private static Toast toast;


    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // lastClickTime moves only when a call is accepted. For calls at 0, 1500 and 2100 ms, the
        // second is dropped and the third is shown.
        if (0 < timeD && timeD < 2000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static void to(String name, Context context) {
        if (!isFastDoubleClick()) {
            toast = Toast.makeText(context, name, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    }

    public static void to(String name) {
        if (!isFastDoubleClick()) {
            toast = Toast.makeText(App.context, name, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    }
}
