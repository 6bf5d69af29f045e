/*
 * Records where the user is in the app and forwards user actions to the static AbcAnalytics
 * reporting calls. Update methods write the site section and the first-level and second-level
 * content type, page view type and page name into a shared analytics cache. The tracking methods
 * read those values back and send them along with the user id. Because of this, a screen must call
 * an update method before it tracks anything, or its events carry the previous screen's page data.
 * The Context is only used in the constructor to look up the preferences and the authenticator,
 * and a single instance is kept.
 */
package com.soldedor.android.analytics;

import android.content.Context;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.authentication.Authenticator;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.models.weather.DopplerItem;
import com.soldedor.android.models.weather.WeatherPost;
import com.soldedor.android.utils.StringUtils;
import com.soldedor.android.views.postsCards.PostsAdapter;
import com.soldedor.android.views.weatherCards.WeatherAdapter;

import java.util.HashMap;

public class AdobeAnalyticsHelper implements AnalyticsHelper {
    /**
     * Page state that lasts between calls: the update methods write to this cache and the track
     * methods read from it. It comes from the application, not from this class.
     */
    private final AbcAnalyticsCache abcAnalyticsCache;
    private final Authenticator authenticator;
    private final AppPreferences appPreferences;

    /**
     * Lazily created singleton. It is only set inside getInstance.
     */
    private static AdobeAnalyticsHelper instance;

    private AdobeAnalyticsHelper(Context context) {
        appPreferences = AppPreferences.getInstance(context);
        authenticator = Authenticator.Companion.getInstance(context, appPreferences);
        abcAnalyticsCache = AbcApplication.getAnalyticsCache();
    }

    /**
     * Only the first call builds the helper from its context. Later calls return the same instance
     * and ignore the context they pass.
     */
    public static AdobeAnalyticsHelper getInstance(Context context) {
        if (instance == null)
            instance = new AdobeAnalyticsHelper(context);
        return instance;
    }

    /**
     * Collects the user id, the video autoplay and video preference settings, the login state and
     * the latest personalization, and hands them to AbcAnalytics, which builds the map.
     */
    public HashMap<String, Object> getCustomLifeCycleData() {
        return AbcAnalytics.getCustomLifeCycleData(authenticator.getUserId(),
                appPreferences.getVideoAutoPlay(), appPreferences.getVideoPreference(),
                authenticator.isLoggedIn(), appPreferences.getLatestPersonalization());
    }

    @Override
    public void updateFirstLevelData(String siteSection) {
        abcAnalyticsCache.setSiteSection(siteSection);
        abcAnalyticsCache.setFirstLevelContentType("index");
        abcAnalyticsCache.setFirstLevelPageViewType("in focus");
        abcAnalyticsCache.setFirstLevelPageName(String.format("%s/%s", siteSection, "index"));
    }

    @Override
    public void updateFirstLevelData(String siteSection, String contentType, String pageViewType) {
        abcAnalyticsCache.setSiteSection(siteSection);
        abcAnalyticsCache.setFirstLevelContentType(contentType);
        abcAnalyticsCache.setFirstLevelPageViewType(pageViewType);
        abcAnalyticsCache.setFirstLevelPageName(String.format("%s/%s", siteSection, contentType));
    }

    @Override
    public void updateSecondLevelData(String contentType, String pageViewType, String pageName, boolean bothSiteSectionAndName) {
        abcAnalyticsCache.setSecondLevelContentType(contentType);
        abcAnalyticsCache.setSecondLevelPageViewType(pageViewType);
        // A null or empty pageName still updates content type and view type, but it keeps whatever
        // second-level page name was set before.
        if (!StringUtils.isNullOrEmpty(pageName)) {
            if (bothSiteSectionAndName) {
                abcAnalyticsCache.setSecondLevelPageName(String.format("%s/%s",
                        abcAnalyticsCache.getSiteSection(), pageName));
            } else {
                abcAnalyticsCache.setSecondLevelPageName(String.format("%s/%s/%s",
                        abcAnalyticsCache.getSiteSection(), pageName, contentType));
            }
        }
    }

