/*
 * Wires the home screen's MVI pieces for Dagger: an empty initial view state, the HomeAction
 * streams that feed the view model, a back-press filter, a courier node and the side-effect
 * handler. Two streams come from the EventBus. Back presses that the filter does not match become
 * HomeAction.BackPressed, and activity results that carry a non-blank tab name become
 * HomeAction.DeepLink. A single RejectAllFilter, kept in a field, is provided both as itself and
 * as a ScopedEventFilter, so every consumer of either binding gets the same object. The initial
 * action pairs the bundle's tab-name argument with the configured popup view.
 */
package com.evtetec.activity.home.injection

import javax.inject.Named
import dagger.multibindings.IntoSet
import dagger.Provides
import dagger.Module
import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.activity.home.HomeSideEffectHandler
import com.evtetec.activity.home.view.HomeAction
import com.evtetec.activity.home.viewmodel.HomeViewModel
import com.evtetec.activity.home.viewmodel.HomeViewState
import com.evtetec.courier.ConstantContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.eventdispatch.EventFilter.ScopedEventFilter
import com.evtetec.dependencyinjection.MviModule
import com.evtetec.dependencyinjection.SingleIntentStreamFactory
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.mvi.relay.ActivityResultEvent
import com.evtetec.mvi.relay.BackPressed
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.view.LifecycleMviView
import io.reactivex.Observable

@Module
internal class HomeModule2 : MviModule<HomeAction, HomeViewState, LifecycleMviView<HomeAction, HomeViewState>, HomeViewModel>(),
    SingleIntentStreamFactory<HomeAction> {

    /**
     * Starts with no tabs and the selected index set to 0.
     */
    @get:Provides
    val initialViewState: HomeViewState
        get() = HomeViewState(emptyList(), 0)

    // Back presses that the dispatcher does not handle become a back action.
    @Provides
    @IntoSet
    fun actionStream(relay: EventBus, dispatcher: ScopedEventFilter.RejectAllFilter<BackPressed>): Observable<HomeAction> {
        return relay.ofType(BackPressed::class.java)
            .filter { !dispatcher.matches(it) }
            .map<HomeAction> { HomeAction.BackPressed }
    }

    /**
     * Adds the stream that the base class builds for the injected intent to the same multibound
     * action set.
     */
    @Provides
    @IntoSet
    override fun createStream(owner: ViewModelStoreOwner, intent: HomeAction) =
        super.createStream(owner, intent)

    @Provides
    @IntoSet
    fun tabSelectionStream(relay: EventBus): Observable<HomeAction> {
        return relay.ofType(ActivityResultEvent::class.java)
            .flatMap { extractTabName(it) }
    }

    private fun extractTabName(event: ActivityResultEvent): Observable<HomeAction> {
        val tabName = event.intent.getStringExtra("com.evtetec.home.HomeActivity.ArgumentTabName")
        // A null extra, an empty one or a whitespace-only one such as "  " gives an empty stream,
        // so no DeepLink is sent.
        return if (tabName != null && !tabName.isBlank()) {
            Observable.just<HomeAction>(HomeAction.DeepLink(tabName))
        } else {
            Observable.empty()
        }
    }

    @Provides
    fun createDispatcher(): ScopedEventFilter.RejectAllFilter<BackPressed> = rootFilter

    /**
     * Created once with the module. createDispatcher returns it and asDispatcher passes it on, so
     * both bindings share this one filter.
     */
    private val rootFilter: ScopedEventFilter.RejectAllFilter<BackPressed> = ScopedEventFilter.RejectAllFilter()

    @Provides
    fun asDispatcher(root: ScopedEventFilter.RejectAllFilter<BackPressed>):
            ScopedEventFilter<BackPressed>{
        return root
    }

    @Provides
    fun createCourier(@Named(PARENT_COURIER) parentCourier: EventChainNode): EventChainNode = ConstantContextNode(parentCourier, Unit)

    @Provides
    fun createHomeStore(
        homeDependencies: HomeDependencies,
        activityHelper: ActivityHelper,
        courier: EventChainNode
    ): SideEffectHandler {
        return HomeSideEffectHandler(
            homeDependencies,
            activityHelper,
            courier
        )
    }

    @Provides
    fun createInitialTab(tabName: String?, homeDependencies: HomeDependencies): HomeAction =
        HomeAction.Initialize(tabName, homeDependencies.configuration.popupView)

    @Provides
    fun getTabNameArgument(bundle: Bundle): String? =
        bundle.getString("com.evtetec.home.HomeActivity.ArgumentTabName")

}
