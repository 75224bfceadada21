package com.garlarex.duplexiptvplayer_smartiptvbid.wallpapers;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.garlarex.duplexiptvplayer_smartiptvbid.R;
import com.garlarex.duplexiptvplayer_smartiptvbid.others.filemethod;

import java.io.IOException;

/**
 * The app's wallpapers in a list; a tap sets that one as the device wallpaper.
 */
public class wallpaperMain extends Activity {
    private static final int[] wallpapers = {R.drawable.wallpaper1, R.drawable.wallpaper2, R.drawable.wallpaper3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpapers);
        LinearLayout list = findViewById(R.id.wallpaper_list);
        for (int wallpaper : wallpapers) {
            ImageView image = new ImageView(this);
            image.setImageResource(wallpaper);
            image.setAdjustViewBounds(true);
            image.setOnClickListener(v -> set_wallpaper(wallpaper));
            list.addView(image);
        }
    }

    private void set_wallpaper(int wallpaper) {
        try {
            WallpaperManager.getInstance(this).setResource(wallpaper);
            Toast.makeText(this, R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            filemethod.mloger("Wallpaper error " + e.getMessage());
            Toast.makeText(this, R.string.wallpaper_error, Toast.LENGTH_SHORT).show();
        }
    }
}
