package com.soldedor.android.customViews;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.soldedor.android.R;
import com.soldedor.android.analytics.AdobeAnalyticsHelper;
import com.soldedor.android.analytics.AnalyticsHelper;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.models.common.Author;
import com.soldedor.android.utils.StringUtils;

/**
 * Colours an author link with the accent colour and opens the author URL in a web view page when
 * tapped.
 */
public class AuthorClickableSpan extends ClickableSpan {
    private static final String TAG = "AuthorClickableSpan";

    private Author author;
    private Context context;

    /**
     * Constructor
     *
     * @param context   Context of current view
     * @param author    The author item containing the name and url
     */
    public AuthorClickableSpan(Context context, Author author) {
        this.author = author;
        this.context = context;
    }

    /**
     * Colors the link with the accent color
     *
     * @param ds Paint style of the text
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so only the colour is set and no underline is added.
        ds.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    @Override
    public void onClick(View widget) {
        // Without a context the click does nothing.
        if (context != null) {
            // Track the action
            AnalyticsHelper analyticsHelper = AdobeAnalyticsHelper.getInstance(context);
            String linkString = getUrl();
            Log.d(TAG, "web link: " + linkString);
            String domainString = context.getString(R.string.link_domain);
            // Tracking is skipped when there is no helper, or the URL or link_domain is null or
            // empty. Navigation still happens.
            if (analyticsHelper != null && !StringUtils.isNullOrEmpty(linkString) && !StringUtils.isNullOrEmpty(domainString)) {
                analyticsHelper.trackLinkAction(linkString, domainString);
            }

            // Navigate the url
            Navigator.webViewPage(context, author.getName(), author.getUrl());
        }
    }

    /**
     * Get author url
     *
     * @return author url
     */
    public String getUrl() {
        return author != null ? author.getUrl() : null;
    }
}
