/*
 * Assembles video loading and playback services. A video id goes through the fetcher (a gallery
 * endpoint lookup, then VideoApi) into a DefaultStore. The store maps the response to Video2 and
 * caches it in a 100-entry LRU storage. The store is exposed as a singleton Reader for
 * VideoRepositoryImpl, which in turn backs the metadata and save services. The module also creates
 * the shield, playback and pre-play APIs, and a Sentry-instrumented client that NetworkModule
 * reads for its httpClient.
 */
package com.evtetec.abcnews.application.injection.service

import com.evtetec.NetworkStatus
import com.evtetec.abcnews.media.service.VideoBookmarkService
import com.evtetec.abcnews.media.service.cfa.CfaMediaSource
import com.evtetec.abcnews.media.service.cfa.PlaybackApi
import com.evtetec.abcnews.application.repository.helper.AssociatedStoreRegistry
import com.evtetec.abcnews.repository.VideoMetadataRepository
import com.evtetec.abcnews.repository.VideoRepositoryImpl
import com.evtetec.api.unison.VideoApi
import com.evtetec.api.unison.raw.ContentAuthorization
import com.evtetec.api.unison.raw.Video
import com.evtetec.api.unison.raw.VideoResponse
import com.evtetec.bookmark.repository.BookmarkRepository
import com.evtetec.cuento.cfa.mapping.toVideo
import com.evtetec.dtci.cuento.core.media.service.shield.ShieldApi
import com.evtetec.dtci.cuento.core.media.service.shield.ShieldResponseService
import com.evtetec.media.datasource.cfa.source.CfaService
import com.evtetec.media.playbacksession.preplay.service.PrePlayService
import com.evtetec.media.playbacksession.preplay.service.retrofit.PrePlayApi
import com.evtetec.media.playbacksession.preplay.service.retrofit.RetrofitPrePlayService
import com.evtetec.media.playbacksession.shield.service.ShieldService
import com.evtetec.media.ui.feature.metadata.MetadataRepository
import com.evtetec.media.ui.feature.save.service.SaveService
import com.evtetec.model.media.Video2
import com.evtetec.model.media.VideoRepository
import com.evtetec.net.RetrofitClient
import com.evtetec.store.AbstractStore
import com.evtetec.store.LruCacheStorage
import com.evtetec.store.Reader
import com.evtetec.store.Storage
import com.evtetec.store.Store
import com.evtetec.store.writeAll
import dagger.Module
import dagger.Provides
import dagger.Reusable
import io.reactivex.Single
import javax.inject.Named
import javax.inject.Singleton

@Module
internal class VideoModule {

    /**
     * This is a singleton that reads only through the singleton Reader, so every repository user
     * sees the one store that the Reader captured.
     */
    @Provides
    @Singleton
    fun provideVideoRepository(
        storeOutput: Reader<Video2, String>,
        bookmarkRepository: BookmarkRepository
    ) : VideoRepository =
        VideoRepositoryImpl(storeOutput, bookmarkRepository)

    @Reusable
    @Provides
    fun provideVideoMetadataRepository(videoRepository: VideoRepository) : MetadataRepository {
        return VideoMetadataRepository(videoRepository)
    }

    @Provides
    @Reusable
    fun provideShieldApi(retrofitClient: RetrofitClient): ShieldApi =
        retrofitClient.create(ShieldApi::class.java)

    @Reusable
    @Provides
    fun provideShieldPlayback(
        api: ShieldApi,
        connectivityService : NetworkStatus
    ) : ShieldService = ShieldResponseService(api, connectivityService)

    /**
     * The PlaybackApi argument comes from providePlaybackApi below, which creates it on the shared
     * RetrofitClient.
     */
    @Reusable
    @Provides
    fun provideVideoPlaybackSource(
        api: PlaybackApi,
        connectivityService: NetworkStatus,
        configurationComponent: ConfigurationComponent
    ) : CfaService {
        return CfaMediaSource(
            api,
            connectivityService,
            configurationComponent.weatherEndpoint
        )
    }

    @Provides
    @Reusable
    fun providePlaybackApi(retrofitClient: RetrofitClient): PlaybackApi =
        retrofitClient.create(PlaybackApi::class.java)

