/*
 * Renders a span of text in bold and hands taps on it to the click handler held by an EndCardLink.
 */
package com.soldedor.android.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.soldedor.android.common.EndCardLink;

public class EndCardClickableSpan extends ClickableSpan {

    private EndCardLink endCardLink;
    private Context context;

    public EndCardClickableSpan(Context context, EndCardLink endCardLink) {
        this.context = context;
        this.endCardLink = endCardLink;
    }

    /**
     * Does not call the superclass, so the ClickableSpan default link colour and underline are not
     * applied; only the typeface changes.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onClick(View widget) {
        endCardLink.getClickhandler().onClick(widget);
    }
}
