/*
 * Shows a fixed tagboard layout that opens the board's web page in an external viewer when tapped.
 */
package com.soldedor.android.shortcodes.embeds;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.soldedor.android.R;
import com.soldedor.android.shortcodes.AbstractShortcode;

import java.util.Map;

public class TagboardShortcode extends AbstractShortcode<RelativeLayout> {

    public TagboardShortcode(Activity activity, Map<String, String> attrs) {
        super(activity, "tagboard", attrs, null);
        this.viewId = R.layout.shortcode_tagboard;
    }

    @Override
    public RelativeLayout createView(LayoutInflater inflater, ViewGroup roperParent) {
        RelativeLayout view = super.createView(inflater, roperParent);
        view.setOnClickListener(v -> {
            String url = "https://tagboard.com/" + attrs.get("id");

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If the activity reference has been cleared, the tap does nothing.
            if (activity == null || activity.get() == null) {
                return;
            }

            activity.get().startActivity(intent);
        });

        return view;
    }
}
