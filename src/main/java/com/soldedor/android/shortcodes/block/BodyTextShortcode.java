/*
 * Renders a block of HTML body text into a TextView with clickable, tracked links. createView
 * trims leading and trailing <br/> tags from the content, then setTextViewHTML parses the HTML
 * with AbcTagHandler and hands each URLSpan to makeLinkClickable. That method resolves relative
 * links against the site domain and swaps the span for a ClickableSpan that opens the link and
 * reports it to analytics. An exception during parsing is logged and this method sets no text.
 */
package com.soldedor.android.shortcodes.block;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.TextView;

import com.soldedor.android.R;
import com.soldedor.android.analytics.AdobeAnalyticsHelper;
import com.soldedor.android.analytics.AnalyticsHelper;
import com.soldedor.android.parsers.AbcTagHandler;
import com.soldedor.android.shortcodes.AbstractTextViewShortcode;
import com.soldedor.android.utils.StringUtils;
import com.soldedor.android.utils.Utils;

public class BodyTextShortcode extends AbstractTextViewShortcode {
    private static final String TAG = "BodyTextShortcode";

    public BodyTextShortcode(Activity activity, String content) {
        super(activity, "text", null, content);
        this.viewId = R.layout.shortcode_text;
    }

    @Override
    public TextView createView(LayoutInflater inflater, ViewGroup parent) {
        TextView textView = super.createView(inflater, parent);
        String textBefore = this.content;
        Log.d("TEXTSHORTCODE", "textBefore: " + textBefore);
        // Strip leading and trailing line breaks
        if (textBefore != null) {
            while (textBefore.startsWith("<br/>")) {
                // Five is the length of <br/>; only that exact spelling is stripped, so <br>
                // stays. Example: <br/><br/>Hi<br/> becomes Hi.
                textBefore = textBefore.substring(5);
            }
            while (textBefore.endsWith("<br/>")) {
                textBefore = textBefore.substring(0, textBefore.length() - 5);
            }
        }
        Log.d("TEXTSHORTCODE", "textAfter: " + textBefore);
        setTextViewHTML(textView, textBefore);
        return textView;
    }

    /**
     * Replaces one URLSpan with a ClickableSpan over the same range and flags, resolving a
     * relative URL first.
     */
    protected void makeLinkClickable(final Context context, SpannableStringBuilder strBuilder, URLSpan urlSpan) {
        final URLSpan updatedSpan;
        int start = strBuilder.getSpanStart(urlSpan);
        int end = strBuilder.getSpanEnd(urlSpan);
        int flags = strBuilder.getSpanFlags(urlSpan);
        strBuilder.removeSpan(urlSpan);
        // Debug builds resolve relative links against the QA domain, others against the live
        // domain.
        String siteLinkDomain = Utils.isDebug() ? context.getString(R.string.qa_link_domain)
                : context.getString(R.string.link_domain);
        String url = urlSpan.getURL();
        // Relative links are resolved against the site's domain
        if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url) || StringUtils.isNullOrEmpty(url) || url.contains(".com")) {
            updatedSpan = urlSpan;
        } else {
            updatedSpan = new URLSpan(String.format("%s%s", new Object[]{String.format("%s%s", new Object[]{"https://", siteLinkDomain}), (url.length() <= 0 || '/' == url.charAt(0)) ? url : String.format("%s%s", new Object[]{"/", url})}));
        }
        ClickableSpan newSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String linkUrl = updatedSpan.getURL();
                updatedSpan.onClick(widget);
                Log.d(BodyTextShortcode.TAG, "onClick: url:" + linkUrl);
                // The site id is always the live domain, even when links point at the QA domain.
                String siteId = context.getString(R.string.link_domain);
                AnalyticsHelper analyticsHelper = AdobeAnalyticsHelper.getInstance(context);
                if (analyticsHelper != null && !StringUtils.isNullOrEmpty(linkUrl) && !StringUtils.isNullOrEmpty(siteId)) {
                    analyticsHelper.trackLinkAction(linkUrl, siteId);
                }
            }
        };
        try {
            // A failure here is logged and leaves the range with no link, since the old span is
            // already removed.
            strBuilder.setSpan(newSpan, start, end, flags);
        } catch (Exception e) {
            Log.e(TAG, "makeLinkClickable: ", e);
        }
    }

    protected void setTextViewHTML(TextView text, String html) {
        try {
            CharSequence sequence = Html.fromHtml(html, null, new AbcTagHandler());
            SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
            for (URLSpan span : strBuilder.getSpans(0, sequence.length(), URLSpan.class)) {
                Context mContext = text.getContext();
                // A null context abandons the whole call, so no text is set.
                if (mContext == null) {
                    return;
                }
                makeLinkClickable(mContext, strBuilder, span);
            }
            text.setText(strBuilder);
            // Without this movement method, taps would not reach the clickable spans.
            text.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            Log.e(TAG, "setTextViewHTML: ", e);
        }
    }
}
