/*
 * Builds the intent for each screen of the app and for outside actions such as a web page,
 * sharing, mail, the store page or system settings, fills in the extras the target screen reads
 * under that screen's own keys, and starts it. Most methods hand off to the private start, which
 * adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity and logs, rather than throws,
 * when no activity can take the intent. The two video methods and the weather item viewer instead
 * call startActivityForResult on the given Activity so the caller gets a result under the screen's
 * REQUEST_CODE, and these bypass start's flag and catch. The class holds no state.
 */
package com.soldedor.android.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import com.soldedor.android.R;
import com.soldedor.android.models.explore.Topic;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.models.post.PostSegment;
import com.soldedor.android.models.weather.DopplerItem;
import com.soldedor.android.models.weather.ForecastFull;
import com.soldedor.android.models.weather.WeatherPost;
import com.soldedor.android.test.LiveModuleTestActivity;
import com.soldedor.android.views.article.ArticleActivity;
import com.soldedor.android.views.category.CategoryActivity;
import com.soldedor.android.views.collection.CollectionActivity;
import com.soldedor.android.views.forecast.ForecastActivity;
import com.soldedor.android.views.gallery.GalleryActivity;
import com.soldedor.android.views.home.HomeActivity;
import com.soldedor.android.views.locationSearch.LocationSearchActivity;
import com.soldedor.android.views.relatedNews.RelatedNewsFragment;
import com.soldedor.android.views.relatedNews.RelatedNewsActivity;
import com.soldedor.android.views.settings.subpages.SettingsSubpageActivity;
import com.soldedor.android.views.splash.SplashActivity;
import com.soldedor.android.views.videoPlayer.VideoPlayerActivity;
import com.soldedor.android.views.videoPlayer.VideoPlayerFragment;
import com.soldedor.android.views.weatherList.WeatherListActivity;
import com.soldedor.android.views.weatherListItem.WeatherListItemActivity;
import com.soldedor.android.views.weatherSettings.WeatherSettingsActivity;
import com.soldedor.android.views.weatherSettings.WeatherSettingsFragment;
import com.soldedor.android.views.weatherSettings.favorite.FavoriteActivity;

import java.util.ArrayList;

/**
 * Opens every screen of the app, and the outside pages (web, mail, share, system settings), with the
 * extras each screen reads.
 */
public class Navigator {
    /**
     * Log tag for the failures start catches.
     */
    private static final String TAG = "Navigator";

    /**
     * No instances: every member is static.
     */
    private Navigator() {
    }

    /**
     * Same as opening home with isAppLaunch false.
     */
    public static void home(Context context) {
        home(context, false);
    }

