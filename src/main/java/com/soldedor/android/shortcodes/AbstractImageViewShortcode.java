/*
 * Image shortcode that inflates an ImageView, can show a placeholder background, and loads the url
 * through Glide. The cacheImage flag must be set before createView, where it controls both the URL
 * and Glide's caching.
 */
package com.soldedor.android.shortcodes;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soldedor.android.R;
import com.soldedor.android.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Date;
import java.util.Map;

/**
 * The class for creating and managing Image view shortcodes.
 */
public abstract class AbstractImageViewShortcode extends
        AbstractShortcode<ImageView> {
    /**
     * Set by subclasses. When null, no image load starts.
     */
    protected String url;
    /**
     * When false, createView adds a "rand" timestamp parameter and Glide skips both disk and
     * memory caches.
     */
    protected boolean cacheImage = true;
    protected boolean showPlaceholder = true;

    public AbstractImageViewShortcode(Activity activity, String tagName, Map<String, String> attrs, String content) {
        super(activity, tagName, attrs, content);
        this.viewId = R.layout.shortcode_image;
    }


    @Override
    public ImageView createView(LayoutInflater inflater, ViewGroup parent) {
        ImageView view = super.createView(inflater, parent);
        if (this.showPlaceholder) {
            view.setBackgroundResource(R.drawable.content_placeholder_light);
        }
        Log.d("IMAGE_CACHEING", "cache: " + cacheImage + " url: " + url);
        // This rewrites the url field itself, so a later createView call starts from the already
        // rewritten url.
        if (!cacheImage) {
            //add rand param to cause the image to refresh
            url = Utils.addParamToUrl(url, "rand", "" + new Date().getTime());
        }
        // The activity reference may be cleared or destroyed, and Glide refuses loads for a
        // destroyed activity, so in that case the view is returned without an image.
        if (this.activity != null && this.activity.get() != null && !this.activity.get().isDestroyed() && this.url != null) {
            Glide.with(this.activity.get())
                    .load(this.url)
                    .diskCacheStrategy(cacheImage ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE)
                    .skipMemoryCache(!cacheImage)
                    .into(view);
        }
        return view;
    }

    /** set whether or not the url of the image should be cached on the device or not.*/
    public void setCacheImage(boolean cacheImage) {
        // Takes effect only for createView calls made after this.
        this.cacheImage = cacheImage;
    }
}
