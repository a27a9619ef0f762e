// Stand-in for com.classic.common's MultipleStatusView: shows its content child, or a loading,
// empty or error view in its place.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MultipleStatusView extends FrameLayout {
    private TextView statusView;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void show(String status) {
        if (statusView == null) {
            statusView = new TextView(getContext());
            statusView.setGravity(Gravity.CENTER);
            addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == statusView ? (status == null ? GONE : VISIBLE) : (status == null ? VISIBLE : GONE));
        }
        statusView.setText(status);
    }

    /**
     * Shows plain text here, whereas the library inflates its own loading, empty or error layout
     * into the view.
     */
    public void showLoading() {
        show("加载中…");
    }

    public void showEmpty() {
        show("暂无数据");
    }

    public void showError() {
        show("加载失败");
    }

    public void showContent() {
        show(null);
    }
}
