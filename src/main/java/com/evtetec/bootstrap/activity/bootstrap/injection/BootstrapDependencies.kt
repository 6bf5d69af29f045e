package com.evtetec.bootstrap.activity.bootstrap.injection

import com.evtetec.bootstrap.activity.bootstrap.ActivityActionSource
import com.evtetec.bootstrap.activity.bootstrap.NavigationEventSource
import com.evtetec.bootstrap.activity.bootstrap.SplashAnimationEvents
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.DeeplinkResolver
import com.evtetec.courier.EventChainNode
import com.evtetec.mvi.viewmodel.MviTracker
import dagger.Module
import dagger.Provides
import javax.inject.Named
import io.reactivex.Completable

/**
 * The dependencies required by the Bootstrap activity. The splash events, navigation, deep-link
 * resolver, update check and default navigation are bound by the activity's subcomponent (the
 * providers this instance is built from), so only the boot sequence, the parent courier and the
 * tracker are provided from here.
 */
@Module
class BootstrapDependencies(
    @get:Provides val populateProgressInMemoryCache: Completable,
    val bootstrapSplashAnimationEvents: SplashAnimationEvents,
    val bootstrapNavigationFactory: NavigationEventSource,
    @get:Provides @get:Named(PARENT_COURIER) val courier: EventChainNode,
    @get:Provides val breadCrumber: MviTracker,
    val deeplinkNavigationFunctionFactory: DeeplinkResolver,
    val applicationVersionCheckService: ActivityActionSource,
    val defaultNavigation: () -> Unit
)

/**
 * Names the app courier that [BootstrapModule.createChildCourier] chains the screen's courier to.
 */
const val PARENT_COURIER = "bootstrapParentCourier"
