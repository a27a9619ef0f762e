/*
 * Inflates a fixed layout and does nothing else: no views are bound, no arguments are read and no
 * data is loaded, so all content comes from the layout resource.
 */
package com.dallavan.penyikang.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.base.BaseFragment;

public class JWXXExamineFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_jwxxexamine, container, false);
    }
}
