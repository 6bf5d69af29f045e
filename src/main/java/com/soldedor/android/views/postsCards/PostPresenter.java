/*
 * Turns Post data into text, segment choices and navigation for a post card, on behalf of the view
 * it registers with in the constructor. The newsType fixed at construction decides whether segment
 * lookups consult the post's matched segment (personalized) or only its own segment. Opening and
 * sharing delegate to ViewUtils and Navigator, passing the held activity and, for opening, the
 * cache key. Methods that check for a null post answer with null, false or an empty string.
 */
package com.soldedor.android.views.postsCards;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import com.soldedor.android.R;
import com.soldedor.android.authentication.Authenticator;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.models.post.PostSegment;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.utils.ViewUtils;

public class PostPresenter implements PostContract.Presenter {

    protected Activity activity;
    protected PostContract.View view;
    private String newsType;
    private String cacheKey;
    private Authenticator authenticator;

    public PostPresenter(PostContract.View view, Activity activity, String cacheKey, Authenticator authenticator) {
        this(view, activity, cacheKey, PostsAdapter.NEWS_TYPE_NORMAL, authenticator);
    }

    public PostPresenter(PostContract.View view, Activity activity, String cacheKey, String newsType, Authenticator authenticator) {
        this.activity = activity;
        this.view = view;
        // Hands this presenter to the view through setPresenter. Callers such as PostsAdapter rely
        // on this side effect and keep no reference of their own.
        this.view.setPresenter(this);
        this.cacheKey = cacheKey;
        // Any value other than the personalized constant becomes NEWS_TYPE_NORMAL. A null newsType
        // throws NullPointerException, because equals is called on it.
        this.newsType = (newsType.equals(PostsAdapter.NEWS_TYPE_PERSONALIZED) ? PostsAdapter.NEWS_TYPE_PERSONALIZED : PostsAdapter.NEWS_TYPE_NORMAL);
        this.authenticator = authenticator;
    }

    @Override
    public void start() {

    }

    @Override
    public String formatPostDate(long date) {
        return Utils.formatPostDate(activity, date);
    }

    @Override
    public void sharePost(Post post) {
        Navigator.sharePost(activity, post);
    }

    @Override
    public void viewSegment(Post post) {
        if (post == null) return;

        PostSegment segment = null;
        // Personalized feeds navigate only by the matched segment, with no fallback to the post's
        // own, so a post without a match does nothing here.
        if (newsType.equals(PostsAdapter.NEWS_TYPE_PERSONALIZED)) {
            segment = post.getMatchedSegment();
        } else {
            segment = post.getSegment();
        }

        if (segment != null) {
            Navigator.showSegmentPosts(view.getContext(), segment);
        }
    }

