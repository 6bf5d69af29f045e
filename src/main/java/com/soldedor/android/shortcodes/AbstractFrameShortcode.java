/*
 * Frame shortcode that inflates the shortcode_frame layout and returns it as a FrameLayout, with
 * no further setup.
 */
package com.soldedor.android.shortcodes;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.soldedor.android.R;

import java.util.Map;

/**
 * The class for creating and managing frame shortcode views.
 */
public class AbstractFrameShortcode extends AbstractShortcode<FrameLayout> {

    public AbstractFrameShortcode(Activity activity, String tagName, Map<String, String> attrs, String content) {
        super(activity, tagName, attrs, content);
        // Same layout id the base constructor already assigns.
        this.viewId = R.layout.shortcode_frame;
    }

    @Override
    public FrameLayout createView(LayoutInflater inflater, ViewGroup parent) {
        // Delegates straight to the base inflation.
        return super.createView(inflater, parent);
    }
}
