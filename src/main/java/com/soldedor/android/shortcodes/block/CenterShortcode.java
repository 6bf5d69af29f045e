/*
 * Shows text content in a TextView and forces centered alignment after the base class builds the
 * view.
 */
package com.soldedor.android.shortcodes.block;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldedor.android.R;
import com.soldedor.android.shortcodes.AbstractTextViewShortcode;

public class CenterShortcode extends AbstractTextViewShortcode {
    public CenterShortcode(Activity activity, String content) {
        // Tagged center, with no attributes; the content is passed to the base class unchanged.
        super(activity, "center", null, content);
        this.viewId = R.layout.shortcode_center;
    }

    @Override
    public TextView createView(LayoutInflater inflater, ViewGroup parent) {
        TextView textView = super.createView(inflater, parent);
        // It overrides whatever alignment the layout sets.
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        return textView;
    }
}
