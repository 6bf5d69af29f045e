/*
 * Builds the browse landing view model from an actor, a reducer, a side-effect factory, the
 * default state and the tracker. getBrowseLandingViewModel registers a creation lambda with a
 * factory and asks the fragment's ViewModelProvider. The lambda runs only when the fragment's
 * ViewModelStore holds no BrowseLandingViewModel. Otherwise the stored instance is returned, and
 * the parts injected for this call are not used.
 */
package com.evtetec.search.libsearch.browseLanding.injection

import com.evtetec.dependencyinjection.VIEW_MODEL_EXCEPTION_REPORTER
import javax.inject.Named
import dagger.Module
import dagger.Provides
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evtetec.courier.EventChainNode
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.model.landing.LandingRepository
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingActor
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingReducer
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingSideEffectFactory
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingViewModel
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingViewState

@Module
class BrowseLandingViewModelProvider {

    /**
     * Takes the unwrapped reporter and builds the view model with defaultViewState, the
     * LoadingContent state, as its starting state.
     */
    private fun createViewModel(resultFactory: BrowseLandingActor,
                                viewStateFactory: BrowseLandingReducer,
                                sideEffectFactory: BrowseLandingSideEffectFactory,
                                defaultViewState: BrowseLandingViewState,
                                breadCrumber: MviTracker,
                                exceptionHandler: (String, Throwable) -> Unit): BrowseLandingViewModel {

        // The reporter handed to the view model takes a single Throwable, and reportViewModelError
        // adds the BrowseLandingViewModel source name to it.
        return BrowseLandingViewModel(resultFactory,
                viewStateFactory,
                sideEffectFactory,
                defaultViewState,
                exceptionHandler = { reportViewModelError(exceptionHandler, it)  },
                breadCrumber = breadCrumber)
    }

    private fun reportViewModelError(exceptionHandler: (String, Throwable) -> Unit, throwable: Throwable) {
        val exceptionSourceName = BrowseLandingViewModel::class.java.name
        exceptionHandler(exceptionSourceName, throwable)
    }

    /**
     * The actor receives the screen's own unqualified courier from BrowseLandingFeatureModule, not
     * the host's parent courier.
     */
    @Provides
    fun createResultFactory(courier: EventChainNode,
                            browseLandingRepository: LandingRepository) : BrowseLandingActor {
        return BrowseLandingActor(courier, browseLandingRepository)
    }

    @Provides
    fun createSideEffectFactory(): BrowseLandingSideEffectFactory {
        return BrowseLandingSideEffectFactory()
    }

    @Provides
    fun getBrowseLandingViewModel(fragment: Fragment,
                                  resultFactory: BrowseLandingActor,
                                  viewStateFactory: BrowseLandingReducer,
                                  sideEffectFactory: BrowseLandingSideEffectFactory,
                                  defaultViewState: BrowseLandingViewState,
                                  @Named(VIEW_MODEL_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
                                  breadCrumber: MviTracker
    ): BrowseLandingViewModel {
        // Deferred in a lambda, so no view model is constructed unless the provider finds no
        // stored instance.
        val provider = {
            createViewModel(resultFactory,
                    viewStateFactory,
                    sideEffectFactory,
                    defaultViewState,
                    breadCrumber,
                    exceptionHandler)
        }
        val factory = ViewModelFactoryBuilder()
                .addProvider(BrowseLandingViewModel::class.java, provider)
                .build()
        // The fragment is the ViewModelStoreOwner, so the instance lives as long as the fragment's
        // store, across configuration changes.
        return ViewModelProvider(fragment, factory).get(BrowseLandingViewModel::class.java)
    }

    /**
     * Unscoped, so each request creates a new reducer.
     */
    @Provides
    fun createViewStateFactory(): BrowseLandingReducer {
        return BrowseLandingReducer()
    }

}
