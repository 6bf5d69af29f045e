package com.evtetec.bootstrap.activity.bootstrap.injection

import com.evtetec.bootstrap.activity.bootstrap.ActivityActionSource
import com.evtetec.bootstrap.activity.bootstrap.NavigationEventSource
import com.evtetec.bootstrap.activity.bootstrap.SplashAnimationEvents
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.DeeplinkResolver
import com.evtetec.courier.EventChainNode
import com.evtetec.mvi.viewmodel.MviTracker
import io.reactivex.Completable

/**
 * The dependencies required by the Bootstrap activity.
 */
class BootstrapDependencies(
    val populateProgressInMemoryCache: Completable,
    val bootstrapSplashAnimationEvents: SplashAnimationEvents,
    val bootstrapNavigationFactory: NavigationEventSource,
    val courier: EventChainNode,
    val breadCrumber: MviTracker,
    val deeplinkNavigationFunctionFactory: DeeplinkResolver,
    val applicationVersionCheckService: ActivityActionSource,
    val defaultNavigation: () -> Unit
)