    /**
     * The newBuilder().build() step adds no parameters or interceptors to the injected client.
     * VideoApi and WebDeepLinkApi use the same pattern.
     */
    @Reusable
    @Provides
    fun providePrePlayApi(
        retrofitClient: RetrofitClient
    ) : PrePlayApi = retrofitClient
        .newBuilder()
        .build()
        .create(PrePlayApi::class.java)


    @Reusable
    @Provides
    fun providePrePlayService(prePlayApi : PrePlayApi) : PrePlayService =
        RetrofitPrePlayService(prePlayApi)

    @Provides
    @Reusable
    fun provideSaveService(bookmarkRepository: BookmarkRepository, videoRepository: VideoRepository) : SaveService {
        return VideoBookmarkService(bookmarkRepository, videoRepository)
    }

    @Singleton
    @Provides
    fun provideVideoStoreOutput(
        store: Store<Pair<Video, ContentAuthorization?>, Video2, String>
    ): Reader<Video2, String> = store

    /**
     * Each fetched VideoResponse is split into its video and authorization and mapped to Video2
     * with toVideo. writePreprocessor sets metering to null before each write, and
     * authorizeStorageContent always yields true. Each run of this provider registers one more
     * callback on the registry it receives.
     */
    @Reusable
    @Provides
    fun provideVideoStore(
        fetcher: @JvmSuppressWildcards (String) -> Single<VideoResponse>,
        storage: Storage<Video2, String>,
        associatedEntityStoreRegistry: AssociatedStoreRegistry
    ) : Store<Pair<Video, ContentAuthorization?>, Video2, String> {

        // Associated videos carry no authorization, so each is paired with null; for example, two
        // associated videos become two (video, null) pairs passed to writeAll.
        return AbstractStore.DefaultStore(
            networkFetch = fetcher,
            apiResponseToApiEntity = { it.video to it.authorization },
            apiEntityToFeature = { (video, authorization) -> video.toVideo(authorization) },
            storage = storage,
            authorizeStorageContent = { Single.just(true) },
            writePreprocessor = { it.copy(metering = null) }).also { videoDefaultStore ->
                // Videos that arrive as associated entities are written into this store too
                associatedEntityStoreRegistry.addStore { associated ->
                    videoDefaultStore.writeAll(
                        associated.videos.map { video -> video to null }
                    )
                }
        }
    }

    @Reusable
    @Provides
    fun provideVideoFetcher(
        api: VideoApi,
        configurationComponent: ConfigurationComponent
    ) : (String) -> Single<VideoResponse> {
        // Returns a lambda, so no request runs until the store calls it with an id.
        return { id -> fetchVideoResponse(configurationComponent, api, id) }
    }

    /**
     * A two-step fetch: the gallery endpoint resolves the id to video media, then flatMap passes
     * that result to VideoApi.fetchVideo. An error in the first step skips the second.
     */
    private fun fetchVideoResponse(
        configuration: ConfigurationComponent,
        videoApi: VideoApi,
        videoId: String
    ) = configuration.galleryEndpoint.fetchVideoMedia(videoId).flatMap(videoApi::fetchVideo)

    @Provides
    @Reusable
    fun provideVideoApi(retrofitClient: RetrofitClient): VideoApi {
        return retrofitClient
            .newBuilder()
            .build()
            .create(VideoApi::class.java)
    }

    /**
     * Unscoped, so each request builds a new client. clearInterceptors empties the builder's
     * interceptors, and only the Sentry OkHttp interceptor is added afterwards.
     */
    @Provides
    @Named("sentry")
    fun provideSentryClient(
        retrofitClient: RetrofitClient
    ) = retrofitClient
            .newBuilder().clearInterceptors()
            .addInterceptor(io.sentry.okhttp.SentryOkHttpInterceptor())
            .build()

    /**
     * Keeps at most 100 videos, keyed by Video2.id, so a write with an id already present goes to
     * the same key.
     */
    @Reusable
    @Provides
    fun provideVideoStorage(): Storage<Video2, String> =
        LruCacheStorage(maximumSize = 100, identifier = { it.id })
}