    @Override
    public void updateSecondLevelData(String contentType, String pageViewType, long id) {
        abcAnalyticsCache.setSecondLevelContentType(contentType);
        abcAnalyticsCache.setSecondLevelPageViewType(pageViewType);
        // explore pages keep their first two path segments
        String pageName = abcAnalyticsCache.getSecondLevelPageName();
        // Empty string means "not rebuilt from an explore path". The check further down uses it to
        // choose the fallback.
        String updatedName = "";
        if (pageName != null) {
            String[] split = pageName.split("/");
            // For example, the cached name "explore/local/index" (3 segments), with site section
            // "explore", contentType "story" and id 42, becomes "explore/local/story/42". A
            // 2-segment or 5-segment name falls through to the generic format.
            if (split[0].equals("explore") && "explore".equals(abcAnalyticsCache.getSiteSection()) &&
                    (split.length == 3 || split.length == 4)) {
                updatedName = String.format("%s/%s/%s/%s", split[0], split[1], contentType, id);
                abcAnalyticsCache.setSecondLevelPageName(updatedName);
            }
        }
        // Reached when there was no cached name or it did not match the explore pattern. Site
        // section "news", contentType "story" and id 42 give "news/story/42".
        if (StringUtils.isNullOrEmpty(updatedName)) {
            abcAnalyticsCache.setSecondLevelPageName(String.format("%s/%s/%s",
                    abcAnalyticsCache.getSiteSection(), contentType, id));
        }
    }

    @Override
    public void trackPageState(boolean trackFirstLevel) {
        if (trackFirstLevel) {
            AbcAnalytics.trackPageState(authenticator.getUserId(),
                    abcAnalyticsCache.getSiteSection(),
                    abcAnalyticsCache.getFirstLevelContentType(),
                    abcAnalyticsCache.getFirstLevelPageViewType(),
                    abcAnalyticsCache.getFirstLevelPageName());
        } else {
            AbcAnalytics.trackPageState(authenticator.getUserId(),
                    abcAnalyticsCache.getSiteSection(),
                    abcAnalyticsCache.getSecondLevelContentType(),
                    abcAnalyticsCache.getSecondLevelPageViewType(),
                    abcAnalyticsCache.getSecondLevelPageName());
        }
    }

    @Override
    public void trackPageState(String url, String title, boolean isMobile) {
        AbcAnalytics.trackPageState(authenticator.getUserId(),
                abcAnalyticsCache.getSiteSection(),
                abcAnalyticsCache.getSecondLevelContentType(),
                abcAnalyticsCache.getSecondLevelPageViewType(),
                abcAnalyticsCache.getSecondLevelPageName(),
                url, title, isMobile);
    }

    @Override
    public void trackPageState(String contentType, String pageViewType) {
        AbcAnalytics.trackPageState(authenticator.getUserId(),
                abcAnalyticsCache.getSiteSection(),
                contentType, pageViewType,
                String.format("%s/%s", abcAnalyticsCache.getSiteSection(), contentType));
    }

    /**
     * The read-more path uses first-level page data and passes the post index plus one. The other
     * path uses second-level data and also passes the post index plus one.
     */
    @Override
    public void trackInFocusTimedActionStart(PostsAdapter adapter, int listIndex, boolean hasReadMore) {
        // A list index that has no post or collection behind it reports nothing.
        Post post = adapter.getPostOrCollectionFromIndex(listIndex);
        if (post != null) {
            int postListIndex = adapter.getPostIndexFromListIndex(listIndex);
            if (hasReadMore) {
                AbcAnalytics.trackInFocusActionStart(authenticator.getUserId(),
                        abcAnalyticsCache.getSiteSection(),
                        abcAnalyticsCache.getFirstLevelContentType(),
                        abcAnalyticsCache.getFirstLevelPageViewType(),
                        abcAnalyticsCache.getFirstLevelPageName(),
                        post, postListIndex + 1);
            } else {
                AbcAnalytics.trackInFocusActionStart(authenticator.getUserId(),
                        abcAnalyticsCache.getSiteSection(),
                        abcAnalyticsCache.getSecondLevelContentType(),
                        abcAnalyticsCache.getSecondLevelPageViewType(),
                        abcAnalyticsCache.getSecondLevelPageName(),
                        post, postListIndex + 1);
            }
        }
    }

