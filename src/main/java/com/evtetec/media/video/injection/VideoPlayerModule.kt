/*
 * Creates the video screen's view model and the objects it is built from. The controls config
 * reads two booleans from resources, and the VideoViewModel, reducer and side-effect factory are
 * passed into a PlayerViewModel. That view model is then obtained through a ViewModelProvider
 * scoped to the activity, so one instance is shared for that activity.
 */
package com.evtetec.media.video.injection

import com.evtetec.dependencyinjection.VIEW_MODEL_EXCEPTION_REPORTER
import javax.inject.Named
import android.content.res.Resources
import androidx.lifecycle.ViewModelProvider
import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager
import com.evtetec.courier.EventChainNode
import com.evtetec.helper.app.StringHelper
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.media.common.progress.ProgressSource
import com.evtetec.media.common.relay.PlayerEventRelay
import com.evtetec.media.common.video.model.VideoPlayerConfiguration
import com.evtetec.media.player.creation.repository.PlayerRepository
import com.evtetec.media.player.telx.analytics.CourierRepository
import com.evtetec.media.video.VideoActivity
import com.evtetec.media.video.VideoDimenIds
import com.evtetec.media.video.config.VideoPlayerControlsConfig
import com.evtetec.media.video.viewmodel.PlayerSideEffectFactory
import com.evtetec.media.video.viewmodel.PlayerViewModel
import com.evtetec.media.video.viewmodel.VideoPlayerReducer
import com.evtetec.media.video.viewmodel.VideoPlayerViewState
import com.evtetec.media.video.viewmodel.VideoViewModel
import com.evtetec.model.core.FeatureContext
import com.evtetec.model.core.repository.ContentRemover
import com.evtetec.model.media.VideoRepository
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import io.reactivex.Completable
import io.reactivex.Single

class VideoPlayerModule {

    /**
     * Argument order matters, because the config takes three Booleans by position: the saving flag
     * first, then the two resource values.
     */
    fun provideControlsConfig(resources: Resources, videoPlayerConfiguration: VideoPlayerConfiguration) =
        VideoPlayerControlsConfig(
            videoPlayerConfiguration.isSavingEnabled,
            resources.getBoolean(VideoDimenIds.videoMarginId),
            resources.getBoolean(VideoDimenIds.videoPaddingId)
        )

    /**
     * Arguments are passed to VideoViewModel by position, so this order must match its
     * constructor's parameter order.
     */
    fun provideResultFactory(
        oneIdRepository: OneIdRepository,
        mediaPlayerRepository: PlayerRepository,
        videoRepository: VideoRepository,
        meteringRepository: ContentRemover,
        stringHelper: StringHelper,
        courier: EventChainNode,
        featureContext: FeatureContext.Builder,
        videoPlayerControlsConfig: VideoPlayerControlsConfig,
        videoPlayerConfiguration: VideoPlayerConfiguration,
        mediaProgressService: ProgressSource?,
        authenticationPredicate: () -> Single<Boolean>,
        dismissBannerAction: (Boolean) -> Completable
    ) = VideoViewModel(
        oneIdRepository,
        mediaPlayerRepository,
        videoRepository,
        meteringRepository,
        stringHelper,
        courier,
        featureContext,
        videoPlayerControlsConfig,
        videoPlayerConfiguration,
        mediaProgressService,
        authenticationPredicate,
        dismissBannerAction)

    fun provideSideEffectFactory(
        mediaPlayerBuilderContext: MediaPlayerManager,
        mediaPlayerEventRelay: PlayerEventRelay,
        courierRepository: CourierRepository
    ) = PlayerSideEffectFactory(mediaPlayerBuilderContext, mediaPlayerEventRelay, courierRepository)

    /**
     * Creates a new reducer on each call.
     */
    fun provideViewStateFactory() = VideoPlayerReducer()

    /**
     * The resultFactory, viewStateFactory and sideEffectFactory arguments are used only if the
     * provider has no stored PlayerViewModel yet.
     */
    fun provideVideoPlayerViewModel(
        fragment: VideoActivity,
        resultFactory: VideoViewModel,
        viewStateFactory: VideoPlayerReducer,
        sideEffectFactory: PlayerSideEffectFactory,
        defaultViewState: VideoPlayerViewState,
        @Named(VIEW_MODEL_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        breadCrumber: MviTracker
    ): PlayerViewModel {
        // A lambda rather than an instance, so a PlayerViewModel is constructed only when the
        // factory is asked for one.
        val playerViewModelProvider = {
            PlayerViewModel(
                resultFactory = resultFactory,
                viewStateFactory = viewStateFactory,
                sideEffectFactory = sideEffectFactory,
                initialViewState = defaultViewState,
                exceptionHandler = { exceptionHandler(PlayerViewModel::class.java.name, it) },
                breadCrumber = breadCrumber
            )
        }
        val factory = ViewModelFactoryBuilder()
            .addProvider(PlayerViewModel::class.java, playerViewModelProvider)
            .build()
        // ViewModelProvider returns the instance already kept for this activity if there is one;
        // otherwise it builds one through the factory.
        return ViewModelProvider(fragment, factory).get(PlayerViewModel::class.java)
    }
}
