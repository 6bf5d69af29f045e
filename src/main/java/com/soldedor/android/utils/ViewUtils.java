/*
 * Static helpers for Android views, with no shared state and no instances. launchPost picks a
 * Navigator destination for a Post from its type string and external flag, using an optional
 * VideoPlayer to carry playback position and state into the video screen. The other methods change
 * typefaces, FrameLayout params, visibility, fades, ellipsis detection and play-button styling.
 */
package com.soldedor.android.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldedor.android.R;
import com.soldedor.android.analytics.AdobeAnalyticsHelper;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.views.videoPlayer.videoPlayer.VideoPlayer;

public class ViewUtils {
    private ViewUtils() {

    }

    public static void launchPost(Activity activity, Post post, String pageName, int pageIndex) {
        launchPost(activity, post, pageName, pageIndex, null);
    }

    /**
     * Returns without doing anything when activity, post or the post type is null.
     */
    public static void launchPost(Activity activity, Post post, String pageName, int pageIndex, VideoPlayer activeVideoPlayer) {
        if (activity == null || post == null) {
            return;
        }

        String postType = post.getType();
        if (null == postType) {
            return;
        }

        // External posts of any type except "post" open their URL in a web view and return before
        // the switch; Hoodline posts are also tracked.
        if (post.isExternal() && !postType.equals("post")) {
            Navigator.webSite(activity, post.getPostUrl());
            if (post.isHoodline() && null != activity) {
                AdobeAnalyticsHelper.getInstance(activity).trackHoodLineAction(post);
            }
            return;
        }

        // Type matching is exact and case-sensitive; an unmatched type does nothing.
        switch (postType) {
            case "Live_Channel":
                Navigator.liveVideo(activity, post);
                break;
            case "PhotoGallery":
                Navigator.showGallery(activity, post, pageIndex);
                break;
            case "post":
                // A gallery post that also has a body opens the post screen with false as the last
                // argument; one without a body goes straight to the gallery. Other posts open the
                // post screen with true.
                boolean hasGalleryOnly = post.isGalleryPost();
                if(hasGalleryOnly) {
                    if (post.hasBody()) {
                        Navigator.showPost(activity, post, pageName, pageIndex, false);
                    }else {
                        Navigator.showGallery(activity, post, pageIndex);
                    }
                } else {
                    Navigator.showPost(activity, post, pageName, pageIndex, true);
                }
                break;
            case "videoClip":
            case "videoPlaylist":
                // Without an active player, position stays 0 and the state keeps its default, so
                // the video starts fresh.
                boolean hasActiveVideoPlayer = activeVideoPlayer != null;
                boolean openAsFullscreen = true;
                int currentPlayerPosition = 0;
                // 2 is the play state used when there is no active player
                int currentPlayerState = 2;
                if (hasActiveVideoPlayer) {
                    currentPlayerPosition = activeVideoPlayer.getCurrentPosition();
                    currentPlayerState = activeVideoPlayer.getPlayState();
                }
                Navigator.video(activity, post, null, -1, currentPlayerPosition, openAsFullscreen, true, currentPlayerState, hasActiveVideoPlayer, null);
                break;
            case "collection":
                Navigator.collectionPage(activity, post);
                break;
            case "noaa-alert":
            case "Snippet":
                Navigator.webSite(activity, post.getPostUrl());
                break;
            case "Weather Alert Collection":
                // The full URL is the domain string resource followed directly by the path
                // resource, with no separator added.
                String weatherAlertsFullUrl = activity.getString(R.string.https_link_domain) + activity.getString(R.string.weather_alerts_path);
                Navigator.webViewPage(activity, activity.getString(R.string.label_weather_alerts), weatherAlertsFullUrl);
                break;
        }
    }

    public static void setNormalFontface(TextView textView) {
        // Keeps the current font family and drops any bold or italic style.
        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
    }

    public static void setMediumFontface(TextView textView) {
        // Replaces the family with the system medium sans-serif, discarding the current typeface.
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }

    public static void setBoldFontface(TextView textView) {
        // Uses the two-argument setTypeface, which applies bold on top of the current family.
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
    }

    public static void setFrameLayoutParams(View view, int width, int height, int gravity) {
        // The view's parent must be a FrameLayout; other layout params cause a ClassCastException,
        // and missing params cause a NullPointerException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.gravity = gravity;
        // Setting the params again makes the view request a new layout with the changed values.
        view.setLayoutParams(layoutParams);
    }

    public static void hideView(int viewId, View view) {
        if (null == view) {
            return;
        }
        // Searches the given view and its descendants; if no view has that id, nothing changes.
        View viewToHide = view.findViewById(viewId);
        if (viewToHide != null) {
            viewToHide.setVisibility(View.GONE);
        }
    }

    public static void showView(int viewId, View view) {
        if (null == view) {
            return;
        }
        View viewToShow = view.findViewById(viewId);
        if (viewToShow != null) {
            viewToShow.setVisibility(View.VISIBLE);
        }
    }

    public static void startAlphaAnimation(View view, long duration, int visibility) {
        AlphaAnimation alphaAnimation;
        // Only View.VISIBLE fades in; any other value, such as GONE or INVISIBLE, fades out.
        if (visibility == View.VISIBLE)
            alphaAnimation = new AlphaAnimation(0f, 1f);
        else
            alphaAnimation = new AlphaAnimation(1f, 0f);

        alphaAnimation.setDuration(duration);
        // Fill-after keeps the final alpha once the fade ends; the view's visibility property
        // itself is never changed.
        alphaAnimation.setFillAfter(true);
        view.startAnimation(alphaAnimation);
    }

    public static boolean isTextViewEllipsized(TextView textView) {
        boolean ellipsized = false;

        // Returns false for a null view, when ellipsize is off or set to marquee, or before layout
        // has run and getLayout returns null.
        if (null == textView)
            return ellipsized;

        TextUtils.TruncateAt ellipsize = textView.getEllipsize();
        if(null == ellipsize || TextUtils.TruncateAt.MARQUEE.equals(ellipsize))
            return ellipsized;

        Layout layout = textView.getLayout();
        if (layout != null) {
            // Stops at the first line with a positive ellipsis count and reports true; false if no
            // line was cut.
            for (int i = 0; i < layout.getLineCount(); i++) {
                int ellipsisCount = layout.getEllipsisCount(i);
                if (ellipsisCount > 0) ellipsized = true;
                else ellipsized = false;

                if (ellipsized)
                    break;
            }
        }

        return ellipsized;
    }

    public static void setLivePlayButton(Context context, ImageView playButton) {
        playButton.setBackgroundResource(R.drawable.play_button_pill);
        playButton.setImageResource(R.drawable.ic_live_play_arrow_white);
        // Both play-button styles share the width helper and differ only in drawables and width
        // dimension.
        setPlayButtonWidth(context, playButton, R.dimen.span_100);
    }

    public static void setPlayButton(Context context, ImageView playButton) {
        playButton.setBackgroundResource(R.drawable.play_button_circle);
        playButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
        setPlayButtonWidth(context, playButton, R.dimen.diameter_play_circle);
    }

    private static void setPlayButtonWidth(Context context, ImageView playButton, int widthRes) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) playButton.getLayoutParams();
        // The dimension resource is converted to pixels, and FIT_XY stretches the icon to fill the
        // new width.
        layoutParams.width = Utils.getPixelSize(context, widthRes);
        playButton.setLayoutParams(layoutParams);
        playButton.setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