    @Override
    public void trackInFocusTimedActionStart(PostsAdapter adapter, int listIndex, Post post) {
        Post cardPost = adapter.getPostOrCollectionFromIndex(listIndex);
        if (cardPost != null && post != null) {
            int cardPosition = adapter.getPostIndexFromListIndex(listIndex);
            AbcAnalytics.trackCollectionInFocusActionStart(authenticator.getUserId(),
                    abcAnalyticsCache.getSiteSection(),
                    abcAnalyticsCache.getSecondLevelContentType(),
                    abcAnalyticsCache.getSecondLevelPageViewType(),
                    abcAnalyticsCache.getSecondLevelPageName(),
                    cardPost, post.getTitle(), cardPosition + 1);
        }
    }

    @Override
    public void trackInFocusTimedActionStart(WeatherAdapter adapter, int listIndex, String text) {
        // The view-type checks run before the listIndex == 2 check, so a forecast, doppler or
        // webcam card at index 2 is reported by its type. The numbers 1, 3 and 4 passed below are
        // fixed positions, not computed from listIndex.
        int postType = adapter.getItemViewType(listIndex);
        if (postType == WeatherAdapter.FORECAST_VIEW_TYPE) {
            if (text != null) {
                // A forecast card with null text reports nothing.
                AbcAnalytics.trackHeadlineInFocusActionStart(authenticator.getUserId(),
                        abcAnalyticsCache.getSiteSection(),
                        abcAnalyticsCache.getFirstLevelContentType(),
                        abcAnalyticsCache.getFirstLevelPageViewType(),
                        abcAnalyticsCache.getFirstLevelPageName(),
                        text, 1);
            }
        } else if (postType == WeatherAdapter.DOPPLER_VIEW_TYPE) {
            // Doppler and the index-2 case both read from the adapter's weather content, so they
            // report nothing until that content is loaded.
            if (adapter.getWeatherContent() == null)
                return;

            AbcAnalytics.trackHeadlineInFocusActionStart(authenticator.getUserId(),
                    abcAnalyticsCache.getSiteSection(),
                    abcAnalyticsCache.getFirstLevelContentType(),
                    abcAnalyticsCache.getFirstLevelPageViewType(),
                    abcAnalyticsCache.getFirstLevelPageName(),
                    adapter.getWeatherContent().getHeadline(), 3);
        } else if (postType == WeatherAdapter.WEBCAM_VIEW_TYPE) {
            AbcAnalytics.trackHeadlineInFocusActionStart(authenticator.getUserId(),
                    abcAnalyticsCache.getSiteSection(),
                    abcAnalyticsCache.getFirstLevelContentType(),
                    abcAnalyticsCache.getFirstLevelPageViewType(),
                    abcAnalyticsCache.getFirstLevelPageName(),
                    "Live Web Cams", 4);
        } else if (listIndex == 2) {
            if (adapter.getWeatherContent() == null)
                return;

            AbcAnalytics.trackInFocusActionStart(authenticator.getUserId(),
                    abcAnalyticsCache.getSiteSection(),
                    abcAnalyticsCache.getFirstLevelContentType(),
                    abcAnalyticsCache.getFirstLevelPageViewType(),
                    abcAnalyticsCache.getFirstLevelPageName(),
                    adapter.getWeatherContent().getForecast(), 1);
        } else {
            // Converts the list index into a story position. With story index 0 and story start
            // index 3, postIndex is 1 and the reported position is 2.
            int postIndex = adapter.getStoryIndex(listIndex) +
                    adapter.getStoryStartIndex() - 2;
            AbcAnalytics.trackInFocusActionStart(authenticator.getUserId(),
                    abcAnalyticsCache.getSiteSection(),
                    abcAnalyticsCache.getFirstLevelContentType(),
                    abcAnalyticsCache.getFirstLevelPageViewType(),
                    abcAnalyticsCache.getFirstLevelPageName(),
                    adapter.getPostFromIndex(listIndex), postIndex + 1);
        }
    }

