package com.dallavan.penyikang.activity;

import android.os.Bundle;

/**
 * The treatment notes: the page of type 6 that the backend gives through getUrl.
 */
public class CureNotesActivity extends AgreementH5Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These extras must be set before super.onCreate, which reads type and title.
        getIntent().putExtra("type", 6);
        getIntent().putExtra("title", "注意事项");
        super.onCreate(savedInstanceState);
    }
}
