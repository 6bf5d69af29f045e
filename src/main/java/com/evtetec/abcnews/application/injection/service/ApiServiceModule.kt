/*
 * Dagger module that turns the content RetrofitClient into typed API interfaces and builds the
 * layout sources, loaders and repositories on top of them. The sources take endpoints from
 * ConfigurationComponent and an API, and many also take the feature-name list from
 * provideFeatureList, which blocks on each setting every time it is requested. No method is
 * scoped, so every request makes a new object.
 */
package com.evtetec.abcnews.application.injection.service

import com.evtetec.abcnews.application.componentfeed.repository.EntityLayoutRepository
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.blog.layout.BlogLayoutRepository2
import com.evtetec.abcnews.entity.layout.ArticleLayoutSource
import com.evtetec.abcnews.entity.layout.EntityLayoutLoader
import com.evtetec.abcnews.entity.layout.LayoutSource
import com.evtetec.abcnews.entity.layout.PodcastLayoutSource
import com.evtetec.abcnews.entity.layout.TopicLayoutSource
import com.evtetec.abcnews.entity.shows.api.unison.ShowEntityApi
import com.evtetec.abcnews.extendedplayer.layout.ExtendedPlayerLayoutLoader
import com.evtetec.abcnews.races.layout.FollowRacesViewModel
import com.evtetec.abcnews.unison.api.WeatherLocationMapper
import com.evtetec.abcnews.viewmore.layout.ViewMoreLayoutSource
import com.evtetec.api.unison.ExtendedPlayerApi
import com.evtetec.api.unison.LocationApi
import com.evtetec.api.unison.LocationLookupApi
import com.evtetec.api.unison.WeatherForecastApi
import com.evtetec.api.unison.entity.blog.BlogEntityApi
import com.evtetec.api.unison.entity.blog.BlogEntryEntityApi
import com.evtetec.api.unison.entity.layout.EntityLayoutApi
import com.evtetec.api.unison.entity.podcast.PodcastShowApi
import com.evtetec.api.unison.entity.topic.TopicEntityApi
import com.evtetec.net.RetrofitClient
import dagger.Module
import dagger.Provides

/**
 * Builds the unison content APIs from the content client.
 */
@Module
class ApiServiceModule {

    /**
     * retrofitClient.create is called again for each request of LocationApi, and the same holds
     * for every API below.
     */
    @Provides
    fun provideLocationApi(retrofitClient: RetrofitClient): LocationApi =
        retrofitClient.create(LocationApi::class.java)

    @Provides
    fun provideLocationLookupApi(retrofitClient: RetrofitClient): LocationLookupApi =
        retrofitClient.create(LocationLookupApi::class.java)

    @Provides
    fun provideWeatherForecastApi(retrofitClient: RetrofitClient): WeatherForecastApi =
        retrofitClient.create(WeatherForecastApi::class.java)

    /**
     * It has no dependencies, and each request gets a new mapper.
     */
    @Provides
    fun provideWeatherLocationMapper(): WeatherLocationMapper = WeatherLocationMapper()

    @Provides
    fun provideEntityLayoutApi(retrofitClient: RetrofitClient): EntityLayoutApi =
        retrofitClient.create(EntityLayoutApi::class.java)

    @Provides
    fun provideShowEntityApi(retrofitClient: RetrofitClient): ShowEntityApi =
        retrofitClient.create(ShowEntityApi::class.java)

    @Provides
    fun createTopicEntityApi(retrofitClient: RetrofitClient): TopicEntityApi =
        retrofitClient.create(TopicEntityApi::class.java)

    @Provides
    fun providePodcastShowApi(retrofitClient: RetrofitClient): PodcastShowApi =
        retrofitClient.create(PodcastShowApi::class.java)

    @Provides
    fun provideExtendedPlayerApi(retrofitClient: RetrofitClient): ExtendedPlayerApi =
        retrofitClient.create(ExtendedPlayerApi::class.java)

    @Provides
    fun provideBlogEntityApi(retrofitClient: RetrofitClient): BlogEntityApi =
        retrofitClient.create(BlogEntityApi::class.java)

    @Provides
    fun provideBlogEntryEntityApi(retrofitClient: RetrofitClient): BlogEntryEntityApi =
        retrofitClient.create(BlogEntryEntityApi::class.java)

