/*
 * Maps welcome-screen intents to results and records onboarding as complete whenever the screen is
 * skipped. ContinueIntent and LogInIntent each produce a single result. SkipIntent emits
 * SkipResult and writes a preference flag as that result passes. LoadIntent emits LoadingResult,
 * then, for each distinct token from TokenProvider, reads one OneId identity state and, if that
 * profile is logged in, takes the same skip path automatically.
 */
package com.evtetec.abcnews.welcomescreen.viewmodel

import android.content.SharedPreferences
import com.evtetec.abcnews.welcomescreen.view.WelcomeScreenIntent
import com.evtetec.extension.rx.justObservable
import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.oneid.OneIdProfile
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.identity.token.TokenProvider
import com.evtetec.mvi.MviIntentProcessor
import io.reactivex.Observable

/**
 * Intent Processor for the WelcomeScreen MVI triad.
 *
 * Transforms intents from the view to results understood by the [WelcomeScreenViewState]
 * via the [WelcomeScreenReducer]
 */
class WelcomeScreenActionProcessor(
    private val sharedPreferences: SharedPreferences,
    private val oneIdRepository: OneIdRepository,
    private val tokenRepository: TokenProvider,
) : MviIntentProcessor<WelcomeScreenIntent, WelcomeScreenResult> {
    override fun process(intent: WelcomeScreenIntent): Observable<WelcomeScreenResult> =
        when (intent) {
            is WelcomeScreenIntent.LoadIntent ->
                loadWelcomeState()

            is WelcomeScreenIntent.ContinueIntent ->
                WelcomeScreenResult.ContinueResult.justObservable<WelcomeScreenResult>()

            is WelcomeScreenIntent.LogInIntent ->
                WelcomeScreenResult.LogInResult.justObservable<WelcomeScreenResult>()

            is WelcomeScreenIntent.SkipIntent ->
                skipOnboarding()
        }

    /**
     * An error anywhere in the token or profile chain ends the load stream quietly instead of
     * reaching the view model.
     */
    private fun loadWelcomeState(): Observable<WelcomeScreenResult> =
        loadingResult().onErrorResumeNext(Observable.empty<WelcomeScreenResult>())

    /**
     * The leading LoadingResult makes the reducer reset to the default state before any profile
     * check, and the stream stays open while tokens keep arriving.
     */
    private fun loadingResult(): Observable<WelcomeScreenResult> =
        Observable.just<WelcomeScreenResult>(WelcomeScreenResult.LoadingResult)
            .concatWith(
                tokenRepository.observeTokenChanges()
                    .distinctUntilChanged()
                    .flatMap(::fetchOneIdProfile)
            )

    /**
     * The token value is ignored; each change only triggers taking the first identity state the
     * stream emits, which errors if the stream completes without one.
     */
    private fun fetchOneIdProfile(token: String): Observable<WelcomeScreenResult> =
        oneIdRepository.stateStream
            .firstOrError()
            .flatMapObservable(::completeOnboardingIfEligible)

    /**
     * A profile that is not logged in yields no result, so the user stays on the welcome screen.
     */
    private fun completeOnboardingIfEligible(identityState: IdentityState<OneIdProfile>): Observable<WelcomeScreenResult> =
        if (identityState.profile.isLoggedIn) {
            skipOnboarding()
        } else {
            Observable.empty()
        }

    /**
     * The preference write runs in doOnNext, so it happens on each subscription as SkipResult is
     * emitted, not when the Observable is built.
     */
    private fun skipOnboarding(): Observable<WelcomeScreenResult> =
        Observable.just<WelcomeScreenResult>(WelcomeScreenResult.SkipResult)
            .doOnNext { markOnboardingComplete() }

    /**
     * apply() commits the flag to memory at once and writes it to disk in the background.
     */
    private fun markOnboardingComplete() {
        sharedPreferences.edit()
            .putBoolean(
                "com.evtetec.abcnews.bootstrap.AbcBootstrapOnExitNavigationFunctionFactory.onboardingInterestsSelectionComplete",
                true
            )
            .apply()
    }
}
