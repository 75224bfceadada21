package com.garlarex.duplexiptvplayer_smartiptvbid.interstitals;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlarex.duplexiptvplayer_smartiptvbid.R;
import com.garlarex.duplexiptvplayer_smartiptvbid.others.ConstantFile;
import com.squareup.picasso.Picasso;

/**
 * The house ad: the config's cpaText and cpaImage; a tap opens cpaUrl, the close button ends it.
 */
public class HouseAds extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.house_ads);
        SharedPreferences prefs = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        ImageView image = findViewById(R.id.cpa_image);
        TextView text = findViewById(R.id.cpa_text);
        text.setText(prefs.getString(ConstantFile.string_cpaText, ""));
        Picasso.with(this).load(prefs.getString(ConstantFile.string_cpaImage, null)).into(image);
        View.OnClickListener open = v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(prefs.getString(ConstantFile.string_cpaUrl, ""))));
        image.setOnClickListener(open);
        text.setOnClickListener(open);
        findViewById(R.id.cpa_close).setOnClickListener(v -> finish());
    }
}
