/*
 * Provides the Dagger bindings behind photos and galleries. A fetcher lambda turns a photo id into
 * a PhotoResponse through the subscription endpoint and ImageGalleryApi. createPhotoStore wraps
 * each response in PhotoResponseAdapter and combines it with a 500-entry storage via createStore.
 * Two ContentRepository bindings then join the photo store with the gallery store and bookmark
 * support, and the imageGallery name tells them apart.
 */
package com.evtetec.abcnews.application.injection.service

import dagger.Module
import dagger.Provides
import javax.inject.Named

import com.evtetec.abcnews.application.repository.helper.AssociatedStoreRegistry
import com.evtetec.abcnews.application.repository.helper.createStore
import com.evtetec.abcnews.application.repository.RepositoryResponse
import com.evtetec.abcnews.repository.GalleryRepository
import com.evtetec.abcnews.repository.NonEmptyGalleryRepository
import com.evtetec.api.unison.ImageGalleryApi
import com.evtetec.api.unison.raw.Associated
import com.evtetec.api.unison.raw.GalleryContent
import com.evtetec.api.unison.raw.Photo
import com.evtetec.api.unison.raw.PhotoResponse
import com.evtetec.bookmark.mapper.BookmarkMapper
import com.evtetec.bookmark.repository.BookmarkRepository
import com.evtetec.cuento.cfa.mapping.toPhoto
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Photo2
import com.evtetec.model.core.repository.ContentRepository
import com.evtetec.net.RetrofitClient
import com.evtetec.store.LruCacheStorage
import com.evtetec.store.Storage
import com.evtetec.store.Store
import io.reactivex.Single

@Module
internal class PhotoGalleryModule {

    // Network provider functions

    @Provides
    fun createPhotoFetcher(
        configurationComponent: ConfigurationComponent,
        api: ImageGalleryApi
    ): (String) -> Single<PhotoResponse> = { id ->
        configurationComponent.subscriptionEndpoint
            .fetchDetail(id)
            .flatMap { api.fetchPhoto(it) }
    }

    // Storage provider functions
    @Provides
    fun createPhotoStorage(): Storage<Photo2, String> =
        LruCacheStorage(500, Photo2::id)

    /**
     * The explicit map type argument makes the fetch yield Single<RepositoryResponse<Photo>>
     * rather than Single<PhotoResponseAdapter>, since RxJava's Single is invariant. headRequest
     * and certificateAuthority both always emit true. Associated::photos picks the photos list out
     * of an associated block for createStore, which also receives the registry.
     */
    @Provides
    fun createPhotoStore(
        storage: Storage<Photo2, String>,
        associatedEntityStoreRegistry: AssociatedStoreRegistry,
        fetcher: @JvmSuppressWildcards (String) -> Single<PhotoResponse>
    ): Store<Photo, Photo2, String> = createStore(
        networkFetch = { id ->
            fetcher(id)
                .map<RepositoryResponse<Photo>> { response -> PhotoResponseAdapter(response) }
        },
        apiEntityToFeature = Photo::toPhoto,
        storage = storage,
        headRequest = { Single.just(true) },
        certificateAuthority = { Single.just(true) },
        associatedToApiEntities = Associated::photos,
        associatedEntityStoreRegistry = associatedEntityStoreRegistry,
        // stored photos are passed through unchanged
        writePreprocessor = { it }
    )

    /**
     * Takes the same inputs as createGalleryRepository. Only the wrapping repository type differs:
     * this one, for the image gallery screen, fails on a gallery without photos.
     */
    @Provides
    @Named("imageGallery")
    fun createPhotoRepository(
        photoStore: Store<Photo, Photo2, String>,
        galleryStore: Store<GalleryContent, ImageGallery, String>,
        bookmarkRepository: BookmarkRepository,
        bookmarkMapper: BookmarkMapper
    ): ContentRepository = NonEmptyGalleryRepository(
        photoStore,
        galleryStore,
        bookmarkRepository,
        bookmarkMapper
    )

    /**
     * Retrofit builds the ImageGalleryApi implementation that the photo fetcher calls.
     */
    @Provides
    fun provideImageGalleryApi(
        retrofitClient: RetrofitClient
    ): ImageGalleryApi {
        return retrofitClient.create(ImageGalleryApi::class.java)
    }

    @Provides
    fun createGalleryRepository(
        photoStore: Store<Photo, Photo2, String>,
        galleryStore: Store<GalleryContent, ImageGallery, String>,
        bookmarkRepository: BookmarkRepository,
        bookmarkMapper: BookmarkMapper
    ): ContentRepository = GalleryRepository(
        photoStore,
        galleryStore,
        bookmarkRepository,
        bookmarkMapper
    )
}
