/*
 * Supplies FullscreenAudioViewModel and the three collaborators it is built from. The view model
 * comes from a ViewModelProvider keyed to the activity, so a retained instance is reused and the
 * factory lambda runs only when none exists yet. The processor draws on the player, media and
 * progress sources passed in through FullscreenDependencies.
 */
package com.evtetec.media.audio.fullscreen.injection

import com.evtetec.dependencyinjection.VIEW_MODEL_EXCEPTION_REPORTER
import javax.inject.Named
import androidx.lifecycle.ViewModelProvider
import com.evtetec.media.audio.fullscreen.FullscreenAudioPlayerActivity
import com.evtetec.media.audio.fullscreen.viewmodel.AudioIntentProcessor
import com.evtetec.media.audio.fullscreen.viewmodel.FullscreenAudioSideEffectFactory
import com.evtetec.media.audio.fullscreen.viewmodel.FullscreenAudioViewModel
import com.evtetec.media.audio.fullscreen.viewmodel.FullscreenAudioViewStateFactory
import com.evtetec.media.common.progress.ProgressSource
import com.evtetec.media.player.creation.repository.PlayerRepository
import com.evtetec.model.media.MediaRepository
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import javax.inject.Provider
import dagger.Module
import dagger.Provides

@Module
class FullscreenViewModelModule {

    /**
     * Providers are injected instead of instances, so the processor and both factories are created
     * only when the lambda actually builds a new view model.
     */
    @Provides
    fun provideViewModel(
        activity: FullscreenAudioPlayerActivity,
        resultFactory: Provider<AudioIntentProcessor>,
        viewStateFactory: Provider<FullscreenAudioViewStateFactory>,
        sideEffectFactory: Provider<FullscreenAudioSideEffectFactory>,
        @Named(VIEW_MODEL_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        breadCrumber: MviTracker
    ): FullscreenAudioViewModel =
        ViewModelProvider(activity, ViewModelFactoryBuilder()
            .addProvider(FullscreenAudioViewModel::class.java) {
                val processor = resultFactory.get()
                val stateFactory = viewStateFactory.get()
                val effectFactory = sideEffectFactory.get()
                // The reporter lambda fixes the tag to the view model's class name; breadCrumber
                // is the MviTracker from FullscreenDependencies.
                FullscreenAudioViewModel(processor, stateFactory, effectFactory, { exceptionHandler(FullscreenAudioViewModel::class.java.name, it) }, breadCrumber)
            }
            .build()).get(FullscreenAudioViewModel::class.java)

    @Provides
    fun createResultFactory(
        mediaPlayerRepository: PlayerRepository,
        mediaRepository: MediaRepository,
        mediaProgressService: ProgressSource
    ) = AudioIntentProcessor(mediaPlayerRepository, mediaRepository, mediaProgressService)

    /**
     * This provider takes no arguments and is unscoped, so each Provider.get call above makes a
     * fresh factory.
     */
    @Provides
    fun createSideEffectFactory() = FullscreenAudioSideEffectFactory()

    @Provides
    fun createViewStateFactory() = FullscreenAudioViewStateFactory()
}
