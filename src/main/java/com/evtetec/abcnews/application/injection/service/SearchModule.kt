/*
 * Wires the search and browse data layer. Retrofit builds BrowseLandingApi, EntityApi and
 * SearchApi, and a SearchResponseMapper built from string and integer helpers is passed to the
 * feed, landing, search and entity repositories. Repositories that take a configuration endpoint
 * get different ones: media for the layout and landing repositories, podcast for search results
 * and notification for entities. No provider here is scoped, so Dagger calls it again for every
 * injection request.
 */
package com.evtetec.abcnews.application.injection.service

import dagger.Module
import dagger.Provides

import com.evtetec.abcnews.search.BrowseLandingFeedRepository
import com.evtetec.abcnews.search.BrowseLandingLayoutRepository
import com.evtetec.abcnews.search.BrowseLandingRepository
import com.evtetec.abcnews.search.EmptyEntityRepository
import com.evtetec.abcnews.search.EntityRepositoryImpl
import com.evtetec.abcnews.search.SearchRepositoryImpl
import com.evtetec.abcnews.search.SearchResponseMapper
import com.evtetec.api.unison.BrowseLandingApi
import com.evtetec.api.unison.EntityApi
import com.evtetec.api.unison.SearchApi
import com.evtetec.filterMenu.data.transformer.FilterItemTransformer
import com.evtetec.helper.app.IntegerResourceProvider
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.collection.ModelCollection
import com.evtetec.model.entity.CollectionItem
import com.evtetec.model.landing.LandingRepository
import com.evtetec.model.search.SearchRepository
import com.evtetec.net.RetrofitClient

@Suppress("unused")
@Module
internal class SearchModule {
    /**
     * Builds the feed repository from the API and the mapper alone, with no configuration
     * endpoint.
     */
    @Provides
    fun provideSearchRepository(
        browseLandingApi: BrowseLandingApi,
        dataMapper: SearchResponseMapper
    ): BrowseLandingFeedRepository =
        BrowseLandingFeedRepository(browseLandingApi, dataMapper)

    @Provides
    fun provideDataMapper(
        stringHelper: StringHelper,
        integerHelper: IntegerResourceProvider
    ): SearchResponseMapper = SearchResponseMapper(stringHelper, integerHelper)

    @Provides
    fun provideBrowseLandingApi(
        retrofitClient: RetrofitClient
    ): BrowseLandingApi {
        return retrofitClient.create(BrowseLandingApi::class.java)
    }

    /**
     * Returns a BrowseLandingLayoutRepository that takes only the media endpoint, the same one
     * that provideLandingRepository uses.
     */
    @Provides
    fun provideSearchFilter(
        configurationComponent: ConfigurationComponent
    ): BrowseLandingLayoutRepository = BrowseLandingLayoutRepository(configurationComponent.mediaEndpoint)

    @Provides
    fun provideLandingRepository(
        browseLandingApi: BrowseLandingApi,
        dataMapper: SearchResponseMapper,
        configurationComponent: ConfigurationComponent
    ): LandingRepository {
        // Shares BrowseLandingApi and the mapper with the feed repository but adds the media
        // endpoint.
        return BrowseLandingRepository(
            api = browseLandingApi,
            mapper = dataMapper,
            endpointRepository = configurationComponent.mediaEndpoint
        )
    }

    @Provides
    fun provideCollection(): ModelCollection {
        // Always an EmptyEntityRepository, which takes no dependencies.
        return EmptyEntityRepository()
    }

    @Provides
    fun provideEntityApi(
        retrofitClient: RetrofitClient
    ): EntityApi = retrofitClient.create(EntityApi::class.java)

    @Provides
    fun provideSearchApi(
        retrofitClient: RetrofitClient
    ): SearchApi = retrofitClient.create(SearchApi::class.java)

    /**
     * Search results go through the podcast endpoint, with SearchApi and the mapper.
     */
    @Provides
    fun provideSearchResultRepository(
        api: SearchApi,
        mapper: SearchResponseMapper,
        configurationComponent: ConfigurationComponent
    ): SearchRepository = SearchRepositoryImpl(api, mapper, configurationComponent.podcastEndpoint)

    @Provides
    fun provideEntityRepository(
        entityApi: EntityApi,
        dataMapper: SearchResponseMapper,
        configurationComponent: ConfigurationComponent,
        filterQueryParameterTransformer: FilterItemTransformer
    ): CollectionItem {
        // Unlike the other repositories here, this one also takes a FilterItemTransformer, next to
        // the notification endpoint.
        return EntityRepositoryImpl(
            entityApi = entityApi,
            mapper = dataMapper,
            endpointRepository = configurationComponent.notificationEndpoint,
            filterQueryParameterTransformer = filterQueryParameterTransformer
        )
    }

}
