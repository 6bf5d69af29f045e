/*
 * Text shortcode that inflates the shortcode_text layout and shows the content string. Subclasses
 * such as the heading shortcode build on it.
 */
package com.soldedor.android.shortcodes;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldedor.android.R;

import java.util.Map;

/**
 * The class for creating and managing Text view shortcodes.
 */
public abstract class AbstractTextViewShortcode extends
        AbstractShortcode<TextView> {

    public AbstractTextViewShortcode(Activity activity, String tagName, Map<String, String> attrs, String content) {
        super(activity, tagName, attrs, content);
        // Replaces the base default layout, so createView's cast to TextView holds.
        this.viewId = R.layout.shortcode_text;
    }


    @Override
    public TextView createView(LayoutInflater inflater, ViewGroup parent) {
        TextView view = super.createView(inflater, parent);
        // The string is set as given, so any markup in it shows as literal characters rather than
        // being rendered.
        view.setText(this.content);
        return view;
    }
}