    @Override
    public void trackInFocusTimedActionStart(DopplerItem dopplerItem) {
        // This method and the WeatherPost overload send the authenticator's SWID instead of the
        // user id that the other tracking methods use. A null item reports nothing.
        if (dopplerItem != null) {
            AbcAnalytics.trackInFocus(
                    authenticator.getSWID(), abcAnalyticsCache.getSiteSection(),
                    abcAnalyticsCache.getSecondLevelContentType(), abcAnalyticsCache.getSecondLevelPageViewType(),
                    abcAnalyticsCache.getSecondLevelPageName(), dopplerItem);
        }
    }

    @Override
    public void trackInFocusTimedActionStart(WeatherPost weatherPost) {
        if (weatherPost != null) {
            AbcAnalytics.trackInFocus(authenticator.getSWID(),
                    abcAnalyticsCache.getSiteSection(), abcAnalyticsCache.getSecondLevelContentType(),
                    abcAnalyticsCache.getSecondLevelPageViewType(),
                    abcAnalyticsCache.getSecondLevelPageName(), weatherPost);
        }
    }

    @Override
    public void trackInFocusTimedActionEnd() {
        // Closes the timed in-focus action that any of the trackInFocusTimedActionStart overloads
        // began.
        AbcAnalytics.trackTimedActionEnd("event_in_focus_view");
    }

    @Override
    public void trackCardViewTimedActionStart(Post post, boolean readMore, int listIndex,
                                              String className, String collectionId, boolean liveStreamCard) {
        // A null post reports nothing. The remaining arguments are passed through unchanged, next
        // to the second-level page data.
        if (post != null) {
            AbcAnalytics.trackArticleOpenActionStart(authenticator.getUserId(),
                    abcAnalyticsCache.getSiteSection(), abcAnalyticsCache.getSecondLevelContentType(),
                    abcAnalyticsCache.getSecondLevelPageViewType(),
                    abcAnalyticsCache.getSecondLevelPageName(),
                    post, readMore, listIndex, className, collectionId, liveStreamCard);
        }
    }

    @Override
    public void trackCardViewTimedActionStart(String cardId) {
        if (cardId != null) {
            // A null cardId reports nothing.
            AbcAnalytics.trackCardOpenAcitonStart(authenticator.getUserId(),
                    abcAnalyticsCache.getSiteSection(), abcAnalyticsCache.getSecondLevelContentType(),
                    abcAnalyticsCache.getSecondLevelPageViewType(),
                    abcAnalyticsCache.getSecondLevelPageName(), cardId);
        }
    }

    @Override
    public void trackCardViewTimedActionEnd() {
        // Closes the timed card-view action that either trackCardViewTimedActionStart overload
        // began.
        AbcAnalytics.trackTimedActionEnd("event_card_view");
    }

    @Override
    public void trackShareAction(String appName, String postId, String postTitle) {
        AbcAnalytics.trackShare(authenticator.getUserId(),
                abcAnalyticsCache.getSiteSection(), appName, postId, postTitle);
    }

    @Override
    public void trackFavoriteAction(String swid, String postTitle, boolean favoriteExplore) {
        String location, pageName;
        // The settings case ignores favoriteExplore. For "explore" and "my news", a false
        // favoriteExplore falls through to the cached second-level name and content type. For
        // example, "explore" with true gives page "explore/index" and location "index".
        if ("settings".equals(abcAnalyticsCache.getSiteSection())) {
            pageName = "settings/manage my news";
            location = "settings";
        } else if ("explore".equals(abcAnalyticsCache.getSiteSection()) && favoriteExplore) {
            pageName = "explore/index";
            location = "index";
        } else if ("my news".equals(abcAnalyticsCache.getSiteSection()) && favoriteExplore) {
            pageName = "my news/settings";
            location = "settings";
        } else {
            pageName = abcAnalyticsCache.getSecondLevelPageName();
            location = abcAnalyticsCache.getSecondLevelContentType();
        }

        AbcAnalytics.trackFavorites(authenticator.getUserId(), abcAnalyticsCache.getSiteSection(), pageName, swid, postTitle, location);
    }

