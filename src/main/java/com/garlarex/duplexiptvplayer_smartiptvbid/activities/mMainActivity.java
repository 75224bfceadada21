package com.garlarex.duplexiptvplayer_smartiptvbid.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.garlarex.duplexiptvplayer_smartiptvbid.R;

/**
 * The guide screen that the menu's Start opens.
 */
public class mMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_screen);
        ((TextView) findViewById(R.id.title)).setText(R.string.guide_title);
        ((TextView) findViewById(R.id.text)).setText(R.string.guide_text);
    }
}
