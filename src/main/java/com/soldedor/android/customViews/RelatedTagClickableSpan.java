/*
 * Keeps the context for two jobs: resolving the accent colour when drawing, and passing to
 * Navigator.showTagPosts with the stored tag on click. Because updateDrawState skips the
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
 * ClickableSpan for related tags
 * Currently only highlights them differently & opens the tag/hashtag page when clicked
 */
public class RelatedTagClickableSpan extends ClickableSpan {

    private String tag;
    private Context context;

    public RelatedTagClickableSpan(Context context, String tag) {
        this.tag = tag;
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
        Navigator.showTagPosts(context, tag);
    }
}
