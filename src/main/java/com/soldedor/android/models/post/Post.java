/*
 * Holds one content item (article, video, gallery, collection, snippet or alert) as filled by Gson
 * from feed JSON and passed between Android components as a Parcelable. Accessors turn the raw
 * fields into display values: title and description fallback chains, a post URL, a media caption,
 * and clickable author and taxonomy text whose spans open related screens. Media predicates sort a
 * post by which of image, video, images, videos and items are present, and most have a variant
 * that also honours disableFeaturedMedia. formatArticleBody joins dateline and body and hands the
 * result to BodyTextParser, so shouldCacheShortcodeImages must be set before it is called. The
 * Parcel constructor and writeToParcel must stay in the same field order.
 */
package com.soldedor.android.models.post;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;

import com.soldedor.android.R;
import com.soldedor.android.customViews.AuthorClickableSpan;
import com.soldedor.android.customViews.RelatedLocationClickableSpan;
import com.soldedor.android.customViews.RelatedTagClickableSpan;
import com.soldedor.android.customViews.RelatedTopicClickableSpan;
import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.models.common.Author;
import com.soldedor.android.models.common.Editorial;
import com.soldedor.android.models.common.Link;
import com.soldedor.android.models.common.Meta;
import com.soldedor.android.models.common.Owner;
import com.soldedor.android.models.common.Section;
import com.soldedor.android.models.common.Taxonomy;
import com.soldedor.android.models.media.GalleryInfo;
import com.soldedor.android.models.media.Image;
import com.soldedor.android.models.media.ImageOverride;
import com.soldedor.android.models.media.Video;
import com.soldedor.android.parsers.BodyTextParser;
import com.soldedor.android.shortcodes.AbstractImageViewShortcode;
import com.soldedor.android.shortcodes.AbstractShortcode;
import com.soldedor.android.utils.AnalyticsUtils;
import com.soldedor.android.utils.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Post implements Parcelable {

    public static final String TYPE_ENDCARD = "Endcard";
    public static final String TYPE_NOAA_ALERT = "noaa-alert";

    /**
     * Matched against type: TYPE_POST exactly in isSuitableForArticleView, TYPE_SNIPPET and
     * TYPE_COLLECTION ignoring case.
     */
    public static final String TYPE_COLLECTION = "collection";
    public static final String TYPE_POST = "post";
    public static final String TYPE_PHOTO_GALLERY = "PhotoGallery";
    public static final String TYPE_SNIPPET = "Snippet";
    public static final String TYPE_LIVE_CHANNEL = "Live_Channel";
    public static final String TYPE_PLAYLIST = "playlist";
    public static final String TYPE_VIDEO_PLAYLIST = "videoPlaylist";
    public static final String TYPE_VIDEO_CLIP = "videoClip";
    public static final String TYPE_IMAGES = "images";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_GOOGLE_AD = "google_ad";

    public static final String INVALID_TYPE_LIVE_CHANNEL = "Live_Channel";
    public static final String INVALID_TYPE_IMAGES = "images";
    public static final String INVALID_TYPE_IMAGE = "image";
    public static final String INVALID_TYPE_IMAGE_CREATOR = "imageCreator";
    public static final String INVALID_TYPE_FILE_REF = "fileRef";

    /**
     * isWeatherAlert compares alertType to ALERT_TYPE_WEATHER ignoring case; the collection
     * variant is not compared in this class.
     */
    public static final String ALERT_TYPE_WEATHER = "Weather Alert";
    public static final String ALERT_TYPE_WEATHER_COLLECTION = "Weather Alert Collection";

    /**
     * getTaxonomyTopic turns a topic equal to one of these, case-sensitively, into null, so it
     * gets no clickable span or separator in getFormattedTaxonomy.
     */
    private static final String[] EXCLUDED_TOPICS = {"crime-safety", "disasters-accidents", "uncategorized"};
    /**
     * getLinkUrl treats a link URL equal to this text, ignoring case, as no URL.
     */
    public static final String NO_MATCHING_TEMPLATE = "No matching template";

    public static final int POSTS_PAGE_LIMIT = 50;

    /**
     * Android uses this to rebuild posts from a Parcel; the constructor also passes it to
     * createTypedArrayList for the nested videos, items and alerts lists.
     */
    public static final Creator<Post> CREATOR = new Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel in) {
            return new Post(in);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };

    /**
     * Neither written nor read by the Parcel code, so a post rebuilt from a Parcel always has
     * false here.
     */
    protected boolean isPlaceholder = false;
    protected long id;
    protected Link link;
    protected String publishedKey;
    protected String type;
    protected String title;
    protected String displayTitle;
    protected String url;
    /**
     * Read as seconds: getPublishDateInMillis multiplies it by 1000.
     */
    protected long date;
    protected long firstPublished;
    protected long dateModified;
    protected Taxonomy taxonomy;
    protected Meta meta;
    protected String viewType;
    protected Editorial editorial;
    protected Owner owner;
    /**
     * When true and url is non-null, getPostUrl returns url instead of the link URL, except for
     * NOAA alerts.
     */
    protected boolean isExternal = false;
    /**
     * The NonDisabled predicates, hasCaption and getMediaCaption all return false or null when
     * this is true, whatever media is present.
     */
    protected boolean disableFeaturedMedia = false;
    protected boolean isAlert = false;
    protected boolean isBreakingNews = false;
    protected boolean isHoodline = false;
    protected boolean displayComments;
    protected Section section;

    protected String description;
    protected String linkText;
    protected String calloutText;
    protected boolean bodyExist;
    protected boolean sponsored;
    protected String bodyText;
    protected String dateline;
    protected String source;
    protected String caption;
    protected String headline;
    protected String publisher;
    protected String adPreRoll;
    protected AppKeys appKeys;

    /**
     * Gson fills image from either the "image" or the "backgroundImage" JSON key.
     */
    @SerializedName(alternate = {"backgroundImage"}, value = "image")
    protected Image image;
    protected Image thumbnail;
    protected ImageOverride imageOverride;
    protected ArrayList<Image> images;
    protected ArrayList<Post> videos;
    protected ArrayList<Post> items;
    protected ArrayList<Post> alerts;
    protected Video video;
    protected SegmentsList segments;
    protected SegmentsList matchedSegments;
    protected GalleryInfo galleryInfo;
    private String collectionTitle;
    /**
     * Copied onto every image shortcode by formatArticleBody, so it must be set before that call
     * to take effect.
     */
    protected boolean cacheShortcodeImages = true;
    protected boolean isSsai = false;

    private String alertType = null;
    private String endCardLink = null;
    private String nonce = null;

    /**
     * Built on the first getFormatted call and then returned for the life of the object; they are
     * not parceled, so a copy rebuilt from a Parcel builds them again.
     */
    protected SpannableString taxonomyText = null;
    protected SpannableString authorText = null;

    public Post() {
    }

    /**
     * Exact, case-sensitive match on "post", unlike the case-insensitive snippet and collection
     * checks.
     */
    public boolean isSuitableForArticleView() {
        return TYPE_POST.equals(type);
    }

    public String getSegmentText() {
        PostSegment segment = getSegment();
        return segment != null ? segment.getDisplayName() : null;
    }

    public String getMatchedSegmentText() {
        PostSegment segment = getMatchedSegment();
        return segment != null ? segment.getDisplayName() : null;
    }

    public boolean isPlaceholder() {
        return isPlaceholder;
    }

    public long getId() {
        return id;
    }

    /**
     * The post's own id always comes first, followed by one id per entry of videos in list order
     * when it is a playlist; a post with two videos gives three ids.
     */
    public List<Long> getVideoIds() {
        List<Long> ids = new ArrayList<>();

        ids.add(id);

        if (isPlaylistPost()) {
            for (int i = 0, len = getVideosLength(); i < len; i++) {
                long currVideoId = getVideoAtIndex(i).getId();
                ids.add(currVideoId);
            }
        }

        return ids;
    }

    public Link getLink() {
        return link;
    }

    public void setLink(Link link) {
        this.link = link;
    }

    public String getPublishedKey() {
        return publishedKey;
    }

    /**
     * Setter and getter share a name and differ only by parameter.
     */
    public void shouldCacheShortcodeImages(boolean shouldCacheShortcodeImages) {
        this.cacheShortcodeImages = shouldCacheShortcodeImages;
    }

    public boolean shouldCacheShortcodeImages() {
        return cacheShortcodeImages;
    }

    public Section getSection() {
        return section;
    }

    public long getDate() {
        return date;
    }

    public long getFirstPublished() {
        return firstPublished;
    }

    public long getDateModified() {
        return dateModified;
    }

    public String getViewType() {
        return viewType;
    }

    public Taxonomy getTaxonomy() {
        return taxonomy;
    }

    public Owner getOwner() {
        return owner;
    }

    /**
     * Joins author names with ", " and trims the trailing pair: ["Ann", "Bo"] builds "Ann, Bo, "
     * and returns "Ann, Bo". A single author is appended directly, and no owner or no authors
     * gives "".
     */
    public String getReporters() {
        StringBuilder sb = new StringBuilder(StringUtils.EMPTY);
        List<Author> authors = getAuthors();
        if (null != authors && !authors.isEmpty()) {
            if (authors.size() > 1) {
                for (Author author : authors) {
                    sb.append(author.getName());
                    sb.append(", ");
                }
                sb = new StringBuilder(sb.substring(0, sb.length() - 2));
            } else {
                sb.append(authors.get(0).getName());
            }
        }
        return sb.toString();
    }

    public Meta getMeta() {
        return meta;
    }

    public Editorial getEditorial() {
        return editorial;
    }

    /**
     * Falls back title, then headline, then linkText, then "", so it never returns null; equals
     * and hashCode rely on that.
     */
    public String getTitle() {
        String ret = title;
        if (ret == null) {
            ret = headline;
        }
        if (ret == null) {
            ret = linkText;
        }
        if (ret == null) {
            ret = "";
        }

        return ret;
    }

    /**
     * Falls back description, then calloutText, then caption, then "", so it never returns null.
     */
    public String getDescription() {
        String ret = description;
        if (ret == null) {
            ret = calloutText;
        }
        if (ret == null) {
            ret = caption;
        }
        if (ret == null) {
            ret = "";
        }

        return ret;
    }

    /**
     * Same sources as getTitle but linkText comes first: linkText, title, headline, then "".
     */
    public String getLinkText() {
        String ret = linkText;
        if (ret == null) {
            ret = title;
        }
        if (ret == null) {
            ret = headline;
        }
        if (ret == null) {
            ret = "";
        }

        return ret;
    }

    /**
     * Mirrors getDescription with calloutText first: calloutText, description, caption, then "".
     */
    public String getCalloutText() {
        String ret = calloutText;
        if (ret == null) {
            ret = description;
        }
        if (ret == null) {
            ret = caption;
        }
        if (ret == null) {
            ret = "";
        }

        return ret;
    }

    public boolean hasBody() {
        return bodyExist;
    }

    public boolean isDisplayComments() {
        return displayComments;
    }

    public boolean isSponsored() {
        return sponsored;
    }

    public boolean isHoodline() {
        return isHoodline;
    }

    public boolean isDisableFeaturedMedia() {
        return disableFeaturedMedia;
    }

    /**
     * True only when the hoodline flag is set and type is the snippet type, ignoring case.
     */
    public boolean isExternalHoodline() {
        return isHoodline && TYPE_SNIPPET.equalsIgnoreCase(type);
    }

    public String getBodyText() {
        return bodyText;
    }

    public String getDateline() {
        return dateline;
    }

    public String getCaption() {
        return caption;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getAdPreRoll() {
        return adPreRoll;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public ArrayList<Post> getItems() {
        return items;
    }

    public ArrayList<Post> getVideos() {
        return videos;
    }

    public ArrayList<Post> getAlerts() {
        return alerts;
    }

    public void setAlerts(ArrayList<Post> alerts) {
        this.alerts = alerts;
    }

    /**
     * Indexes videos, not items; an index at or past the end, or a null list, gives null.
     */
    public Post getPostAtIndex(int index) {
        if (videos != null && index < videos.size()) {
            return videos.get(index);
        }
        return null;
    }

    /**
     * Returns the Video held by the post at that position in videos, or null when the list is
     * absent, too short or holds null there.
     */
    public Video getVideoAtIndex(int index) {
        if (videos != null && index < videos.size()) {
            Post post = videos.get(index);

            if (post != null) {
                return post.getVideo();
            }
        }
        return null;
    }

    public int getVideosLength() {
        return videos != null ? videos.size() : 0;
    }

    /**
     * Returns items itself when size covers it, otherwise a subList view backed by items, so
     * changes through the result show in items; a null items gives a new empty list.
     */
    public List<Post> getCollectionItems(int size) {

        if (items != null) {
            return size >= items.size() ? items : items.subList(0, size);
        } else {
            return new ArrayList<>();
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Video getVideo() {
        return video;
    }

    public Image getImage() {
        return image;
    }

    public ImageOverride getImageOverride() {
        return imageOverride;
    }

    public Image getThumbnail() {
        return thumbnail;
    }

    public boolean isExternal() {
        return isExternal;
    }

    public void setExternal(boolean external) {
        isExternal = external;
    }

    public boolean isAlert() {
        return isAlert;
    }

    public boolean isBreakingNews() {
        return isBreakingNews;
    }

    /**
     * Returns a string resource id, not the text; callers resolve it through a Context.
     */
    public int getBreakingText() {
        return R.string.label_breaking_news;
    }

    public String getSource() {
        return source;
    }

    /**
     * The only way to set isAlert besides JSON or Parcel input; isWeatherAlert also needs
     * alertType set.
     */
    public void makeAlert() {
        isAlert = true;
    }

    /**
     * Never returns null: when appKeys is absent a new AppKeys is made on each call and not
     * stored.
     */
    public AppKeys getAppKeys() {
        return appKeys != null ? appKeys : new AppKeys();
    }

    public SegmentsList getSegments() {
        return segments;
    }

    public SegmentsList getMathchedSegments() {
        return matchedSegments;
    }

    public PostSegment getSegment() {
        return segments != null ? segments.getSegment() : null;
    }

    public PostSegment getMatchedSegment() {
        return matchedSegments != null ? matchedSegments.getSegment() : null;
    }

    public ArrayList<PostSegment> getFilteredSegment() {
        return segments != null ? segments.getFilteredSegments() : null;
    }

    /**
     * Null when there is no taxonomy or the topic is in EXCLUDED_TOPICS; for example
     * "disasters-accidents" gives null while "sports" is returned as is.
     */
    public String getTaxonomyTopic() {
        String topic = null;

        if (taxonomy != null) {
            ArrayList<String> excludedTopics = new ArrayList<>(Arrays.asList(EXCLUDED_TOPICS));

            topic = taxonomy.getTopic();

            if (excludedTopics.indexOf(topic) != -1) {
                topic = null;
            }
        }

        return topic;
    }

    /**
     * Returns AnalyticsUtils.NONE rather than null when there is no taxonomy or no category.
     */
    public String getTaxonomyHICCategory() {
        if (taxonomy != null && taxonomy.getHICCategory() != null) {
            return taxonomy.getHICCategory();
        }
        return AnalyticsUtils.NONE;
    }

    public String[] getTaxonomyTags() {
        return taxonomy != null ? taxonomy.getTags() : null;
    }

    public String[] getTaxonomyPlaces() {
        return taxonomy != null ? taxonomy.getPlaces() : null;
    }

    /**
     * External posts with a url use it; all others use the link URL. The NOAA alert check runs
     * last and overrides both, so a NOAA alert always uses the link URL even when external.
     */
    public String getPostUrl() {
        String ret = null;

        if (isExternal && url != null) {
            ret = url;
        } else {
            ret = getLinkUrl();
        }
        if (type != null && TYPE_NOAA_ALERT.equals(type)) {
            ret = getLinkUrl();
        }

        return ret;
    }

    /**
     * Null when there is no link, no URL, or the URL is the no-matching-template placeholder.
     */
    private String getLinkUrl() {
        String ret = null;

        if (link != null) {
            ret = link.getUrl();

            if (ret != null && NO_MATCHING_TEMPLATE.equalsIgnoreCase(ret)) {
                ret = null;
            }
        }

        return ret;
    }

    public boolean isSnippet() {
        if (type == null)
            return false;

        return TYPE_SNIPPET.equalsIgnoreCase(type);
    }

    /**
     * Needs the collection type (any case) and both a cover image and an items list; the list may
     * be empty.
     */
    public boolean isCollection() {
        return TYPE_COLLECTION.equalsIgnoreCase(type)
                && image != null
                && items != null;
    }

    public String getCollectionTitle() {
        return collectionTitle;
    }

    /**
     * Counts as an image post only when image is the sole media: any video, images or items, even
     * an empty list, rules it out.
     */
    public boolean isImagePost() {
        //don't display original image if collection items exist
        return image != null
                && video == null
                && images == null
                && items == null;
    }

    public boolean isVideoPost() {
        return video != null;
    }

    public boolean isGalleryPost() {
        return images != null
                && images.size() > 0;
    }

    public boolean isPlaylistPost() {
        return videos != null
                && videos.size() > 0;
    }

    /**
     * A post can satisfy more than one predicate, for example a collection that also has a video.
     */
    public boolean hasMedia() {
        return isImagePost() || isVideoPost() || isGalleryPost() || isCollection();
    }

    /**
     * Same as isImagePost plus the disableFeaturedMedia check.
     */
    public boolean isImagePostNonDisabled() {
        return !disableFeaturedMedia
                && image != null
                && video == null
                && images == null
                && items == null;
    }

    public boolean isVideoPostNonDisabled() {
        return !disableFeaturedMedia
                && video != null;
    }

    public boolean isGalleryPostNonDisabled() {
        return !disableFeaturedMedia
                && images != null
                && images.size() > 0;
    }

    public boolean isPlaylistPostNonDisabled() {
        return !disableFeaturedMedia
                && videos != null
                && videos.size() > 0;
    }

    /**
     * Uses the unfiltered predicates inside, so disableFeaturedMedia is checked once for all media
     * kinds.
     */
    public boolean hasMediaNonDisabled() {
        return !disableFeaturedMedia
                && (isImagePost() || isVideoPost() || isGalleryPost() || isCollection());
    }

    /**
     * Picks a caption by source priority and then falls back to the credit of whichever owner was
     * chosen along the way.
     */
    public String getMediaCaption() {
        String mediaCaption = caption;
        Owner owner = this.owner;
        // A gallery with galleryInfo uses the gallery description even when caption is set, and
        // keeps the post's own owner for the credit.
        if (isGalleryPost() && galleryInfo != null) {
            mediaCaption = galleryInfo.getDescription();
        } else if (mediaCaption == null) {
            if (video != null) {
                mediaCaption = video.getDescription();
                owner = video.getOwner();
            }

            // The image is tried only if the video gave nothing: description, then caption, and
            // the image owner replaces any earlier owner.
            if (mediaCaption == null && image != null) {
                mediaCaption = image.getDescription();
                mediaCaption = mediaCaption == null ? image.getCaption() : mediaCaption;
                owner = image.getOwner();
            }
        }

        String credit = null;
        if (owner != null) {
            credit = owner.getCredit();
        }

        // The credit is used only when no caption text was found; a found caption is never
        // combined with it.
        if (mediaCaption == null && credit != null) {
            mediaCaption = credit;
        }

        // Applied last, so a disabled featured media hides every caption, credit included.
        mediaCaption = disableFeaturedMedia ? null : mediaCaption;

        return mediaCaption;
    }

    public boolean hasCaption() {
        return !disableFeaturedMedia && getMediaCaption() != null;
    }

    public String getImageUrl() {
        return image != null ? image.getImageUrl() : null;
    }

    public String getImageUrl(int orientation) {
        return image != null ? image.getImageUrl(orientation) : null;
    }

    /**
     * A non-null imageOverride always wins, even if it has no URL for that orientation; image is
     * used only when there is no override.
     */
    public String getImageOrImageOverrideUrl(int orientation) {
        String imageUrl;

        if (imageOverride == null) {
            imageUrl = image != null ? image.getImageUrl(orientation) : null;
        } else {
            imageUrl = imageOverride.getImageOverrideUrl(orientation);
        }

        return imageUrl;
    }

    public int getGalleryCount() {
        return images != null ? images.size() : 0;
    }

    public String getGalleryCountString() {
        return Integer.toString(getGalleryCount());
    }

    /**
     * Treats date as seconds: 1 becomes 1000.
     */
    public long getPublishDateInMillis() {
        return date * 1000;
    }

    public ArrayList<Author> getAuthors() {
        return owner != null ? owner.getAuthors() : null;
    }

    /**
     * Evaluates as (authors present and non-empty) or owner source present, since && binds tighter
     * than ||; getOwnerSource already drops "none" and "null".
     */
    public boolean hasAuthors() {
        ArrayList<Author> authors = getAuthors();
        return authors != null && authors.size() > 0 || getOwnerSource() != null;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public String getEndCardLink() {
        return endCardLink;
    }

    public void setEndCardLink(String endCardLink) {
        this.endCardLink = endCardLink;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    /**
     * Needs both makeAlert (or isAlert from input) and an alertType equal to the weather type
     * ignoring case.
     */
    public boolean isWeatherAlert() {
        return (isAlert && alertType != null) && (ALERT_TYPE_WEATHER.equalsIgnoreCase(alertType));
    }

    /**
     * Builds the byline once and caches it; later calls return the cached text and ignore the new
     * context. Each span is stored as (start, length) while the string grows and applied
     * afterwards.
     */
    public SpannableString getFormattedAuthors(Context context) {
        if (authorText == null) {
            ArrayList<Author> authors = getAuthors();
            Owner owner = getOwner();
            String byline = owner != null ? owner.getByline() : null;
            String authorName = "";
            List<Pair<Integer, Integer>> authorSpans = new ArrayList<>();

            if (authors != null && authors.size() > 0) {

                // Keeps a leading "By " only when the owner byline itself starts with that exact,
                // case-sensitive prefix.
                if (byline != null && !byline.isEmpty() && byline.startsWith("By ")) {
                    authorName = "By ";
                }

                int authorsSize = authors.size();
                Author author;

                for (int i = 0; i < authorsSize; i++) {
                    author = authors.get(i);

                    if (author != null) {
                        // Records the offset before appending the name. With byline "By Cy" and
                        // authors Ann and Bo the text is "By Ann, Bo and Cy", with spans (3,3) and
                        // (8,2).
                        authorSpans.add(new Pair<>(authorName.length(), author.getName().length()));
                        authorName += author.getName();
                        if (i < authorsSize - 1) {
                            authorName += ", ";
                        }
                    }
                }

                // A non-empty byline is appended after the names with " and ", without its own "By
                // " prefix.
                if (byline != null && !byline.isEmpty()) {
                    if (byline.startsWith("By ")) {
                        authorName += " and " + byline.substring(3);
                    } else {
                        authorName += " and " + byline;
                    }
                }
            } else if (owner != null) {

                if (owner.getByline() != null) {
                    authorName = owner.getByline();
                } else if (owner.getSource() != null) {
                    authorName = owner.getSource();
                }
            }
            authorText = new SpannableString(authorName);

            // Each span opens the author at the same position in authors; only the names get
            // spans, not "By ", separators or the byline.
            if (authorSpans.size() > 0 && authors != null) {
                Pair<Integer, Integer> authorSpan;
                ClickableSpan clickableSpan;
                int start;
                int end;

                for (int i = 0, len = authorSpans.size(); i < len; i++) {
                    authorSpan = authorSpans.get(i);

                    if (authorSpan != null) {
                        clickableSpan = new AuthorClickableSpan(context, authors.get(i));
                        start = authorSpan.first;
                        end = authorSpan.first + authorSpan.second;

                        if (start >= 0 && end >= 0) {
                            authorText.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
        }

        return authorText;
    }

    /**
     * Builds the topic, tags, then places as one string, caches it like the author text, and makes
     * each item a clickable span for its related screen.
     */
    public SpannableString getFormattedTaxonomy(Context context) {
        if (taxonomyText == null) {
            String[] tags = getTaxonomyTags();
            String[] places = getTaxonomyPlaces();
            String topic = getTaxonomyTopic();
            // A full-width ideographic space placed between items; each hyphen inside an item
            // becomes a no-break space.
            String TOPIC = "\u3000";
            CharSequence taxonomyString = new StringBuilder();
            List<Pair<Integer, Integer>> tagSpans = new ArrayList<>();
            List<Pair<Integer, Integer>> placeSpans = new ArrayList<>();
            int tagCount = 0;
            Pair<Integer, Integer> topicSpan = null;

            if (tags != null) {
                tagCount += tags.length;
            }

            if (places != null) {
                tagCount += places.length;
            }

            // tagCount is the total of topic, tags and places, nulls included, and the separator
            // logic below uses it to skip a separator after the last item.
            if (topic != null) {
                tagCount++;
            }

            if (topic != null) {
                topicSpan = new Pair<>(taxonomyString.length(), topic.length());
                // Replacing one hyphen with one no-break space keeps the length, so the span taken
                // from the original topic still fits. Example: topic "local-news" and one tag "a"
                // give "local news", a separator, then "a", with spans (0,10) and (11,1).
                taxonomyString = ((StringBuilder) taxonomyString).append(topic.replaceAll("-", "\u00A0"));

                if (tagCount > 1) {
                    taxonomyString = ((StringBuilder) taxonomyString).append(TOPIC);
                }
            }

            if (tags != null) {
                // currTag continues the count across topic, tags and places, so a separator is
                // added after an item only when a later item is counted.
                int currTag = topic != null ? 1 : 0;

                for (String tag : tags) {
                    if (tag != null) {
                        tagSpans.add(new Pair<>(taxonomyString.length(), tag.length()));
                        taxonomyString = ((StringBuilder) taxonomyString).append(tag.replaceAll("-", "\u00A0"));
                        if (currTag < tagCount - 1) {
                            taxonomyString = ((StringBuilder) taxonomyString).append(TOPIC);
                        }
                    }
                    currTag++;
                }
            }

            if (places != null) {
                // Places start counting after the topic and every tag, null tags included.
                int currTag = (topic != null ? 1 : 0) + (tags != null ? tags.length : 0);

                for (String tag : places) {
                    if (tag != null) {
                        placeSpans.add(new Pair<>(taxonomyString.length(), tag.length()));
                        taxonomyString = ((StringBuilder) taxonomyString).append(tag.replaceAll("-", "\u00A0"));
                        if (currTag < tagCount - 1) {
                            taxonomyString = ((StringBuilder) taxonomyString).append(TOPIC);
                        }
                    }
                    currTag++;
                }
            }

            // The spannable copies the built text; the span offsets recorded above index into it.
            taxonomyText = new SpannableString(taxonomyString);

            // Spans are applied only inside this block, which runs when a topic, tag or place
            // span exists.
            if (tagSpans.size() > 0 || topicSpan != null || placeSpans.size() > 0) {
                Pair<Integer, Integer> span;
                ClickableSpan clickableSpan;
                int start;
                int end;

                if (topicSpan != null) {
                    clickableSpan = new RelatedTopicClickableSpan(context, topic);
                    start = topicSpan.first;
                    end = topicSpan.first + topicSpan.second;

                    if (start >= 0 && end >= 0) {
                        taxonomyText.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }


                for (int i = 0, len = tagSpans.size(); i < len; i++) {
                    span = tagSpans.get(i);
                    if (span != null && tags != null) {
                        clickableSpan = new RelatedTagClickableSpan(context, tags[i]);
                        start = span.first;
                        end = span.first + span.second;

                        if (start >= 0 && end >= 0) {
                            taxonomyText.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }

                for (int i = 0, len = placeSpans.size(); i < len; i++) {
                    span = placeSpans.get(i);
                    if (span != null && places != null) {
                        clickableSpan = new RelatedLocationClickableSpan(context, places[i]);
                        start = span.first;
                        end = span.first + span.second;

                        if (start >= 0 && end >= 0) {
                            taxonomyText.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
        }

        return taxonomyText;
    }

    /**
     * Treats the literal texts "none" and "null", in any case, as no source.
     */
    public String getOwnerSource() {
        String source = owner != null ? owner.getSource() : null;
        if (source != null && ("none".equalsIgnoreCase(source) || "null".equalsIgnoreCase(source))) {
            source = null;
        }
        return source;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    /**
     * The parser receives the body from articleBodyString and the link URL, or "" when there is no
     * link.
     */
    public List<? extends AbstractShortcode> formatArticleBody(Activity activity, AppKeys appKeys) {
        BodyTextParser parser = new BodyTextParser(articleBodyString(), activity, appKeys);
        List<? extends AbstractShortcode> list = new ArrayList<>();

        try {
            list = parser.parse(link != null ? link.getUrl() : "");
        } catch (Exception e) {
            Log.e("SHORTCODE_IMAGE", String.valueOf(e.getMessage()));
            // Any exception from parse is logged and replaced by whatever parser.error produces
            // for this activity.
            list = parser.error(activity);
        }

        if (list != null) {
            for (int i = 0, len = list.size(); i < len; i++) {
                AbstractShortcode shortcode = list.get(i);
                // Only image shortcodes take the cache flag; an exception while setting it is
                // ignored so the rest of the list is still updated.
                if (shortcode instanceof AbstractImageViewShortcode) {
                    try {
                        ((AbstractImageViewShortcode) shortcode).setCacheImage(cacheShortcodeImages);
                    } catch (Exception e) {
                        // ignored
                    }
                }
            }
        }

        return list;
    }

    /**
     * Returns "" unless bodyExist is set. Example: dateline "CITY" and body "Text" give "CITY
     * Text"; an empty body falls back to description, and with neither the dateline alone is not
     * used.
     */
    public String articleBodyString() {
        StringBuilder builder = new StringBuilder();
        String dateline = "";
        String articleBodyText = "";

        if (bodyExist) {

            // A dateline of "null" in any case is treated as absent.
            if (this.dateline != null && !this.dateline.isEmpty() && !"null".equalsIgnoreCase(this.dateline)) {
                dateline = this.dateline;
            }

            if (bodyText != null && !bodyText.isEmpty()) {
                articleBodyText = bodyText;
            } else if (description != null && !description.isEmpty()) {
                articleBodyText = description;
            }

            // The dateline is only prefixed when there is body text, joined by one space.
            if (!articleBodyText.isEmpty()) {
                if (!dateline.isEmpty()) {
                    builder.append(dateline);
                    builder.append(" ");
                }
                builder.append(articleBodyText);
            }
        }

        return builder.length() > 0 ? builder.toString() : "";
    }

    public GalleryInfo getGalleryInfo() {
        return galleryInfo;
    }

    public boolean isGoogleAdsEnabled() {
        if (video != null) {
            return video.isGoogleAdsEnabled();
        }

        return false;
    }

    /**
     * Compares id plus the fallback title and description from the getters, which are never null,
     * so String.equals cannot hit a null.
     */
    @Override
    public boolean equals(Object otherObject) {
        if (otherObject != null && otherObject instanceof Post) {
            Post otherPost = (Post) otherObject;

            return otherPost.getId() == id &&
                    otherPost.getTitle().equals(this.getTitle()) &&
                    otherPost.getDescription().equals(this.getDescription());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int the way Long.hashCode does, then mixes in the same title
        // and description that equals compares, keeping the two consistent.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + getTitle().hashCode();
        result = 31 * result + getDescription().hashCode();
        return result;
    }

    /**
     * The view's layout params must be MarginLayoutParams or the cast throws; the float is
     * rounded, so 12.5 becomes 13, and the other three margins are kept.
     */
    public static void setTopMargin(View view, float topMargin) {
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        p.setMargins(p.leftMargin, Math.round(topMargin), p.rightMargin, p.bottomMargin);
        view.setLayoutParams(p);
    }

    /**
     * Same rule as setTopMargin, changing only the bottom margin.
     */
    public static void setBottomMargin(View view, float bottomMargin) {
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        p.setMargins(p.leftMargin, p.topMargin, p.rightMargin, Math.round(bottomMargin));
        view.setLayoutParams(p);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with the same type for each.
     * Any field added, removed or reordered here must change at the same position there, or every
     * later field is read from the wrong bytes. That includes the list sequence images, videos,
     * items, videos, alerts. Fields not read here (such as isPlaceholder, publishedKey, viewType,
     * displayComments) come back at their declared defaults, and the cached span texts are rebuilt
     * on demand.
     */
    protected Post(Parcel in) {
        id = in.readLong();
        link = in.readParcelable(Link.class.getClassLoader());
        type = in.readString();
        title = in.readString();
        displayTitle = in.readString();
        url = in.readString();
        date = in.readLong();
        taxonomy = in.readParcelable(Taxonomy.class.getClassLoader());
        owner = in.readParcelable(Owner.class.getClassLoader());
        editorial = in.readParcelable(Editorial.class.getClassLoader());
        isExternal = in.readByte() != 0x00;
        disableFeaturedMedia = in.readByte() != 0x00;
        isAlert = in.readByte() != 0x00;
        isBreakingNews = in.readByte() != 0x00;
        isHoodline = in.readByte() != 0x00;
        cacheShortcodeImages = in.readByte() != 0x00;
        description = in.readString();
        linkText = in.readString();
        calloutText = in.readString();
        bodyExist = in.readByte() != 0x00;
        sponsored = in.readByte() != 0x00;
        bodyText = in.readString();
        dateline = in.readString();
        source = in.readString();
        caption = in.readString();
        headline = in.readString();
        publisher = in.readString();
        adPreRoll = in.readString();
        appKeys = in.readParcelable(AppKeys.class.getClassLoader());
        image = in.readParcelable(Image.class.getClassLoader());
        images = in.createTypedArrayList(Image.CREATOR);
        videos = in.createTypedArrayList(Post.CREATOR);
        items = in.createTypedArrayList(Post.CREATOR);
        videos = in.createTypedArrayList(Post.CREATOR);
        alerts = in.createTypedArrayList(Post.CREATOR);
        video = in.readParcelable(Video.class.getClassLoader());
        segments = in.readParcelable(SegmentsList.class.getClassLoader());
        matchedSegments = in.readParcelable(SegmentsList.class.getClassLoader());
        galleryInfo = in.readParcelable(GalleryInfo.class.getClassLoader());
        collectionTitle = in.readString();
        isSsai = in.readByte() != 0x00;
        firstPublished = in.readLong();
        dateModified = in.readLong();
        alertType = in.readString();
        endCardLink = in.readString();
        nonce = in.readString();
        thumbnail = in.readParcelable(Image.class.getClassLoader());
        imageOverride = in.readParcelable(ImageOverride.class.getClassLoader());
        section = in.readParcelable(Section.class.getClassLoader());
        meta = in.readParcelable(Meta.class.getClassLoader());
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every write here must have a read in the same place and of the same type in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeParcelable(link, flags);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(displayTitle);
        dest.writeString(url);
        dest.writeLong(date);
        dest.writeParcelable(taxonomy, flags);
        dest.writeParcelable(owner, flags);
        dest.writeParcelable(editorial, flags);
        // Booleans go out as one byte, 1 or 0; the constructor reads any non-zero byte as true.
        dest.writeByte((byte) (isExternal ? 0x01 : 0x00));
        dest.writeByte((byte) (disableFeaturedMedia ? 0x01 : 0x00));
        dest.writeByte((byte) (isAlert ? 0x01 : 0x00));
        dest.writeByte((byte) (isBreakingNews ? 0x01 : 0x00));
        dest.writeByte((byte) (isHoodline ? 0x01 : 0x00));
        dest.writeByte((byte) (cacheShortcodeImages ? 0x01 : 0x00));
        dest.writeString(description);
        dest.writeString(linkText);
        dest.writeString(calloutText);
        dest.writeByte((byte) (bodyExist ? 0x01 : 0x00));
        dest.writeByte((byte) (sponsored ? 0x01 : 0x00));
        dest.writeString(bodyText);
        dest.writeString(dateline);
        dest.writeString(source);
        dest.writeString(caption);
        dest.writeString(headline);
        dest.writeString(publisher);
        dest.writeString(adPreRoll);
        dest.writeParcelable(appKeys, flags);
        dest.writeParcelable(image, flags);
        // writeTypedList writes each nested Post through this same method, so deep collections are
        // written recursively.
        dest.writeTypedList(images);
        dest.writeTypedList(videos);
        dest.writeTypedList(items);
        dest.writeTypedList(videos);
        dest.writeTypedList(alerts);
        dest.writeParcelable(video, flags);
        dest.writeParcelable(segments, flags);
        dest.writeParcelable(matchedSegments, flags);
        dest.writeParcelable(galleryInfo, flags);
        dest.writeString(collectionTitle);
        dest.writeByte((byte) (isSsai ? 0x01 : 0x00));
        dest.writeLong(firstPublished);
        dest.writeLong(dateModified);
        dest.writeString(alertType);
        dest.writeString(endCardLink);
        dest.writeString(nonce);
        dest.writeParcelable(thumbnail, flags);
        dest.writeParcelable(imageOverride, flags);
        dest.writeParcelable(section, flags);
        dest.writeParcelable(meta, flags);
    }

    public boolean isSsai() {
        return isSsai;
    }

}