    @Override
    public Spanned getExcerpt(Post post) {
        if (post == null) return null;

        // The description wins. Callout text is used only when the description is null, not when
        // it is empty; an empty description returns null below.
        String excerpt = post.getDescription();
        if (excerpt == null) {
            excerpt = post.getCalloutText();
        }

        if (excerpt == null || excerpt.isEmpty()) {
            return null;
        }

        // Escapes an ampersand followed by a space so HTML parsing keeps it as text, e.g. "Q & A"
        // becomes "Q &amp; A". One pass leaves no "& " behind, so the loop ends.
        while (excerpt.contains("& ")) {
            excerpt = excerpt.replace("& ", "&amp; ");
        }

        // FROM_HTML_MODE_COMPACT needs API 24 (N), so older devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(excerpt, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(excerpt);
        }
    }

    @Override
    public boolean hasSponsor(Post post) {
        if (post == null) return false;
        return post.isSponsored();
    }

    @Override
    public boolean isHoodline(Post post) {
        if (post == null) return false;

        // hasPublisher also requires a non-empty publisher string, so a hoodline post with a blank
        // publisher counts as not hoodline.
        return post.isHoodline() && hasPublisher(post);
    }

    @Override
    public String getSponsoredText(Post post) {
        if (post != null) {
            // Sponsored takes precedence over hoodline. For example, an unsponsored hoodline post
            // from publisher "Daily" yields the via label, a space, then "Daily".
            if (post.isSponsored()) {
                return view.getString(R.string.label_sponsored);
            } else if (post.isHoodline() && hasPublisher(post)) {
                return view.getString(R.string.label_via) + " " + post.getPublisher();
            }
        }
        return "";
    }

    @Override
    public void openPost(Post post, int viewOrder) {
        ViewUtils.launchPost(activity, post, cacheKey, viewOrder);
    }

    @Override
    public void openPost(Post post) {
        ViewUtils.launchPost(activity, post, cacheKey, 0);
    }

    @Override
    public String getSegmentText(Post post) {
        String segmentText = null;
        if (post != null) {
            if (newsType.equals(PostsAdapter.NEWS_TYPE_PERSONALIZED)) {
                // Personalized feeds prefer the matched segment text and fall back to the post's
                // own.
                segmentText = post.getMatchedSegmentText() == null
                        ? post.getSegmentText() : post.getMatchedSegmentText();
            } else {
                segmentText = post.getSegmentText();
            }
        }
        // Empty text is treated the same as missing, so callers get either non-empty text or null.
        if (segmentText == null || segmentText.isEmpty()) {
            return null;
        }
        return segmentText;
    }

    @Override
    public PostSegment getSegment(Post post) {
        PostSegment segment = null;
        if (post != null) {
            if (newsType.equals(PostsAdapter.NEWS_TYPE_PERSONALIZED)) {
                // Unlike viewSegment, this falls back to the post's own segment when no matched
                // segment exists.
                segment = post.getMatchedSegment() == null
                        ? post.getSegment() : post.getMatchedSegment();
            } else {
                segment = post.getSegment();
            }
        }
        // A segment whose display name is null or empty counts as no segment.
        return (segment != null && segment.getDisplayName() != null
                && !segment.getDisplayName().isEmpty() ? segment : null);
    }

    @Override
    public String getAlertText(Context context, Post post) {
        if (post == null || post.getType() == null) return "";

        // Only NOAA alerts, matched case-insensitively, show their own title, with the weather
        // alert label used when the title is blank. Every other non-null type gets the breaking
        // news label.
        if (post.getType().equalsIgnoreCase("noaa-alert")) {
            String title = post.getDisplayTitle();
            if (title == null || title.isEmpty()) {
                return context.getString(R.string.label_noaa_weather_alert);
            }
            return title;
        }
        return context.getString(R.string.label_breaking_news);
    }

    @Override
    public String getMediaContentDescription(Context context, Post post) {
        String contentDescription = null;
        if (post != null) {
            // The checks run in this order, so a playlist or video post uses the video title even
            // if it is also a gallery or image post.
            if (post.isPlaylistPost() || post.isVideoPost()) {
                contentDescription = post.getVideo().getTitle();
            } else if (post.isGalleryPost() && post.getGalleryInfo() != null) {
                contentDescription = post.getGalleryInfo().getTitle();
            } else if (post.isImagePost()) {
                contentDescription = post.getImage().getTitle();
            }

            // A null title from the chosen media, or a post matching none of the media types,
            // falls back to the media caption.
            if (contentDescription == null) {
                contentDescription = post.getMediaCaption();
            }
        }

        return contentDescription;
    }

    @Override
    public String getGalleryIconContentDescription(Context context, Post post) {
        String contentDescription = null;
        // Non-gallery posts get null rather than an empty string. For gallery posts, the count is
        // formatted into the gallery label.
        if (post != null && post.isGalleryPost()) {
            contentDescription = context.getString(R.string.label_gallery_count, post.getGalleryCount());
        }

        return contentDescription;
    }

    private boolean hasPublisher(Post post) {
        return post != null && post.getPublisher() != null && !post.getPublisher().isEmpty();
    }

}
