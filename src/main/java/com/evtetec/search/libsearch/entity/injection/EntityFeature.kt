/*
 * Supplies the entity screen's MVI wiring: the default loading state, the analytics context and
 * courier, the side-effect router, extra intent streams and values read from the launch bundle.
 * The entity id from the bundle feeds both the first intent (LoadById) and the retry intent. The
 * topic flag decides which repository EntityModule hands to SearchResultFactory. Extra intent
 * sources are collected into a set: OK activity results for one request code become Dismiss, and
 * the initial and reconnect intents arrive through createStream.
 */
package com.evtetec.search.libsearch.entity.injection

import android.app.Activity
import android.os.Bundle
import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.dependencyinjection.InitialAndReconnectStreamFactory
import com.evtetec.dependencyinjection.MviModule
import com.evtetec.dependencyinjection.MviScope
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
import com.evtetec.search.libsearch.entity.router.PaywallSideEffectHandler
import com.evtetec.search.libsearch.entity.view.EntityView
import com.evtetec.search.libsearch.entity.view.SearchIntent
import com.evtetec.search.libsearch.entity.viewModel.EntityViewState
import com.evtetec.search.libsearch.entity.viewModel.LoadState
import com.evtetec.search.libsearch.entity.viewModel.SearchViewModel
import androidx.lifecycle.ViewModelStoreOwner
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import io.reactivex.Observable
import javax.inject.Named

@Module
class EntityFeature: MviModule<SearchIntent, EntityViewState, EntityView, SearchViewModel>(),
    InitialAndReconnectStreamFactory<SearchIntent> {

    // Results for request code 8151 that come back OK dismiss the entity screen.
    @Provides
    @IntoSet
    fun observeEntityIntents(relay: EventBus): Observable<SearchIntent> =
        relay.ofType(ActivityResult::class.java)
            .filter { it.requestCode == 8151 }
            .flatMap(::toDismissIntent)

    /**
     * Maps an OK result to a single Dismiss intent. Any other result code yields an empty stream,
     * so flatMap emits nothing for it.
     */
    private fun toDismissIntent(it: ActivityResult): Observable<SearchIntent> =
        if (it.resultCode == Activity.RESULT_OK) {
            Observable.just(SearchIntent.Dismiss)
        } else {
            Observable.empty()
        }

    /**
     * The screen starts in the loading state for the first page.
     */
    @Provides
    fun createDefaultViewState() = EntityViewState(content = LoadState.Loading(firstPage = true))

    /**
     * Scoped to MviScope, so the courier and SearchResultFactory receive the same builder instance
     * within the component. The content id is fixed and does not depend on the entity.
     */
    @Provides
    @MviScope
    fun createContextBuilder(): FeatureContext.Builder =
        FeatureContext.Builder()
            .setPageName("entity")
            .setContentType("entity")
            .setContentId("not applicable")

    /**
     * The context comes from the lambda rather than being built here, so it reflects the shared
     * builder's state at the time the lambda runs.
     */
    @Provides
    fun createCourier(@Named(PARENT_COURIER) parentCourier: EventChainNode, entityContextBuilder: FeatureContext.Builder): EventChainNode =
        BuilderContextNode(parentCourier) { entityContextBuilder.build() }

    /**
     * Throws IllegalArgumentException naming the key when the bundle lacks the id. An intent
     * without createIntent's extra therefore fails at injection.
     */
    @Provides
    @Named(ENTITY_ID)
    fun getSelectedEntityId(bundle: Bundle) =
        requireNotNull(bundle.getString("com.evtetec.search.libsearch.EntityFragment.ARGUMENT_SELECTED_SEARCH_ID")) {
            "Missing attribute: com.evtetec.search.libsearch.EntityFragment.ARGUMENT_SELECTED_SEARCH_ID"
        }

    @Provides
    fun createRouter(deepLinkFactory: DeepLinkRouter, entitlementRepository: EntitlementProvider<*>, paywallNavigator: SportNavigator): SideEffectHandler {
        return PaywallSideEffectHandler(deepLinkFactory, entitlementRepository, paywallNavigator)
    }

    @Provides
    @Named(INITIAL_INTENT)
    fun createSelectIntent(@Named(ENTITY_ID) entityId: String): SearchIntent = SearchIntent.LoadById(entityId)

    /**
     * getBoolean returns false when the extra is absent, so a missing flag selects the collection
     * repository in EntityModule.
     */
    @Provides
    @Named(IS_TOPIC)
    fun isTopic(bundle: Bundle) = bundle.getBoolean("com.evtetec.search.libsearch.EntityFragment.ARGUMENT_IS_TOPIC")

    /**
     * Provides the intent bound to RECONNECT_INTENT, which is Back. createSelectIntent supplies
     * the one bound to INITIAL_INTENT.
     */
    @Provides
    @Named(RECONNECT_INTENT)
    fun createInitialIntent(): SearchIntent = SearchIntent.Back

    /**
     * The retry intent reuses the same entity id as the initial load, and EntityViewModule hands
     * it to EntityView.
     */
    @Provides
    fun createRetryIntent(@Named(ENTITY_ID) entityId: String) =
        SearchIntent.RetryInitialize(entityId)

    /**
     * Narrows the bus to RefreshRequested events. EntityViewModule passes this stream to
     * EntityView as its scroll state relay.
     */
    @Provides
    fun observeScrollState(
        relay: EventBus
    ): Observable<RefreshRequested> = relay
        .ofType(RefreshRequested::class.java)

    @Provides
    fun createTabClickListener() = TabClickRelay()

    @Provides
    @Named(VERTICAL_ITEM_DECORATION_SPACE)
    fun getVerticalSpacing(integerHelper: IntegerResourceProvider) = integerHelper.getInteger(SearchLayoutIds.verticalItemDecorationSpace)

    /**
     * The first intent (load by id) and the intent sent on reconnection reach the cycle as one of
     * its additional intent sources.
     */
    @Provides
    @IntoSet
    override fun createStream(
        viewModelStoreOwner: ViewModelStoreOwner,
        @Named(INITIAL_INTENT) initialIntent: SearchIntent,
        @Named(RECONNECT_INTENT) reconnectIntent: SearchIntent
    ) = super.createStream(viewModelStoreOwner, initialIntent, reconnectIntent)
}
