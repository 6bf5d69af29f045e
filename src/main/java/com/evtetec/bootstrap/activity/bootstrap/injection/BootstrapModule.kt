/*
 * Dagger module that derives the screen's starting point from the data URI of the launching
 * activity's intent. That string feeds both the initial view state and the first BootstrapIntent.
 * Non-blank data starts a spinner with a deep-link strategy, while null or blank data starts the
 * splash animation with the default strategy. The module also chains a child courier to the parent
 * courier and supplies the side-effect handler.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.bootstrap.activity.bootstrap.routing.ActivitySideEffectHandler
import com.evtetec.bootstrap.activity.bootstrap.view.BootstrapSplashView
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapIntent
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewModel
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewState
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.NavigationStrategy
import com.evtetec.courier.ConstantContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.dependencyinjection.MviModule
import com.evtetec.dependencyinjection.SingleIntentStreamFactory
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.SideEffectHandler
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named

@Module
class BootstrapModule : MviModule<BootstrapIntent, BootstrapViewState, BootstrapSplashView, BootstrapViewModel>(),
    SingleIntentStreamFactory<BootstrapIntent> {

    @Provides
    fun getAppLinkData(activity: Activity): String? {
        // Null when the launching intent has no data URI; this one String? binding feeds both
        // createViewState and createDeeplinkState.
        return activity.intent.data?.toString()
    }

    @Provides
    fun createChildCourier(@Named(PARENT_COURIER) parentCourier: EventChainNode): EventChainNode {
        // Wraps the named parent courier with Unit as the constant context; this unnamed node is
        // the courier other providers receive.
        return ConstantContextNode(parentCourier, Unit)
    }

    @Provides
    fun createViewState(appLinkData: String?): BootstrapViewState {

        // Whitespace-only data counts as absent here, matching the checks in createDeeplinkState.
        val hasAppLinkData: Boolean = !appLinkData.isNullOrBlank()

        // The bootstrap always starts NotStarted with an empty navigation function. With link data
        // the animation is already Completed and shows a spinner; otherwise the splash runs.
        return BootstrapViewState(
            BootstrapViewState.ProcessState.ProcessStatus(
                bootstrapStatus = BootstrapViewState.BootstrapState(
                    status = BootstrapViewState.BootstrapStatus.NotStarted,
                    navigationFunction = {}
                ),
                animationState = BootstrapViewState.AnimationState(
                    status = if (hasAppLinkData)
                        BootstrapViewState.BootstrapStatus.Completed
                    else BootstrapViewState.BootstrapStatus.Running,

                    type = if (hasAppLinkData)
                        BootstrapViewState.AnimationType.IndeterminateSpinner
                    else
                        BootstrapViewState.AnimationType.Splash
                )
            )
        )
    }

    @Provides
    fun createDeeplinkState(appLinkData: String?): BootstrapIntent {
        // Null and blank data both fall back to DefaultStrategy, so only non-blank strings reach
        // Uri.parse. Uri.parse does not validate, so any such string becomes a DeepLink.
        return appLinkData?.let {
            if (it.isNotBlank()) {
                BootstrapIntent.Initialize(
                    NavigationStrategy.DeepLink(
                        Uri.parse(it)
                    )
                )
            } else {
                BootstrapIntent.Initialize(NavigationStrategy.DefaultStrategy)
            }
        } ?: BootstrapIntent.Initialize(NavigationStrategy.DefaultStrategy)
    }

    /**
     * Unscoped, so each request builds a new ActivitySideEffectHandler bound to the given activity
     * and helper.
     */
    @Provides
    fun createRouter(activity: Activity, activityHelper: ActivityHelper): SideEffectHandler {
        return ActivitySideEffectHandler(activity, activityHelper)
    }

    /**
     * The first intent reaches the cycle as one of its additional intent sources.
     */
    @Provides
    @IntoSet
    override fun createStream(owner: ViewModelStoreOwner, intent: BootstrapIntent) = super.createStream(owner, intent)
}
