/*
 * Declares the endpoint accessors that a configuration component exposes, plus a factory that
 * builds it from the debug environment settings, an AssetManager, Moshi and the network-call
 * scheduler. Each property's name does not match its type's name, so go by the declared type:
 * subscriptionEndpoint is an ArticleEndpoint2, and episodeEndpoint is a VersionCheckEndpoint. The
 * modules in this package read single properties from it and hand them to repositories. None of
 * them reads the component in bulk.
 */
package com.evtetec.abcnews.application.injection.service

import android.content.res.AssetManager
import com.evtetec.abcnews.application.configuration.endpoint.AudioMediaEndpoint
import com.evtetec.abcnews.application.configuration.endpoint.ArticleEndpoint
import com.evtetec.abcnews.application.configuration.endpoint.ArticleEndpoint2
import com.evtetec.abcnews.application.configuration.endpoint.ArticleLayoutEndpoint
import com.evtetec.abcnews.application.configuration.endpoint.BlogEndpoint
import com.evtetec.abcnews.application.configuration.endpoint.BrowseEndpoint
import com.evtetec.abcnews.application.configuration.endpoint.ConfigEndpoint
import com.evtetec.abcnews.application.configuration.endpoint.DeeplinkEndpoint
import com.evtetec.abcnews.application.configuration.endpoint.Endpoint2
import com.evtetec.abcnews.application.configuration.endpoint.FeedEndpoint
import com.evtetec.abcnews.application.configuration.endpoint.GalleryEndpoint
import com.evtetec.abcnews.application.configuration.endpoint.HomeEndpoint
import com.evtetec.abcnews.application.configuration.endpoint.LayoutEndpoint
import com.evtetec.abcnews.application.configuration.endpoint.PlaybackEndpoint
import com.evtetec.abcnews.application.configuration.endpoint.PodcastEndpoint
import com.evtetec.abcnews.application.configuration.endpoint.SearchEndpoint
import com.evtetec.abcnews.application.configuration.endpoint.SearchEndpoint2
import com.evtetec.abcnews.application.configuration.endpoint.ShowEndpoint
import com.evtetec.abcnews.application.configuration.endpoint.ShowEndpoint2
import com.evtetec.abcnews.application.configuration.endpoint.ShowEntityEndpoint
import com.evtetec.abcnews.application.configuration.endpoint.TopicEndpoint
import com.evtetec.abcnews.application.configuration.endpoint.TopicEndpoint2
import com.evtetec.abcnews.application.configuration.endpoint.TopicLayoutEndpoint
import com.evtetec.abcnews.application.configuration.endpoint.VersionCheckEndpoint
import com.evtetec.abcnews.application.configuration.endpoint.VideoEndpoint
import com.evtetec.abcnews.application.configuration.endpoint.VideoMediaEndpoint
import com.evtetec.abcnews.application.configuration.endpoint.WatchFeedEndpoint
import com.evtetec.abcnews.application.configuration.endpoint.WeatherFeedEndpoint
import com.evtetec.dtci.cuento.configuration.endpoint.CardEndpoint
import com.evtetec.dtci.cuento.configuration.endpoint.CardFeedApi
import com.evtetec.dtci.cuento.configuration.endpoint.CommonEndpoint
import com.evtetec.dtci.cuento.configuration.endpoint.ContentEndpoint
import com.evtetec.dtci.cuento.configuration.endpoint.FeatureConfigurationApi
import com.evtetec.dtci.cuento.configuration.endpoint.RefreshEndpoint
import com.evtetec.dtci.cuento.configuration.endpoint.SessionEndpoint
import com.evtetec.settings.data.DebugEnvironmentSettings
import com.squareup.moshi.Moshi
import io.reactivex.Scheduler

interface ConfigurationComponent {
    val analyticsEndpoint: ArticleEndpoint

    /**
     * GalleryRepositoryModule calls fetchArticle(id) on this endpoint and passes the string it
     * emits to ImageGalleryApi.fetchGallery. Changing the type or its result changes how every
     * gallery is fetched.
     */
    val subscriptionEndpoint: ArticleEndpoint2

    val adEndpoint: ArticleLayoutEndpoint

    val galleryEndpoint: VideoMediaEndpoint

    val searchEndpoint: ShowEndpoint

    val settingsEndpoint: TopicLayoutEndpoint

    /**
     * UpdateModule hands this endpoint to AppUpdateRepository, together with the app's versionId.
     */
    val episodeEndpoint: VersionCheckEndpoint

    val headlinesEndpoint: DeeplinkEndpoint

    val topicEndpoint: GalleryEndpoint

    val cuentoConfigEndpoint: CardEndpoint

    val cuentoFeedEndpoint: FeatureConfigurationApi

    val cuentoAuthEndpoint: CardFeedApi

    /**
     * IdentityModule passes this endpoint to TokenSessionRepository as its endpointRepository.
     */
    val cuentoMetadataEndpoint: SessionEndpoint

    /**
     * FollowingModule passes this same endpoint both to RemoteFollowRepository and to the
     * FollowRecommendedRepository nested inside it.
     */
    val cuentoGatewayEndpoint: ContentEndpoint

    val cuentoSearchEndpoint: RefreshEndpoint

    val purchaseEndpoint: ConfigEndpoint

    val podcastEndpoint: SearchEndpoint

    val weatherEndpoint: PlaybackEndpoint

    val mediaEndpoint: BrowseEndpoint

    val authEndpoint: PodcastEndpoint

    val appConfigEndpoint: WatchFeedEndpoint

    val debugEndpoint: WeatherFeedEndpoint

    val localEndpoint: ShowEntityEndpoint

    val storyEndpoint: FeedEndpoint

    val liveEndpoint: Endpoint2

    val videoEndpoint: SearchEndpoint2

    val oneIdEndpoint: VideoEndpoint

    val sportsEndpoint: BlogEndpoint

    val feedEndpoint: LayoutEndpoint

    val notificationEndpoint: TopicEndpoint

    val followEndpoint: HomeEndpoint

    val profileEndpoint: ShowEndpoint2

    val legalEndpoint: TopicEndpoint2

    val consentEndpoint: AudioMediaEndpoint

    /**
     * The follow-races screen reads its layout url from here.
     */
    val commonEndpoint: CommonEndpoint

    /**
     * As a fun interface, it can be implemented by a lambda. Its four inputs are the same ones
     * that EnvironmentConfigurationModule uses to build a ConfigurationLoader.
     */
    fun interface ConfigurationComponentFactory{
        fun createComponent(environmentSettingsRepository: DebugEnvironmentSettings, assetManager: AssetManager, moshi: Moshi, networkCallScheduler: Scheduler): ConfigurationComponent
    }
}
