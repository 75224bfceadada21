package com.garlarex.duplexiptvplayer_smartiptvbid;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The privacy-policy screen.
 */
public class my_policy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_screen);
        ((TextView) findViewById(R.id.title)).setText(R.string.privacy);
        ((TextView) findViewById(R.id.text)).setText(R.string.policy_text);
    }
}
