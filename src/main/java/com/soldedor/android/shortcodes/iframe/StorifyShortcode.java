/*
 * Shows a fixed layout that, when tapped, opens a story page built from the "user" and "headline"
 * attributes in another app.
 */
package com.soldedor.android.shortcodes.iframe;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.soldedor.android.R;
import com.soldedor.android.shortcodes.AbstractShortcode;

import java.util.Map;

public class StorifyShortcode extends AbstractShortcode<RelativeLayout> {

    public StorifyShortcode(Activity activity, Map<String, String> attrs) {
        super(activity, "storify", attrs, null);
        // Assigned in the constructor so the layout id is in place before any createView call.
        viewId = R.layout.shortcode_storify;
    }

    @Override
    public RelativeLayout createView(LayoutInflater inflater, ViewGroup container) {
        RelativeLayout relativeLayout = super.createView(inflater, container);
        relativeLayout.setOnClickListener( view -> {
            // A missing attribute is concatenated as the text "null".
            String url = "https://storify.com/" + attrs.get("user") + "/" + attrs.get("headline");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK is needed because the view's context may not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // Any failure, such as no app handling the link, is swallowed and the tap does
                // nothing.
                view.getContext().startActivity(intent);
            } catch (Exception e) {
            }
        });

        return relativeLayout;
    }

}
