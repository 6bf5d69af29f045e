/*
 * Keeps the context for two jobs: resolving the accent colour when drawing, and passing to
 * Navigator.showTopicPosts with the stored topic on click. Because updateDrawState skips the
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
 * ClickableSpan for related topics
 * As of now only highlights them differently & topic page opens when clicked
 */
public class RelatedTopicClickableSpan extends ClickableSpan {

    private String topic;
    private Context context;

    public RelatedTopicClickableSpan(Context context, String topic) {
        this.topic = topic;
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
        Navigator.showTopicPosts(context, topic);
    }
}
