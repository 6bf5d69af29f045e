/*
 * Turns bootstrap intents into results. Initialize runs a version check, then the boot sequence
 * and a navigation chosen by its strategy, and yields exactly one BootstrapProcessComplete. That
 * result holds a function that navigates from an Activity. StartIntent and ContinueIntent map
 * straight to fixed results.
 */
package com.evtetec.bootstrap.activity.bootstrap.viewmodel

import android.app.Activity
import com.evtetec.bootstrap.activity.bootstrap.ActivityActionSource
import com.evtetec.bootstrap.activity.bootstrap.NavigationEventSource
import com.evtetec.bootstrap.activity.bootstrap.telemetry.BootstrapTelemetryEvents
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapResult.BootstrapProcessComplete
import com.evtetec.courier.EventChainNode
import com.evtetec.mvi.MviIntentProcessor
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

class BootstrapActor(
    private val applicationVersionCheckService: ActivityActionSource,
    private val bootSequence: Completable,
    private val bootstrapNavigationFactory: NavigationEventSource,
    private val deeplinkNavigationFunctionFactory: DeeplinkResolver,
    private val defaultNavigation: () -> Unit,
    private val courier: EventChainNode
) : MviIntentProcessor<BootstrapIntent, BootstrapResult> {

    /**
     * The version check is asked first: its action (the update screen) wins, and when it finds no
     * update or fails, the boot's navigation runs. An empty navigation falls to toSingle, which
     * supplies the default navigation wrapped to ignore the activity.
     */
    private fun processStartIntent(startIntent: BootstrapIntent.Initialize): Single<BootstrapResult> {
        // Falls back to the default navigation when nothing is emitted or an error occurs
        return applicationVersionCheckService
            .activityActions()
            .onErrorComplete()
            .switchIfEmpty(createNavigationStream(startIntent))
            .toSingle({ defaultNavigation.invoke() })
            .onErrorReturnItem({ defaultNavigation.invoke() })
            .map<BootstrapResult>(::BootstrapProcessComplete)
    }

    /**
     * Maybe.defer delays resolveNavigation until subscription, which switchIfEmpty makes only
     * after the version check completes empty. The boot sequence must complete first; if it fails,
     * navigation is skipped and the error reaches onErrorReturnItem. The map wraps the no-argument
     * function in the Activity-taking form and ignores the activity.
     */
    private fun createNavigationStream(startIntent: BootstrapIntent.Initialize): Maybe<(Activity) -> Unit> {
        return Maybe.defer {
            bootSequence.andThen(
                startIntent.strategy.resolveNavigation()
            )
        }.map<(Activity) -> Unit> { navigationFunction ->
            return@map { navigationFunction() }
        }
    }

    /**
     * Adapts the Single to the Observable that process must return.
     */
    private fun processAsObservable(startIntent: BootstrapIntent.Initialize): Observable<BootstrapResult> {
        return processStartIntent(startIntent).toObservable()
    }

    /**
     * DefaultStrategy asks the navigation factory and dispatches the telemetry event through the
     * courier each time that source is subscribed. DeepLink hands its uri to the deeplink
     * resolver; an empty result there ends in the default navigation.
     */
    private fun NavigationStrategy.resolveNavigation(): Maybe<() -> Unit> {
        return when (this) {
            NavigationStrategy.DefaultStrategy -> bootstrapNavigationFactory.navigationEvents()
                .doOnSubscribe { courier.dispatch(BootstrapTelemetryEvents) }
                .toMaybe()
            is NavigationStrategy.DeepLink -> deeplinkNavigationFunctionFactory.resolveDeeplink(uri)
        }
    }

    /**
     * Only Initialize touches the services; the other two intents each emit one fixed result at
     * once.
     */
    override fun process(intent: BootstrapIntent): Observable<BootstrapResult> {
        return when (intent) {
            is BootstrapIntent.Initialize -> {
                processAsObservable(intent)
            }
            BootstrapIntent.StartIntent -> {
                Observable.just(BootstrapResult.StartedResult)
            }
            BootstrapIntent.ContinueIntent -> {
                Observable.just(BootstrapResult.IdleResult)
            }
        }
    }
}
