/*
 * Assembles the gallery Store. The fetcher resolves an id to a GalleryResponse. Each response is
 * wrapped in GalleryResponseWrapper and mapped to an ImageGallery through toGalleryContent. The
 * result is kept in an LRU storage keyed by gallery id. The galleries listed in Associated are
 * handed to the associated store registry, and the entity passes through stripGalleryEntity as the
 * write preprocessor.
 */
package com.evtetec.abcnews.application.injection.service

import dagger.Module
import dagger.Provides

import com.evtetec.abcnews.application.repository.RepositoryResponse
import com.evtetec.abcnews.application.repository.helper.AssociatedStoreRegistry
import com.evtetec.abcnews.application.repository.helper.createStore
import com.evtetec.api.unison.ImageGalleryApi
import com.evtetec.api.unison.raw.Associated
import com.evtetec.api.unison.raw.GalleryContent
import com.evtetec.api.unison.raw.GalleryResponse
import com.evtetec.cuento.cfa.mapping.toGalleryContent
import com.evtetec.model.core.ImageGallery
import com.evtetec.store.LruCacheStorage
import com.evtetec.store.Storage
import com.evtetec.store.Store
import io.reactivex.Single

@Module
class GalleryRepositoryModule {

    @Provides
    fun createGalleryRepository(
        storage: Storage<ImageGallery, String>,
        associatedEntityStoreRegistry: AssociatedStoreRegistry,
        fetcher: @JvmSuppressWildcards (String) -> Single<GalleryResponse>
    ): Store<GalleryContent, ImageGallery, String> {
        return createStore(
            networkFetch = { id -> fetchGalleryResponse(fetcher, id) },
            apiEntityToFeature = this::toGalleryEntity,
            storage = storage,
            headRequest = ::alwaysTrueForId,
            certificateAuthority = { alwaysTrue() },
            associatedToApiEntities = this::extractAssociatedList,
            associatedEntityStoreRegistry = associatedEntityStoreRegistry,
            writePreprocessor = ::stripGalleryEntity
        )
    }

    /**
     * Fetching takes two steps: the gallery endpoint resolves the id, then the gallery API is
     * called with the string it returns.
     */
    @Provides
    fun provideGalleryFetcher(
        configurationComponent: ConfigurationComponent,
        api: ImageGalleryApi
    ): (String) -> Single<GalleryResponse> = { id ->
        fetchGalleryImages(configurationComponent, api, id)
    }

    /**
     * Holds at most 100 galleries, identified by ImageGallery.id. Being unscoped, each provision
     * creates a new, empty cache.
     */
    @Provides
    fun provideGalleryStorage(): Storage<ImageGallery, String> {
        return LruCacheStorage(
            maximumSize = 100,
            identifier = ::extractContentId
        )
    }

    private fun extractContentId(it: ImageGallery): String {
        return it.id
    }

    private fun fetchGalleryResponse(
        fetcher: (String) -> Single<GalleryResponse>,
        id: String
    ) = fetcher(id).map(::toGalleryWrapper)

    /**
     * Adapts the raw response so that the store reads the gallery as data and its associated block
     * separately.
     */
    private fun toGalleryWrapper(it: GalleryResponse): RepositoryResponse<GalleryContent> {
        return GalleryResponseWrapper(it)
    }

    private fun toGalleryEntity(it: GalleryContent): ImageGallery {
        return it.toGalleryContent()
    }

    /**
     * headRequest resolves to true for any id it is given.
     */
    private fun alwaysTrueForId(it: String): Single<Boolean> {
        return Single.just(true)
    }

    private fun alwaysTrue(): Single<Boolean> {
        return Single.just(true)
    }

    /**
     * Only the galleries in Associated are forwarded; other associated content is not read here.
     */
    private fun extractAssociatedList(it: Associated): List<GalleryContent> {
        return it.galleries
    }

    /**
     * ImageGallery.copy keeps every field except metadata, which becomes null in what createStore
     * receives as the write preprocessor's output.
     */
    private fun stripGalleryEntity(it: ImageGallery): ImageGallery {
        return it.copy(metadata = null)
    }

    /**
     * flatMap runs the gallery request only after fetchArticle succeeds. An error from the
     * endpoint is passed straight through, and fetchGallery is then never called.
     */
    private fun fetchGalleryImages(
        configurationComponent: ConfigurationComponent,
        api: ImageGalleryApi,
        id: String
    ) = configurationComponent.subscriptionEndpoint.fetchArticle(id).flatMap {
        requestGalleryImages(api, it)
    }

    private fun requestGalleryImages(api: ImageGalleryApi, it: String) =
        api.fetchGallery(it)
}
