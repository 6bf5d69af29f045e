/*
 * Enumerates named endpoints, each paired with a fixed string that it exposes as value through
 * ValueHolder. Code that works with ValueHolder sees only that string, so the string and not the
 * constant name is what other code can match on.
 */
package com.evtetec.abcnews.application.configuration.endpoint

import com.evtetec.dtci.cuento.configuration.endpoint.ValueHolder

/**
 * Declaration order sets each constant's ordinal and the order of entries, so inserting or
 * reordering constants changes both; the value strings here are all distinct.
 */
enum class EndpointType(override val value: String) : ValueHolder {
    FETCH_CARD_FEED_V2("fetchCardFeedV2"),
    FETCH_MY_NEWS_FEED("fetchMyNewsFeed"),
    FETCH_WATCH_FEED_V2("fetchWatchFeedV2"),
    FETCH_LISTEN_CARD_FEED("fetchListenCardFeed"),
    FETCH_ARTICLE("fetchArticle"),
    FETCH_ARTICLE_LAYOUT("fetchArticleLayout"),
    FETCH_UP_NEXT("fetchUpNext"),
    FETCH_VIDEO_EXTENDED_LAYOUT("fetchVideoExtendedLayout"),
    FETCH_VIDEO_MEDIA("fetchVideoMedia"),
    VIDEO_PLAYBACK("videoPlayback"),
    PODCAST_PLAYBACK("podcastPlayback"),
    FETCH_SEARCH("fetchSearch"),
    FETCH_BROWSE("fetchBrowse"),
    FETCH_TOPIC("fetchTopic"),
    FETCH_DEEPLINK("fetchDeeplink"),
    FETCH_RECOMMENDED_FOLLOWS("fetchRecommendedFollows"),
    SAVE_FOLLOWS("saveFollows"),
    DELETE_FOLLOW("deleteFollow"),
    FETCH_ALL_FOLLOW("fetchAllFollow"),
    SAVE_PREFERENCES("savePreferences"),
    DELETE_PREFERENCE("deletePreference"),
    FETCH_PREFERENCES("fetchPreferences"),
    SAVE_PROGRESS("saveProgress"),
    DELETE_PROGRESS("deleteProgress"),
    FETCH_ALL_PROGRESS("fetchAllProgress"),
    FETCH_GALLERY("fetchGallery"),
    FETCH_PHOTO("fetchPhoto"),
    FETCH_AUDIO_MEDIA("fetchAudioMedia"),
    FETCH_PODCAST_LAYOUT("fetchPodcastLayout"),
    FETCH_PODCAST_SHOW("fetchPodcastShow"),
    FETCH_TOPIC_LAYOUT("fetchTopicLayout"),
    FETCH_PODCAST("fetchPodcast"),
    FETCH_SHOW("fetchShow"),
    FETCH_BLOG("fetchBlog"),
    FETCH_BLOG_ENTRY("fetchBlogEntry"),
    FETCH_BLOG_LAYOUT("fetchBlogLayout"),
    FETCH_SHOW_ENTITY("fetchShowEntity"),
    MANAGE_INTERESTS("manageInterests"),
    FASTCAST_PROFILE("fastcastProfile"),
    FASTCAST_WEB_SOCKET_LOAD_BALANCER("fastcastWebSocketLoadBalancer"),
    FETCH_WEATHER_FEED("fetchWeatherFeed"),
    /**
     * The value here is fetchLocationLookup, not a camel-case copy of the constant name, so a
     * lookup by name and a lookup by value give different strings.
     */
    FETCH_LOCATION_API("fetchLocationLookup"),
    FETCH_WEATHER_LOCATION("fetchWeatherLocation"),
    FETCH_VERSION_CHECK("fetchVersionCheck"),
    FETCH_FOLLOW_RACES("fetchFollowRaces");
}