    /**
     * The features sent with each entity layout request: the names of the development features
     * that shape a layout and are switched on.
     */
    @Provides
    fun provideFeatureList(service: ServiceSubcomponent): List<String> =
        service.developmentFeatureSettings().let { settings ->
            listOf(
                "nativeElectionWidgets" to settings.nativeElectionWidgets,
                "immersiveStoryTelling" to settings.immersiveStoryTelling,
                "inlineAmbient" to settings.inlineAmbient,
            ).filter { (_, enabled) -> enabled.blockingGet() }.map { (name, _) -> name }
        }

    /**
     * features is the unqualified List<String>: with only inlineAmbient switched on it is
     * [inlineAmbient], and any other unqualified List<String> binding in this graph would clash
     * with it.
     */
    @Provides
    fun provideEntityLayout(configuration: ConfigurationComponent, api: EntityLayoutApi, features: List<String>): LayoutSource =
        LayoutSource(configuration.videoEndpoint, api, features)

    /**
     * No feature list is passed; the arguments go in the order profile endpoint, local endpoint,
     * show API, layout API.
     */
    @Provides
    fun provideEntityLayoutLoader(configuration: ConfigurationComponent, api: EntityLayoutApi, showEntityApi: ShowEntityApi): EntityLayoutLoader =
        EntityLayoutLoader(configuration.profileEndpoint, configuration.localEndpoint, showEntityApi, api)

    /**
     * The article source gets the ad endpoint, the layout API and the same feature list as the
     * other layout sources.
     */
    @Provides
    fun provideLayoutEntity(configuration: ConfigurationComponent, api: EntityLayoutApi, features: List<String>): ArticleLayoutSource =
        ArticleLayoutSource(configuration.adEndpoint, api, features)

    /**
     * The constructor takes the layout API before the topic API, the reverse of this method's
     * parameter order.
     */
    @Provides
    fun provideTopicLayout(configuration: ConfigurationComponent, topicApi: TopicEntityApi, layoutApi: EntityLayoutApi, features: List<String>): TopicLayoutSource =
        TopicLayoutSource(configuration.settingsEndpoint, configuration.notificationEndpoint, layoutApi, topicApi, features)

    /**
     * Podcast layouts get two endpoints and two APIs but no feature list.
     */
    @Provides
    fun providePodcastLayoutSource(configuration: ConfigurationComponent, podcastShowApi: PodcastShowApi, api: EntityLayoutApi): PodcastLayoutSource =
        PodcastLayoutSource(configuration.authEndpoint, configuration.searchEndpoint, podcastShowApi, api)

    /**
     * It needs only the layout API, with no endpoint and no features.
     */
    @Provides
    fun provideViewMoreLayout(api: EntityLayoutApi): ViewMoreLayoutSource = ViewMoreLayoutSource(api)

    /**
     * It is built from one endpoint and the extended player API alone.
     */
    @Provides
    fun provideExtendedPlayerLayout(configuration: ConfigurationComponent, extendedPlayerApi: ExtendedPlayerApi): ExtendedPlayerLayoutLoader =
        ExtendedPlayerLayoutLoader(configuration.oneIdEndpoint, extendedPlayerApi)

    /**
     * The blog repository gets the sports endpoint, the layout API and the feature list.
     */
    @Provides
    fun provideBlogLayout(configuration: ConfigurationComponent, api: EntityLayoutApi, features: List<String>): BlogLayoutRepository2 =
        BlogLayoutRepository2(configuration.sportsEndpoint, api, features)

    /**
     * No endpoint is passed; the repository is built from the layout API and the feature list
     * only.
     */
    @Provides
    fun provideComponentFeedRepository(api: EntityLayoutApi, features: List<String>): EntityLayoutRepository =
        EntityLayoutRepository(api, features)

    /**
     * FollowRacesViewModel is constructed directly and unscoped, so each injection site gets its
     * own instance.
     */
    @Provides
    fun provideRacesLayout(configuration: ConfigurationComponent, api: EntityLayoutApi): FollowRacesViewModel =
        FollowRacesViewModel(configuration.commonEndpoint, api)
}
