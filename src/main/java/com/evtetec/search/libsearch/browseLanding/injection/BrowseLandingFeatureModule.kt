/*
 * Supplies the screen's MVI wiring: the courier, the initial view state and action, the
 * side-effect handler and the stream of refresh events. The action from createViewType is the
 * initialIntent that createStream uses, and its result joins a set of action streams.
 * createDefaultViewState gives the state that the view model starts from.
 */
package com.evtetec.search.libsearch.browseLanding.injection

import com.evtetec.courier.ConstantContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.dependencyinjection.LifecycleStreamFactory
import com.evtetec.dependencyinjection.MviModule
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.RefreshRequested
import com.evtetec.navigation.ParentalNavigator
import com.evtetec.search.libsearch.browseLanding.router.SearchSideEffectHandler
import com.evtetec.search.libsearch.browseLanding.view.BrowseLandingView
import com.evtetec.search.libsearch.browseLanding.view.BrowseLandingViewAction
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingContent
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingViewModel
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingViewState
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.relay.LifecycleEventRelay
import dagger.Module
import io.reactivex.Observable
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named

@Module
class BrowseLandingFeatureModule : MviModule<BrowseLandingViewAction, BrowseLandingViewState, BrowseLandingView, BrowseLandingViewModel>(),
    LifecycleStreamFactory<BrowseLandingViewAction> {

    /**
     * Wraps the host's PARENT_COURIER node with Unit as the context. The qualifier keeps this
     * input apart from the unqualified EventChainNode returned here, which BrowseLandingActor
     * receives.
     */
    @Provides
    fun createCourier(@Named(PARENT_COURIER) parentCourier: EventChainNode): EventChainNode {
        return ConstantContextNode(parentCourier, Unit)
    }

    @Provides
    fun createDefaultViewState() = BrowseLandingViewState(content = BrowseLandingContent.LoadingContent)
    @Provides
    fun createViewType() : BrowseLandingViewAction = BrowseLandingViewAction.Initialize

    /**
     * Navigation side effects go to SearchSideEffectHandler, built from the host's
     * ParentalNavigator and the deep link router.
     */
    @Provides
    fun createRouter(searchNavigator: ParentalNavigator,
                     deepLinkFactory: DeepLinkRouter) : SideEffectHandler {
        return SearchSideEffectHandler(searchNavigator, deepLinkFactory)
    }

    /**
     * Filters the event bus down to RefreshRequested events, and BrowseLandingView receives the
     * result as its scrollStateRelay.
     */
    @Provides
    fun createScrollStateRelay(relay: EventBus): Observable<RefreshRequested> = relay.ofType(RefreshRequested::class.java)

    /**
     * Contributes one stream to a multibound set and leaves the building of that stream to the
     * LifecycleStreamFactory default.
     */
    @Provides
    @IntoSet
    override fun createStream(
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleEventRelay: LifecycleEventRelay,
        initialIntent: BrowseLandingViewAction
    ): Observable<BrowseLandingViewAction> = super.createStream(viewModelStoreOwner, lifecycleEventRelay, initialIntent)
}