    /**
     * isAppLaunch: the home screen is opened as if the app had just started (for example when leaving
     * a story that a link opened).
     */
    public static void home(Context context, boolean isAppLaunch) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(SplashActivity.KEY_APP_LAUNCH, isAppLaunch);
        // CLEAR_TOP with SINGLE_TOP finishes every screen above an existing home screen in the
        // task and hands it this intent in onNewIntent, instead of stacking a second home screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(context, intent);
    }

    /**
     * pageName is the key of the cached list the story came from (the reader swipes through it),
     * pageIndex the number of stories viewed so far.
     */
    public static void showPost(Context context, Post post, String pageName, int pageIndex, boolean videoAutoPlay) {
        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra(ArticleActivity.ARTICLE_ITEM, post);
        // The id is turned into a String so ARTICLE_ID has the same type here as in the overload
        // that opens a story by id.
        intent.putExtra(ArticleActivity.ARTICLE_ID, String.valueOf(post.getId()));
        intent.putExtra(ArticleActivity.ARTICLE_TITLE, post.getTitle());
        intent.putExtra(ArticleActivity.ARTICLE_LIST_CACHE_KEY, pageName);
        intent.putExtra(ArticleActivity.ARTICLE_VIEW_COUNT, pageIndex);
        intent.putExtra(ArticleActivity.VIDEO_AUTO_PLAY, videoAutoPlay);
        start(context, intent);
    }

    /**
     * Opens a story by its id; fresh skips the cached copy.
     */
    public static void showPost(Context context, String articleId, String title, boolean fresh) {
        // No ARTICLE_ITEM, list key or view count is sent, so the article screen has only the id
        // and title to go on.
        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra(ArticleActivity.ARTICLE_ID, articleId);
        intent.putExtra(ArticleActivity.ARTICLE_TITLE, title);
        intent.putExtra(ArticleActivity.ARTICLE_FRESH, fresh);
        start(context, intent);
    }

    public static void showGallery(Context context, Post post, int viewCount) {
        Intent intent = new Intent(context, GalleryActivity.class);
        // These keys are literal strings, so they have to match, character for character, what
        // GalleryActivity reads.
        intent.putExtra("GALLERY_ITEM", post);
        intent.putExtra("GALLERY_VIEW_COUNT", viewCount);
        start(context, intent);
    }

    /**
     * Plays a video full screen and hands its player state back (VideoPlayerActivity.REQUEST_CODE).
     * isEmbedded: the position, state and index belong to a player already running in the caller.
     */
    public static void video(Activity activity, Post post, Post originalVideo, int playlistIndex, int videoTime,
                             boolean isFullscreen, boolean enablePreroll, int playState, boolean isEmbedded,
                             String excludeIds) {
        // Takes an Activity, not a Context, because the player's state comes back through that
        // activity's onActivityResult.
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra(VideoPlayerFragment.KEY_ARTICLE, post);
        intent.putExtra(VideoPlayerFragment.KEY_RELATED_VIDEO, originalVideo);
        intent.putExtra(VideoPlayerFragment.KEY_PLAYLIST_INDEX, playlistIndex);
        intent.putExtra(VideoPlayerFragment.KEY_VIDEO_TIME, videoTime);
        intent.putExtra(VideoPlayerFragment.KEY_IS_FULLSCREEN, isFullscreen);
        intent.putExtra(VideoPlayerFragment.KEY_ENABLE_PREROLL, enablePreroll);
        intent.putExtra(VideoPlayerFragment.KEY_PLAY_STATE, playState);
        intent.putExtra(VideoPlayerFragment.KEY_IS_EMBEDED, isEmbedded);
        // The exclude list is left out when null, so the player only sees the key when there are
        // ids to skip.
        if (excludeIds != null) {
            intent.putExtra(VideoPlayerFragment.KEY_EXCLUDE_IDS, excludeIds);
        }
        activity.startActivityForResult(intent, VideoPlayerActivity.REQUEST_CODE);
    }

    /**
     * Plays a live channel full screen.
     */
    public static void liveVideo(Activity activity, Post post) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra(VideoPlayerFragment.KEY_ARTICLE, post);
        // Only the article, the live flag and full screen go along; no playlist index, time, play
        // state or preroll flag is sent here.
        intent.putExtra(VideoPlayerFragment.KEY_FROM_LIVE, true);
        intent.putExtra(VideoPlayerFragment.KEY_IS_FULLSCREEN, true);
        activity.startActivityForResult(intent, VideoPlayerActivity.REQUEST_CODE);
    }

    public static void showCategory(Context context, Topic topic) {
        Intent intent = new Intent(context, CategoryActivity.class);
        intent.putExtra(CategoryActivity.TOPIC_ITEM, topic);
        start(context, intent);
    }

    public static void collectionPage(Context context, Post post) {
        Intent intent = new Intent(context, CollectionActivity.class);
        intent.putExtra(CollectionActivity.COLLECTION_ITEM, post);
        start(context, intent);
    }

    public static void showTagPosts(Context context, String tag) {
        // The four related-news openers share RelatedNewsActivity and differ only in which key
        // carries the filter: tag, topic, segment or location.
        start(context, new Intent(context, RelatedNewsActivity.class).putExtra(RelatedNewsFragment.KEY_TAG, tag));
    }

    public static void showTopicPosts(Context context, String topic) {
        start(context, new Intent(context, RelatedNewsActivity.class).putExtra(RelatedNewsFragment.KEY_TOPIC, topic));
    }

    public static void showSegmentPosts(Context context, PostSegment segment) {
        start(context, new Intent(context, RelatedNewsActivity.class).putExtra(RelatedNewsFragment.KEY_SEGMENT, segment));
    }

    public static void showLocationPosts(Context context, String location) {
        start(context, new Intent(context, RelatedNewsActivity.class).putExtra(RelatedNewsFragment.KEY_LOCATION, location));
    }

    public static void showForecast(Context context, ForecastFull forecast, String zipcode) {
        Intent intent = new Intent(context, ForecastActivity.class);
        intent.putExtra(ForecastActivity.FORECAST_ITEM, forecast);
        intent.putExtra(ForecastActivity.FORECAST_ZIPCODE, zipcode);
        start(context, intent);
    }

    public static void showDopplerList(Context context, ArrayList<DopplerItem> dopplerItems, String title) {
        // Doppler maps and webcams share one list screen; the content type tells it which kind the
        // list holds.
        weatherList(context, WeatherListActivity.CONTENT_TYPE_DOPPLER, dopplerItems, title);
    }

    public static void showWebcamList(Context context, ArrayList<WeatherPost> webcams, String title) {
        weatherList(context, WeatherListActivity.CONTENT_TYPE_WEBCAMS, webcams, title);
    }

    /**
     * The items must be Parcelable to travel as an array list extra; the same keys of
     * WeatherListActivity are reused by the item viewer below.
     */
    private static void weatherList(Context context, String contentType, ArrayList<? extends android.os.Parcelable> items,
                                    String title) {
        Intent intent = new Intent(context, WeatherListActivity.class);
        intent.putExtra(WeatherListActivity.WEATHER_CONTENT_TYPE, contentType);
        intent.putParcelableArrayListExtra(WeatherListActivity.WEATHER_CONTENT_LIST, items);
        intent.putExtra(WeatherListActivity.WEATHER_CONTENT_TITLE, title);
        start(context, intent);
    }

    public static void openDopplerItems(Activity activity, ArrayList<DopplerItem> dopplerItems, String title, int index) {
        weatherListItems(activity, WeatherListActivity.CONTENT_TYPE_DOPPLER, dopplerItems, title, index);
    }

    public static void openWebcamItems(Activity activity, ArrayList<WeatherPost> webcams, String title, int index) {
        weatherListItems(activity, WeatherListActivity.CONTENT_TYPE_WEBCAMS, webcams, title, index);
    }

    /**
     * The item viewer hands the item it ends on back to the list (WeatherListActivity.REQUEST_CODE).
     */
    private static void weatherListItems(Activity activity, String contentType,
                                         ArrayList<? extends android.os.Parcelable> items, String title, int index) {
        Intent intent = new Intent(activity, WeatherListItemActivity.class);
        intent.putExtra(WeatherListActivity.WEATHER_CONTENT_TYPE, contentType);
        intent.putParcelableArrayListExtra(WeatherListActivity.WEATHER_CONTENT_LIST, items);
        intent.putExtra(WeatherListActivity.WEATHER_CONTENT_TITLE, title);
        // index is the position in items the viewer opens on, for example 2 for the third webcam.
        intent.putExtra(WeatherListActivity.WEATHER_CONTENT_INDEX, index);
        activity.startActivityForResult(intent, WeatherListActivity.REQUEST_CODE);
    }

    public static void weatherSettings(Context context, ArrayList<DopplerItem> dopplerItems, ArrayList<WeatherPost> webcams) {
        Intent intent = new Intent(context, WeatherSettingsActivity.class);
        intent.putParcelableArrayListExtra(WeatherSettingsFragment.KEY_DOPPLER_LIST, dopplerItems);
        intent.putParcelableArrayListExtra(WeatherSettingsFragment.KEY_WEBCAMS_LIST, webcams);
        start(context, intent);
    }

    public static void addLocation(Context context) {
        start(context, new Intent(context, LocationSearchActivity.class));
    }

    public static void addFavoriteDoppler(Context context, ArrayList<DopplerItem> dopplerItems) {
        Intent intent = new Intent(context, FavoriteActivity.class);
        // KEY_PAGE picks the doppler or webcam page of the one favorites screen, and the list goes
        // under the same key the weather settings screen uses.
        intent.putExtra(FavoriteActivity.KEY_PAGE, FavoriteActivity.PAGE_DOPPLER);
        intent.putParcelableArrayListExtra(WeatherSettingsFragment.KEY_DOPPLER_LIST, dopplerItems);
        start(context, intent);
    }

    public static void addFavoriteWebcam(Context context, ArrayList<WeatherPost> webcams) {
        Intent intent = new Intent(context, FavoriteActivity.class);
        intent.putExtra(FavoriteActivity.KEY_PAGE, FavoriteActivity.PAGE_WEBCAM);
        intent.putParcelableArrayListExtra(WeatherSettingsFragment.KEY_WEBCAMS_LIST, webcams);
        start(context, intent);
    }

    /**
     * page is one of SettingsSubpageActivity's PAGE_ values; its title goes along.
     */
    public static void settingsPage(Context context, String page) {
        Intent intent = new Intent(context, SettingsSubpageActivity.class);
        intent.putExtra(SettingsSubpageActivity.KEY_PAGE, page);
        int title;
        // A switch on a String throws NullPointerException when page is null; any value other than
        // the two matched, the advanced page included, gets the advanced settings title.
        switch (page) {
            case SettingsSubpageActivity.PAGE_NOTIFICATIONS:
                title = R.string.title_notification;
                break;
            case SettingsSubpageActivity.PAGE_PERSONALIZATION:
                title = R.string.title_personalization;
                break;
            default:
                title = R.string.title_advanced_settings;
                break;
        }
        // The title is resolved here with the caller's context, so the subpage gets a ready string
        // rather than a resource id.
        intent.putExtra(SettingsSubpageActivity.KEY_TITLE, context.getString(title));
        start(context, intent);
    }

    /**
     * The live-module (epoch) tester of debug builds.
     */
    public static void enterEpoch(Context context) {
        start(context, new Intent(context, LiveModuleTestActivity.class));
    }

    /**
     * A web page the app shows with its title; it opens in the browser.
     */
    public static void webViewPage(Context context, String title, String url) {
        webSite(context, url);
    }

    public static void feedbackWebViewPage(Context context, String title, String url) {
        webSite(context, url);
    }

    public static void showTrafficMap(Context context) {
        // The traffic map is a web page whose address is a string resource.
        webSite(context, context.getString(R.string.link_traffic_map));
    }

    public static void webSite(Context context, String url) {
        // A null or empty address is ignored without opening anything.
        if (url == null || url.isEmpty()) {
            return;
        }
        // Uri.parse does not check the address; if no app handles its scheme, start logs the
        // ActivityNotFoundException and nothing opens.
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void sharePost(Context context, Post post) {
        // A null post shares nothing; otherwise its title is the subject and its URL the text.
        if (post == null) {
            return;
        }
        share(context, post.getTitle(), post.getPostUrl());
    }

    public static void shareApp(Context context) {
        // The shared link is built from this app's package name, so it points at the store listing
        // of whichever build is running.
        share(context, context.getString(R.string.app_name),
                "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    public static void shareForecast(Context context, String locationName, String zipcode) {
        // Uri.encode escapes the zipcode for the query, so for example a space becomes %20.
        share(context, locationName,
                context.getString(R.string.https_link_domain) + "/weather?zipcode=" + Uri.encode(zipcode));
    }

    public static void shareImage(Context context, String caption, String url, Uri imageUri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, caption);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // The read grant is added only when an image is attached, so the receiving app may read
        // that content URI; without an image only caption and link are sent.
        if (imageUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        start(context, Intent.createChooser(intent, context.getString(R.string.label_share)));
    }

    private static void share(Context context, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser shows the app picker every time instead of letting a default share target
        // take over.
        start(context, Intent.createChooser(intent, context.getString(R.string.label_share)));
    }

    public static void sendEmail(Context context, String email, String subject, String message) {
        // A null address gives a bare mailto: with no recipient; SENDTO with a mailto URI limits
        // the choice to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (email == null ? "" : email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        start(context, intent);
    }

    public static void toAppStore(Context context) {
        // Opens the store app's page for this package; with no store app installed, start only
        // logs the failure.
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    public static void openAppSettings(Context context) {
        // The package URI built from this app's name tells the system which app's detail screen to
        // show.
        start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }

    public static void locationSettings(Context context) {
        start(context, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context, such as the application, needs a new
        // task; an Activity can stack the screen on its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "No activity for " + intent, e);
        }
    }
}
