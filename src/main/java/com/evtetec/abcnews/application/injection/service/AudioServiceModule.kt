/*
 * Sets up the Dagger bindings for audio. A Retrofit AudioApi and a fetcher lambda resolve an id
 * through the consent endpoint before calling that API, and the store combines the fetcher with an
 * in-memory storage. Readers reach the store through asStoreOutput and StoreMediaRepository, while
 * AudioMediaRepository calls the API directly with the endpoint and the video repository. The
 * store also registers with AssociatedStoreRegistry, so audios carried inside other responses are
 * written into it.
 */
package com.evtetec.abcnews.application.injection.service

import dagger.Module
import dagger.Provides

import com.evtetec.abcnews.application.repository.helper.AssociatedStoreRegistry
import com.evtetec.abcnews.media.progress.ResumePositionProvider
import com.evtetec.abcnews.repository.AudioMediaRepository
import com.evtetec.abcnews.repository.StoreMediaRepository
import com.evtetec.api.unison.AudioApi
import com.evtetec.api.unison.raw.Audio
import com.evtetec.api.unison.raw.AudioResponse
import com.evtetec.cuento.cfa.mapping.toAudio
import com.evtetec.media.common.progress.ProgressSource
import com.evtetec.model.media.Audio2
import com.evtetec.model.media.AudioRepository
import com.evtetec.model.media.MediaRepository
import com.evtetec.model.media.VideoRepository
import com.evtetec.net.RetrofitClient
import com.evtetec.progress.repository.ProgressRepository
import com.evtetec.store.AbstractStore
import com.evtetec.store.LruCacheStorage
import com.evtetec.store.Storage
import com.evtetec.store.Store
import com.evtetec.store.Reader as StoreOutput
import com.evtetec.store.writeAll
import io.reactivex.Single

@Module
internal class AudioServiceModule {

    // Network provider functions
    @Provides
    fun provideAudioApi(retrofitClient: RetrofitClient): AudioApi {
        return retrofitClient.create(AudioApi::class.java)
    }

    /**
     * The endpoint call runs first and its emitted value is passed to fetchAudio through flatMap,
     * so an error from the endpoint step ends the chain before fetchAudio is called.
     */
    @Provides
    fun provideAudioFetcher(
        api: AudioApi,
        configurationComponent: ConfigurationComponent
    ): (String) -> Single<AudioResponse> = { id ->
        configurationComponent.consentEndpoint
            .fetchAudioMedia(id)
            .flatMap { api.fetchAudio(it) }
    }

    @Provides
    fun provideMediaRepository(storeOutput: StoreOutput<Audio2, String>): AudioRepository =
        StoreMediaRepository(storeOutput)

    // Storage provider functions
    @Provides
    fun asStoreOutput(store: Store<Audio, Audio2, String>): StoreOutput<Audio2, String> = store

    /**
     * Each Audio2 is keyed by its own id, with a size of 100 passed as the first argument.
     */
    @Provides
    fun provideAudioStorage(): Storage<Audio2, String> =
        LruCacheStorage(100) { it.id }

    @Provides
    fun provideAudioRepository(
        audioApi: AudioApi,
        configurationComponent: ConfigurationComponent,
        videoRepository: VideoRepository
    ): MediaRepository = AudioMediaRepository(
        audioApi,
        configurationComponent.consentEndpoint,
        videoRepository
    )

    @Provides
    fun provideProgressTracker(progressRepository: ProgressRepository): ProgressSource =
        ResumePositionProvider(progressRepository)

    // creating audio store responsible for storing Audio2 objects
    @Provides
    fun createAudioStore(
        fetcher: @JvmSuppressWildcards (String) -> Single<AudioResponse>,
        storage: Storage<Audio2, String>,
        associatedEntityStoreRegistry: AssociatedStoreRegistry
    ): Store<Audio, Audio2, String> {
        // @JvmSuppressWildcards on the fetcher parameter keeps its Java signature free of
        // wildcards, so Dagger matches it to the lambda bound by provideAudioFetcher.
        return AbstractStore.DefaultStore(
            networkFetch = fetcher,
            apiResponseToApiEntity = AudioResponse::audio,
            apiEntityToFeature = Audio::toAudio,
            storage = storage,
            authorizeStorageContent = { Single.just(true) }
        ).also { store ->
            associatedEntityStoreRegistry.addStore { associated ->
                store.writeAll(associated.audios)
            }
        }
    }
}
