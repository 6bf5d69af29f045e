/*
 * Provides the fullscreen player's view model through Android's ViewModelProvider, so an instance
 * kept in the activity's store is reused across configuration changes. A new instance is assembled
 * only when the store lacks one, from a freshly provided result factory, reducer and side-effect
 * factory plus the default state, tracker and an exception reporter.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.activity

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.abcnews.fullscreenplayer.viewmodel.FullscreenPlayerReducer
import com.evtetec.abcnews.fullscreenplayer.viewmodel.FullscreenPlayerResultFactory
import com.evtetec.abcnews.fullscreenplayer.viewmodel.FullscreenPlayerSideEffectFactory
import com.evtetec.abcnews.fullscreenplayer.viewmodel.FullscreenPlayerViewModel
import com.evtetec.abcnews.fullscreenplayer.viewmodel.FullscreenPlayerViewState
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import javax.inject.Provider
import com.evtetec.dependencyinjection.VIEW_MODEL_EXCEPTION_REPORTER
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class ViewModelModule {

    /**
     * Default state with its flag false; it matches the initial view state handed to the view in
     * FullscreenViewModule.
     */
    @Provides
    fun provideDefaultViewState(): FullscreenPlayerViewState {
        return FullscreenPlayerViewState(false)
    }

    @Provides
    fun provideResultHandler(): FullscreenPlayerResultFactory {
        return FullscreenPlayerResultFactory()
    }

    @Provides
    fun provideSideEffectHandler(): FullscreenPlayerSideEffectFactory {
        return FullscreenPlayerSideEffectFactory()
    }

    @Provides
    fun provideViewStateReducer(): FullscreenPlayerReducer {
        return FullscreenPlayerReducer()
    }

    /**
     * The factories arrive as Providers, so their instances are created only when the builder
     * lambda actually runs, not on every injection.
     */
    @Provides
    fun provideFullscreenViewModel(
        viewModelStoreOwner: ViewModelStoreOwner,
        resultFactory: Provider<FullscreenPlayerResultFactory>,
        viewStateFactory: Provider<FullscreenPlayerReducer>,
        defaultViewState: FullscreenPlayerViewState,
        sideEffectFactory: Provider<FullscreenPlayerSideEffectFactory>,
        @Named(VIEW_MODEL_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (key: String, Throwable) -> Unit,
        breadCrumber: MviTracker): FullscreenPlayerViewModel {

        // Wraps the shared reporter so that each view-model exception is reported with
        // FullscreenPlayerViewModel's class name as its key.
        fun createFullscreenViewModel() = FullscreenPlayerViewModel(
            resultFactory.get(),
            viewStateFactory.get(),
            sideEffectFactory.get(),
            defaultViewState,
            exceptionHandler = { throwable: Throwable ->
                exceptionHandler(FullscreenPlayerViewModel::class.java.name, throwable)
            },
            breadCrumber = breadCrumber
        )

        // Maps the FullscreenPlayerViewModel class to the local builder; the resulting factory is
        // consulted only when the store has no instance of that class.
        val factory = ViewModelFactoryBuilder().addProvider(
            FullscreenPlayerViewModel::class.java) { createFullscreenViewModel() }.build()

        // Returns the instance the owner's store already holds, for example after a rotation, and
        // invokes the factory only when none exists.
        return ViewModelProvider(viewModelStoreOwner, factory).get(FullscreenPlayerViewModel::class.java)
    }
}
