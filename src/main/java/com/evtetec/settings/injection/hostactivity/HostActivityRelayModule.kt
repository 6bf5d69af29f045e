/*
 * Turns events from the shared EventBus into HostActivityAction streams that join the view model's
 * set of intent sources. It also supplies the side-effect handler and the first action. Activity
 * results carrying request code 1320 reset the host. Back presses and skip requests both dismiss
 * it. Every other event type or request code produces no action.
 */
package com.evtetec.settings.injection.hostactivity

import android.app.Activity
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.dependencyinjection.MviModule
import com.evtetec.dependencyinjection.SingleIntentStreamFactory
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.BackPressed
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.SkipRequested
import com.evtetec.mvi.viewmodel.PredicateFragmentScope
import com.evtetec.settings.routing.HostActivitySideEffectHandler
import com.evtetec.settings.view.hostactivity.HostActivityAction
import com.evtetec.settings.view.hostactivity.HostActivityView
import com.evtetec.settings.viewmodel.hostactivity.HostActivityViewModel
import com.evtetec.settings.viewmodel.hostactivity.HostActivityViewState
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import io.reactivex.Observable

/**
 * A module that provides the relays used by [HostActivityViewModel].
 */
@Module
class HostActivityRelayModule :
    MviModule<HostActivityAction, HostActivityViewState, HostActivityView, HostActivityViewModel>(),
    SingleIntentStreamFactory<HostActivityAction> {

    /**
     * The handler gets the activity and the fragment scope that matches only SettingsFragment
     * instances.
     */
    @Provides
    fun provideRoutingNavigator(
        activity: Activity,
        childViewModelProvider: PredicateFragmentScope<String>
    ): SideEffectHandler =
        HostActivitySideEffectHandler(activity, childViewModelProvider)

    /**
     * This is the single HostActivityAction binding here, and createStream receives it as its
     * first action.
     */
    @Provides
    fun provideInitialViewState(): HostActivityAction = HostActivityAction.Idle

    /**
     * Only results whose request code equals 1320 pass. For example, a result with code 1320 maps
     * to Reset, while one with code 1321 is dropped. The result's other contents are ignored.
     */
    @Provides
    @IntoSet
    fun observeTargetEvents(relay: EventBus): Observable<HostActivityAction> =
        relay.ofType(ActivityResult::class.java)
            .filter { result: ActivityResult ->
                result.requestCode == 1320
            }
            .map { result: ActivityResult ->
                HostActivityAction.Reset
            }

    /**
     * Each back press maps to one Dismiss, with no filtering.
     */
    @Provides
    @IntoSet
    fun observeFlagEvents(relay: EventBus): Observable<HostActivityAction> =
        relay.ofType(BackPressed::class.java)
            .map { _: BackPressed ->
                HostActivityAction.Dismiss
            }

    /**
     * A skip request is treated the same as a back press: each one emits Dismiss.
     */
    @Provides
    @IntoSet
    fun observeRefreshEvents(relay: EventBus): Observable<HostActivityAction> =
        relay.ofType(SkipRequested::class.java)
            .map { _: SkipRequested ->
                HostActivityAction.Dismiss
            }

    /**
     * The first action reaches the cycle as one of its additional intent sources.
     */
    @Provides
    @IntoSet
    override fun createStream(owner: ViewModelStoreOwner, intent: HostActivityAction) = super.createStream(owner, intent)
}
