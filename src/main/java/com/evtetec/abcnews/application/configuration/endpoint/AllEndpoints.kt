package com.evtetec.abcnews.application.configuration.endpoint

import com.evtetec.dtci.cuento.configuration.endpoint.ContentEndpoint
import com.evtetec.dtci.cuento.configuration.endpoint.CardEndpoint
import com.evtetec.dtci.cuento.configuration.endpoint.CommonEndpoint
import com.evtetec.dtci.cuento.configuration.endpoint.RefreshEndpoint
import com.evtetec.dtci.cuento.configuration.endpoint.EndpointApi

/** Combines all endpoints used by the app **/
interface AllEndpoints :
    EndpointApi,
    LayoutEndpoint,
    WatchFeedEndpoint,
    ArticleEndpoint,
    AudioMediaEndpoint,
    BrowseEndpoint,
    SearchEndpoint,
    VideoEndpoint,
    VideoMediaEndpoint,
    PlaybackEndpoint,
    Endpoint2,
    TopicEndpoint,
    DeeplinkEndpoint,
    CardEndpoint,
    RefreshEndpoint,
    CommonEndpoint,
    ArticleEndpoint2,
    PodcastEndpoint,
    GalleryEndpoint,
    TopicLayoutEndpoint,
    BlogEndpoint,
    ArticleLayoutEndpoint,
    SearchEndpoint2,
    ConfigEndpoint,
    ShowEndpoint,
    ShowEntityEndpoint,
    ShowEndpoint2,
    WeatherFeedEndpoint,
    TopicEndpoint2,
    FeedEndpoint,
    VersionCheckEndpoint,
    HomeEndpoint,
    ContentEndpoint
