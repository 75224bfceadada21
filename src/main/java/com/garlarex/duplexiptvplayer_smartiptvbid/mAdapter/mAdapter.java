package com.garlarex.duplexiptvplayer_smartiptvbid.mAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlarex.duplexiptvplayer_smartiptvbid.R;
import com.garlarex.duplexiptvplayer_smartiptvbid.items.items_default;
import com.garlarex.duplexiptvplayer_smartiptvbid.others.filemethod;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The rows of the more-apps dialog: icon, name and stars; a tap opens the app's store page.
 */
public class mAdapter extends ArrayAdapter<items_default> {
    private final Activity activity;

    public mAdapter(Activity activity, ArrayList<items_default> list) {
        super(activity, R.layout.more_item, list);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null)
            row = LayoutInflater.from(activity).inflate(R.layout.more_item, parent, false);
        items_default item = getItem(position);
        Picasso.with(activity).load(item.getAppicon()).into((ImageView) row.findViewById(R.id.more_icon));
        ((TextView) row.findViewById(R.id.more_name)).setText(item.getAppname());
        ((TextView) row.findViewById(R.id.more_stars)).setText(activity.getString(R.string.stars, item.getAppstars()));
        row.setOnClickListener(v -> filemethod.openStore(activity, item.getApppackage()));
        return row;
    }
}
