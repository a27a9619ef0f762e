/*
 * Gives fragments a context, toasts and one loading dialog that is made on first use and then
 * reused. mContext is set only in onAttach, so showToast and showLoading need the fragment
 * attached first.
 */
package com.dallavan.penyikang.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.dallavan.penyikang.utils.Loading;
import com.dallavan.penyikang.utils.ToastUtil;

/**
 * Base of the fragments: their context, toasts and the loading dialog.
 */
public class BaseFragment extends Fragment {
    protected Context mContext;
    private Loading loading;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    protected void showToast(String text) {
        ToastUtil.to(text, mContext);
    }

    protected void showLoading() {
        // The dialog keeps the context it was built with, even if the fragment is later attached
        // to another one.
        if (loading == null) {
            loading = new Loading(mContext);
        }
        loading.show();
    }

    protected void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }
}
