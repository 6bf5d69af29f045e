/*
 * Base for every shortcode view. It holds the tag name, attributes, content and the layout
 * resource to inflate. Subclass constructors overwrite viewId before createView runs. createView
 * inflates that layout and keeps the view, so hideView can later collapse it. The activity and
 * fragment are held weakly and may be gone when used.
 */
package com.soldedor.android.shortcodes;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.android.R;
import com.soldedor.android.views.article.ArticleFragment;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * The abstract class for shortcodes specifying the methods and properties
 * common to all shortcode types.
 */
public abstract class AbstractShortcode<T extends View> {
    public static final String TAG_VINE = "vine";
    public static final String TAG_TWITTER = "twitter";
    public static final String TAG_TWITTER_COLLECTION = "twitter-collection";
    public static final String TAG_TWITTER_EMBED = "twitter-embed";
    public static final String TAG_INSTAGRAM = "instagram";
    public static final String TAG_FACEBOOK = "facebook";
    public static final String TAG_VIMEO = "vimeo";
    public static final String TAG_YOUTUBE = "youtube";
    public static final String TAG_SOUNDCLOUD = "soundcloud";
    public static final String TAG_SPOTIFY = "spotify";
    public static final String TAG_TEXT = "text";
    public static final String TAG_IMG = "img";
    public static final String TAG_H2 = "h2";
    public static final String TAG_H3 = "h3";
    public static final String TAG_MEDIA = "media";
    public static final String TAG_POST = "post";
    public static final String TAG_TAGBOARD = "tagboard";
    public static final String TAG_IFRAME = "iframe";
    public static final String TAG_PHOTO = "photo";
    public static final String TAG_NEWSLETTER = "newsletter";
    public static final String TAG_BR = "br";
    public static final String TAG_CENTER = "center";
    public static final String TAG_TELESCOPE = "telescope";
    public static final String TAG_SCRIBBLE = "scribble";
    public static final String TAG_COVER_IT_LIVE = "coverItLive";
    public static final String TAG_FORM = "form";
    public static final String TAG_STORIFY = "storify";
    public static final String TAG_ADS = "Ads";

    protected final String tagName;
    protected final Map<String, String> attrs;
    protected final String content;
    /**
     * Layout resource inflated by createView. It defaults to shortcode_frame, and subclasses
     * replace it in their constructors.
     */
    protected int viewId;
    /**
     * Stays null until createView runs, so hideView called earlier does nothing.
     */
    protected View view = null;
    /**
     * Stays null until setFragment is called.
     */
    protected WeakReference<ArticleFragment> fragmentRef;
    protected boolean isHoodlineTracking = false;

    /**
     * A weak reference, so get() can return null once the activity is collected. Callers must
     * check it.
     */
    protected WeakReference<Activity> activity;

    public AbstractShortcode(Activity activity, String tagName, Map<String, String> attrs, String content) {
        // Wraps even a null activity, so the field itself is never null, only its referent.
        this.activity = new WeakReference<>(activity);
        this.tagName = tagName;
        this.viewId = R.layout.shortcode_frame;
        this.attrs = attrs;
        this.content = content;
    }

    public int getViewId() {
        return this.viewId;
    }

    /**
     * Creates the root view for this shortcode.
     */
    public T createView(LayoutInflater inflater, ViewGroup parent) {
        // Passing the parent with attachToRoot false produces layout params from the parent
        // without adding the view. The caller adds it.
        this.view = inflater.inflate(this.viewId, parent, false);
        this.view.setZ(0);
        // This cast is unchecked. The root of the viewId layout must really be a T, or the
        // caller's typed use fails with a ClassCastException.
        return (T) view;
    }

    public String getTagName() {
        return this.tagName;
    }

    public Map<String, String> getAttrs() {
        return this.attrs;
    }

    public String getContent() {
        return this.content;
    }

    public boolean isHoodlineTracking() {
        return isHoodlineTracking;
    }

    /**
     * Some shortcodes may want to have a reference to their fragment
     * that contains them.
     */
    public void setFragment(ArticleFragment af) {
        this.fragmentRef = new WeakReference<>(af);
    }

    /**
     * Hide the view for this shortcode in the fragment.
     */
    public void hideView() {
        // A null check, because the view exists only after createView.
        if (this.view != null) {
            this.view.setVisibility(View.GONE);
        }
    }

}
