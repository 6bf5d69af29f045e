/*
 * Declares every page-state update and tracking call that screens use, so they do not depend on
 * AbcAnalytics directly. AdobeAnalyticsHelper implements it by storing page state in a cache and
 * then reporting.
 */
package com.soldedor.android.analytics;

import com.soldedor.android.models.post.Post;
import com.soldedor.android.models.weather.DopplerItem;
import com.soldedor.android.models.weather.WeatherPost;
import com.soldedor.android.views.postsCards.PostsAdapter;
import com.soldedor.android.views.weatherCards.WeatherAdapter;

/**
 * Interface for the analytics wrapper.
 */

public interface AnalyticsHelper {
    /**
     * Sets first-level page state from a site section alone. Call this before the first-level
     * trackPageState.
     */
    void updateFirstLevelData(String siteSection);

    void updateFirstLevelData(String siteSection, String contentType, String pageViewType);

    /**
     * Sets second-level content type and view type. bothSiteSectionAndName chooses the page-name
     * format.
     */
    void updateSecondLevelData(String contentType, String pageViewType, String pageName, boolean bothSiteSectionAndName);

    void updateSecondLevelData(String contentType, String pageViewType, long id);

    /**
     * True reports the first-level page data, false reports the second-level page data.
     */
    void trackPageState(boolean firstLevelPage);

    void trackPageState(String contentType, String pageViewType);

    void trackPageState(String url, String appName, boolean mobile);

    /**
     * Starts a timed in-focus action for a card. A matching trackInFocusTimedActionEnd call closes
     * it.
     */
    void trackInFocusTimedActionStart(PostsAdapter adapter, int listIndex, boolean hasReadMore);

    void trackInFocusTimedActionStart(PostsAdapter adapter, int listIndex, Post post);

    void trackInFocusTimedActionStart(WeatherAdapter weatherAdapter, int listIndex, String text);

    void trackInFocusTimedActionStart(DopplerItem dopplerItem);

    void trackInFocusTimedActionStart(WeatherPost weatherPost);

    void trackInFocusTimedActionEnd();

    void trackCardViewTimedActionStart(Post post, boolean readMore, int listIndex, String className, String collectionId, boolean liveStreamCard);

    void trackCardViewTimedActionStart(String cardId);

    /**
     * Closes the timed action that either card-view start method began.
     */
    void trackCardViewTimedActionEnd();

    void trackShareAction(String appName, String postId, String postTitle);

    void trackFavoriteAction(String swid, String postTitle, boolean favouriteExplore);

    void trackLinkAction(String articleTitle, String linkTitle);

    void trackLinkAction(String articleTitle, String linkType, boolean likeCollapsed, String linkTitle, String linkUrl);

    void trackHoodLineAction(Post post);

    void trackSwipeAction(Post post, int count);

    void trackImageAction(Post post, long imgIndex);

    void trackLiveVideoAction(Post post);

    void trackLiveVideoAction(Post post, String action, boolean liveVideo);

    void trackBroadcastAction();

    void trackBroadcastAction(boolean intro);

    void trackLiveVideoState(String videoActionName, boolean videoIsPlaying);

    void trackViewScheduleAction();

    void trackBroadcastReminder(boolean isBroadcast, String tvAiringName);

    void trackWatchLiveButton(boolean isBroadcast, String tvAiringName);

    void trackManageNotificationAction(String switchState, String switchName);

    void trackAppInFoAction(String appName);
}
