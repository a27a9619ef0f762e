package com.dallavan.penyikang.activity;

import android.os.Bundle;

/**
 * The diagnosis result: the page of type 3 that the backend gives through getUrl.
 */
public class DiagnoseResultActivity extends AgreementH5Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These extras must be set before super.onCreate, which reads type and title.
        getIntent().putExtra("type", 3);
        getIntent().putExtra("title", "诊断结果");
        super.onCreate(savedInstanceState);
    }
}
