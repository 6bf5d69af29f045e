/*
 * Dagger module that wires the extended player's MVI parts: an intent processor built from the
 * cast component's creator, a reducer, a side-effect factory, and an initial view state taken from
 * named video, playlist and start-type arguments. provideViewModel registers a factory with
 * ViewModelFactoryBuilder and asks ViewModelProvider for the PlayerViewModel scoped to the given
 * store owner. The processor, reducer and side-effect factory arrive as Providers, so they are
 * only obtained when the factory actually constructs a view model.
 */
package com.evtetec.abcnews.extendedplayer.injection

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.extendedplayer.viewmodel.ExtendedPlayerReducer
import com.evtetec.abcnews.extendedplayer.viewmodel.ExtendedPlayerViewState
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntentProcessor
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerSideEffectFactory
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerViewModel
import com.evtetec.courier.EventChainNode
import com.evtetec.media.common.analytics.PlaybackStartReason
import com.evtetec.media.common.utils.enumValueOrDefault
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.dependencyinjection.VIEW_MODEL_EXCEPTION_REPORTER
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Provider

@Module
class ExtendedPlayerViewModelModule {

    @Provides
    fun createResultProcessor(
        castSubcomponent: CastComponent,
        courier: EventChainNode,
        builder: ExtendedPlayerQuery.Builder
    ): PlayerIntentProcessor {
        return PlayerIntentProcessor(castSubcomponent.castCreator, courier, builder)
    }

    @Provides
    fun createSideEffectHandler(): PlayerSideEffectFactory {
        return PlayerSideEffectFactory()
    }

    @Provides
    fun provideViewModel(
        viewModelStoreOwner: ViewModelStoreOwner,
        resultFactory: Provider<PlayerIntentProcessor>,
        viewStateFactory: Provider<ExtendedPlayerReducer>,
        defaultViewState: ExtendedPlayerViewState,
        sideEffectFactory: Provider<PlayerSideEffectFactory>,
        @Named(VIEW_MODEL_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (cause: String, throwable: Throwable) -> Unit,
        breadCrumber: MviTracker
    ): PlayerViewModel {

        // Wraps the named reporter so every error the view model reports carries PlayerViewModel's
        // class name as its cause.
        val reportViewModelError = { throwable: Throwable ->
            exceptionHandler.invoke(PlayerViewModel::class.java.name, throwable)
        }

        val builder = ViewModelFactoryBuilder()
            .addProvider(PlayerViewModel::class.java) {
                // Runs only when the store owner holds no PlayerViewModel yet; otherwise
                // ViewModelProvider returns the existing instance and these providers are never
                // called.
                PlayerViewModel(
                    resultFactory.get(),
                    viewStateFactory.get(),
                    defaultViewState,
                    sideEffectFactory.get(),
                    reportViewModelError,
                    breadCrumber
                )
            }

        // The lookup is keyed by class, so repeated injections within the same store owner share
        // one view model.
        return ViewModelProvider(viewModelStoreOwner, builder.build())
            .get(PlayerViewModel::class.java)
    }

    @Provides
    fun createEmptyViewState(): ExtendedPlayerReducer {
        return ExtendedPlayerReducer()
    }

    @Provides
    fun createDefaultViewState(
        @Named(ARGUMENT_VIDEO_ID) videoId: String,
        @Named(ARGUMENT_PLAYLIST_ID) playlistId: String?,
        @Named(ARGUMENT_START_TYPE) startType: String
    ): ExtendedPlayerViewState {
        return ExtendedPlayerViewState(
            videoId = videoId,
            playlistId = playlistId,
            variant = ExtendedPlayerViewState.LoadState.Unloaded,
            startType = enumValueOrDefault(startType, PlaybackStartReason.MANUAL)
        )
    }
}
