/*
 * Keeps the context for two jobs: resolving the accent colour when drawing, and passing to
 * Navigator.showLocationPosts with the stored location on click. Because updateDrawState skips the
 * superclass, the text is coloured but not underlined.
 */
package com.soldedor.android.customViews;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.soldedor.android.R;
import com.soldedor.android.common.Navigator;

/**
 * ClickableSpan for related locations
 * Currently only highlights them differently & opens the location page when clicked
 */
public class RelatedLocationClickableSpan extends ClickableSpan {

    private String location;
    private Context context;

    public RelatedLocationClickableSpan(Context context, String location) {
        this.location = location;
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(this.context, R.color.colorAccent));
    }

    /**
     * The clicked widget is not used; navigation relies only on the context given at construction.
     */
    @Override
    public void onClick(View widget) {
        Navigator.showLocationPosts(context, location);
    }
}
