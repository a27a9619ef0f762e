/*
 * The clear icon is a platform drawable placed in the right compound-drawable slot. A TextWatcher
 * turns it on or off on every text change. onTouchEvent treats a release inside the right padding
 * area as a tap on the icon. The left, top and bottom drawables are kept as they are.
 */
package com.dallavan.penyikang.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An EditText with a clear control at its end, shown while it holds text; a tap on it empties the field.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // Drawables set with setCompoundDrawables are not drawn without bounds, so the icon gets
        // its intrinsic size once here.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // The icon starts hidden, so text supplied by the layout shows the icon only after the
        // next change.
        setClearVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearVisible(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setClearVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Reads the current drawables first so that only the end slot changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the right drawable's width. For example, in a 300 px wide
        // field with 60 px of total right padding, a release with x above 240 clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            // Clearing fires the watcher, which hides the icon again.
            setText("");
            // Consumes the event so that the base handling does not also process this release.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