    @Override
    public void trackLinkAction(String articleTitle, String linkTitle) {
        AbcAnalytics.trackLink(authenticator.getUserId(),
                abcAnalyticsCache.getSiteSection(), articleTitle, linkTitle);
    }

    @Override
    public void trackLinkAction(String articleTitle, String linkType, boolean likeCollapsed,
                                String linkTitle, String linkUrl) {
        AbcAnalytics.trackLink(authenticator.getUserId(),
                abcAnalyticsCache.getSiteSection(), articleTitle, linkType, likeCollapsed, linkTitle, linkUrl);
    }

    @Override
    public void trackHoodLineAction(Post post) {
        AbcAnalytics.trackExternalHoodLine(authenticator.getUserId(), abcAnalyticsCache.getSiteSection(), post);
    }

    @Override
    public void trackSwipeAction(Post post, int count) {
        if (post != null) {
            // Uses first-level view type and page name, not second-level.
            AbcAnalytics.trackSwipe(authenticator.getUserId(),
                    abcAnalyticsCache.getSiteSection(), abcAnalyticsCache.getFirstLevelPageViewType(),
                    abcAnalyticsCache.getFirstLevelPageName(), post, count);
        }
    }

    @Override
    public void trackImageAction(Post post, long imgIndex) {
        if (post != null) {
            // A null post reports nothing. imgIndex is forwarded as is.
            AbcAnalytics.trackImage(authenticator.getUserId(), abcAnalyticsCache.getSiteSection(), post, imgIndex);
        }
    }

    @Override
    public void trackLiveVideoAction(Post post) {
        if (post != null) {
            // Only the post title is sent, with no site section or page data.
            AbcAnalytics.trackLiveVideoSwipe(authenticator.getUserId(), post.getTitle());
        }
    }

    @Override
    public void trackLiveVideoAction(Post post, String action, boolean like) {
        if (post != null) {
            AbcAnalytics.trackLiveVideoSwipe(authenticator.getUserId(), post.getTitle(), action, like);
        }
    }

    @Override
    public void trackBroadcastAction() {
        AbcAnalytics.trackBroadcastSwipe(authenticator.getUserId());
    }

    @Override
    public void trackBroadcastAction(boolean intro) {
        AbcAnalytics.trackBroadcastSwipe(authenticator.getUserId(), intro);
    }

    @Override
    public void trackLiveVideoState(String videoActionName, boolean videoIsPlaying) {
        AbcAnalytics.trackLiveVideoPage(authenticator.getUserId(), videoActionName, videoIsPlaying);
    }

    @Override
    public void trackViewScheduleAction() {
        AbcAnalytics.trackViewScheduleAction(authenticator.getUserId());
    }

    @Override
    public void trackBroadcastReminder(boolean isBroadcast, String broadcastName) {
        AbcAnalytics.trackBroadcastReminder(authenticator.getUserId(), isBroadcast, broadcastName);
    }

    @Override
    public void trackWatchLiveButton(boolean isBroadcast, String broadcastName) {
        AbcAnalytics.trackWatchLiveButton(authenticator.getUserId(), isBroadcast, broadcastName);
    }

    @Override
    public void trackManageNotificationAction(String switchState, String switchName) {
        AbcAnalytics.trackManageNotification(authenticator.getUserId(), abcAnalyticsCache.getSiteSection(), switchState, switchName);
    }

    @Override
    public void trackAppInFoAction(String appName) {
        // Reports a settings action named by appName under the current site section.
        AbcAnalytics.trackActionInSettings(authenticator.getUserId(), abcAnalyticsCache.getSiteSection(), appName);

    }
}
