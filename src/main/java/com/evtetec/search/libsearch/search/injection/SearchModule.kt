/*
 * Wires the search MVI cycle: it turns EventBus traffic into intents, builds the side-effect
 * router, courier and feature context, and supplies small view helpers. An ActivityResult with the
 * search request code becomes RetrySearch, but only when the result is OK. RefreshRequested events
 * feed the view. The initial intent (ExitSearch) and the reconnect intent (RetrySearch) reach the
 * cycle through createStream, which defers to InitialAndReconnectStreamFactory.
 */
package com.evtetec.search.libsearch.search.injection

import android.app.Activity
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.courier.ConstantContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.dependencyinjection.InitialAndReconnectStreamFactory
import com.evtetec.dependencyinjection.MviModule
import com.evtetec.entitlement.EntitlementProvider
import com.evtetec.helper.app.IntegerResourceProvider
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.model.core.FeatureContext
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.RefreshRequested
import com.evtetec.navigation.SportNavigator
import com.evtetec.search.libsearch.SearchLayoutIds
import com.evtetec.search.libsearch.TabClickRelay
import com.evtetec.search.libsearch.search.router.SearchSideEffectRouter
import com.evtetec.search.libsearch.search.view.SearchClickListener
import com.evtetec.search.libsearch.search.view.SearchQueryTextListener
import com.evtetec.search.libsearch.search.view.SearchScreenView
import com.evtetec.search.libsearch.search.view.SearchViewAction
import com.evtetec.search.libsearch.search.viewModel.SearchViewModel
import com.evtetec.search.libsearch.search.viewModel.SearchViewState
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import io.reactivex.Observable
import javax.inject.Named

@Module
class SearchModule :
    MviModule<SearchViewAction, SearchViewState, SearchScreenView, SearchViewModel>(),
    InitialAndReconnectStreamFactory<SearchViewAction> {

    /**
     * Intercepts activity results that are returned via onActivityResult and retries the search
     * when the search request completed successfully.
     */
    @Provides
    @IntoSet
    fun viewEvents(relay: EventBus): Observable<SearchViewAction> =
        relay.ofType(ActivityResult::class.java)
            .filter { it.requestCode == REQUEST_CODE_SEARCH }
            .flatMap {
                // Only RESULT_OK retries the search; a cancelled or failed result maps to an empty
                // stream, so no intent is sent.
                if (it.resultCode == Activity.RESULT_OK) {
                    Observable.just<SearchViewAction>(SearchViewAction.RetrySearch)
                } else {
                    Observable.empty()
                }
            }

    @Provides
    fun createRouter(
        deepLinkFactory: DeepLinkRouter,
        entitlementRepository: EntitlementProvider<*>,
        paywallNavigator: SportNavigator
    ): SideEffectHandler =
        SearchSideEffectRouter(deepLinkFactory, entitlementRepository, paywallNavigator)

    /**
     * Every RefreshRequested on the bus, including the one SearchActivity posts on each pause,
     * becomes the view's scroll-state relay.
     */
    @Provides
    fun scrollStates(relay: EventBus): Observable<RefreshRequested> =
        relay.ofType(RefreshRequested::class.java)

    @Provides
    fun createSearchClearListener() : SearchClickListener =
        SearchClickListener()

    /**
     * Bound under INITIAL_INTENT and passed to createStream as its initial intent.
     */
    @Provides
    @Named(INITIAL_INTENT)
    fun getIdleView(): SearchViewAction = SearchViewAction.ExitSearch

    /**
     * Bound under RECONNECT_INTENT, so a reconnection runs the same RetrySearch intent as a
     * successful activity result.
     */
    @Provides
    @Named(RECONNECT_INTENT)
    fun getErrorView(): SearchViewAction = SearchViewAction.RetrySearch

    /**
     * Describes this screen for the courier; createCourier pairs it with the parent courier.
     */
    @Provides
    fun createFeatureContext(): FeatureContext = FeatureContext(
        "search",
        "search",
        "not applicable",
        ""
    )

    /**
     * Chains the search courier onto the courier named PARENT_COURIER, with the feature context
     * above attached.
     */
    @Provides
    fun createCourier(@Named(PARENT_COURIER) parentCourier: EventChainNode, featureContext: FeatureContext): EventChainNode =
        ConstantContextNode(parentCourier, featureContext)

    /**
     * The row spacing is read from an integer resource, so it is changed in resources rather than
     * here.
     */
    @Provides
    @Named(VERTICAL_ITEM_DECORATION_SPACE)
    fun getVerticalItemDecorationSpace(integerHelper: IntegerResourceProvider): Int =
        integerHelper.getInteger(SearchLayoutIds.verticalItemDecorationSpace)

    @Provides
    fun createSearchQueryTextListener() : SearchQueryTextListener =
        SearchQueryTextListener()

    @Provides
    fun createTabClickListener() : TabClickRelay =
        TabClickRelay()

    /**
     * The first intent and the reconnection intent reach the cycle as one of its additional intent
     * sources.
     */
    @Provides
    @IntoSet
    override fun createStream(
        viewModelStoreOwner: ViewModelStoreOwner,
        @Named(INITIAL_INTENT) initialIntent: SearchViewAction,
        @Named(RECONNECT_INTENT) reconnectIntent: SearchViewAction
    ) = super.createStream(viewModelStoreOwner, initialIntent, reconnectIntent)

    companion object {
        // viewEvents matches this against ActivityResult.requestCode and drops results with any
        // other code.
        private const val REQUEST_CODE_SEARCH = 4271
    }
}
