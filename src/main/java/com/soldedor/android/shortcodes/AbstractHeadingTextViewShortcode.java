/*
 * Heading shortcode that strips simple tags from its content before storing it, then shows the
 * result as plain text.
 */
package com.soldedor.android.shortcodes;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

/**
 * The class for creating and managing Text view shortcodes for H1-6 tags.
 */
public abstract class AbstractHeadingTextViewShortcode extends AbstractTextViewShortcode {

    public AbstractHeadingTextViewShortcode(Activity activity, String tagName, Map<String, String> attrs, String content) {
        // Removes only one-letter lowercase tags, opening or closing, that have no attributes. For
        // example, "<b>Title</b>" becomes "Title", while "<strong>" is kept. A null content throws
        // here.
        super(activity, tagName, attrs, content.replaceAll("<\\/?[a-z]>", ""));
    }

    @Override
    public TextView createView(LayoutInflater inflater, ViewGroup parent) {
        TextView view = super.createView(inflater, parent);
        // Sets the same text the base createView already set.
        view.setText(this.content);
        return view;
    }
}
