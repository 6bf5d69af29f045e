/*
 * Drives the welcome screen's MVI pipeline with a real action processor, reducer and side effect
 * factory, then checks both the final view state and where the router sent the user. Each tap
 * builds a fresh view model and subscribes to its states, forwarding every side effect to
 * WelcomeScreenRouter. It then processes one intent and drains the main looper before disposing.
 * The router's navigators record a label in opened, and the onboarding flag is read back from the
 * same shared preferences the processor was given.
 */
package com.evtetec.abcnews.welcomescreen

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.evtetec.abcnews.welcomescreen.routing.WelcomeScreenRouter
import com.evtetec.abcnews.welcomescreen.view.WelcomeScreenIntent
import com.evtetec.abcnews.welcomescreen.viewmodel.WelcomeScreenActionProcessor
import com.evtetec.abcnews.welcomescreen.viewmodel.WelcomeScreenReducer
import com.evtetec.abcnews.welcomescreen.viewmodel.WelcomeScreenSideEffectFactory
import com.evtetec.abcnews.welcomescreen.viewmodel.WelcomeScreenViewModel
import com.evtetec.abcnews.welcomescreen.viewmodel.WelcomeScreenViewState
import com.evtetec.identity.core.Environment
import com.evtetec.identity.oneid.OneIdConfig
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.identity.token.TokenProvider
import com.evtetec.identity.token.TokenState
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.TrackingCategory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.CollectionNavigator
import com.evtetec.navigation.LoginNavigator
import com.evtetec.navigation.MovieNavigator
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The onboarding welcome screen: its continue, skip and log-in actions go through the screen's
 * view model to the router, which opens entity selection, home or the identity flow; skipping
 * records that onboarding is done, so the next start goes straight home.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeScreenActionsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A preferences file named only for this test; the processor writes the onboarding flag here
     * and onboardingDone reads it back.
     */
    private val preferences = context.getSharedPreferences("welcome", Context.MODE_PRIVATE)
    /**
     * Each test makes one tap and expects exactly one entry here.
     */
    private val opened = mutableListOf<Any>()

    /**
     * Never emits, so no token or token state reaches the processor during a test.
     */
    private val noToken = object : TokenProvider {
        override fun observeToken(): Single<String> = Single.never()
        override fun observeTokenChanges(): Observable<String> = Observable.never()
        override fun observeTokenState(): Observable<TokenState> = Observable.never()
        override fun clear(): Completable = Completable.complete()
    }
    private val tracker = object : MviTracker {
        override fun track(identifier: Any, type: TrackingCategory, crumb: Any) = Unit
    }

    /**
     * The collection navigator records "home" and the login navigator records "entitySelection";
     * the assertions compare against these labels.
     */
    private val router = WelcomeScreenRouter(
        object : CollectionNavigator {
            override fun navigate(arguments: Arguments.CollectionArguments) { opened += "home" }
        },
        object : LoginNavigator {
            override fun navigate(arguments: Arguments.LoginArguments) { opened += "entitySelection" }
        },
        object : MovieNavigator {
            // Records the requested identity screen, so the log-in test can compare it with
            // IdentityScreen.LOGIN.
            override fun navigate(arguments: Arguments.MovieArguments) { opened += arguments.screen }
        }
    )

    private fun tap(intent: WelcomeScreenIntent): WelcomeScreenViewState {
        // Built on every tap, so no state carries over between intents. The lambda given here
        // rethrows whatever it receives.
        val viewModel = WelcomeScreenViewModel(
            WelcomeScreenActionProcessor(preferences, OneIdRepository(context, OneIdConfig(Environment.QA, "test")), noToken),
            WelcomeScreenReducer(),
            WelcomeScreenSideEffectFactory(),
            { throw it },
            tracker,
            WelcomeScreenViewState()
        )
        var state = WelcomeScreenViewState()
        // Subscribing before processIntent ensures the state and side effect caused by the intent
        // are seen.
        val subscription = viewModel.states().subscribe { (viewState, sideEffect) ->
            state = viewState
            sideEffect?.let(router::consume)
        }
        viewModel.processIntent(intent)
        // Idling the main looper runs work posted to the main thread before the last state is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        subscription.dispose()
        return state
    }

    /**
     * Uses the key that LaunchTimingTest sets to skip onboarding. It defaults to false, so an
     * untouched file reads as onboarding not done.
     */
    private val onboardingDone: Boolean
        get() = preferences.getBoolean(
            "com.evtetec.abcnews.bootstrap.AbcBootstrapOnExitNavigationFunctionFactory.onboardingInterestsSelectionComplete",
            false
        )

    @Test
    fun continueOpensEntitySelectionAndLeavesOnboardingOpen() {
        val state = tap(WelcomeScreenIntent.ContinueIntent)
        assertEquals(listOf<Any>("entitySelection"), opened)
        assertTrue(state.welcomeScreenFinished)
        // Continue finishes the screen but leaves the onboarding flag unset, so the interest
        // selection still follows.
        assertFalse(onboardingDone)
    }

    @Test
    fun skipOpensHomeAndRecordsOnboardingAsDone() {
        val state = tap(WelcomeScreenIntent.SkipIntent)
        assertEquals(listOf<Any>("home"), opened)
        assertTrue(state.welcomeScreenFinished)
        assertTrue(onboardingDone)
    }

    @Test
    fun logInOpensTheSignInFlowAndKeepsTheScreen() {
        val state = tap(WelcomeScreenIntent.LogInIntent)
        assertEquals(listOf<Any>(Arguments.MovieArguments.IdentityScreen.LOGIN), opened)
        // Log-in opens the identity flow while the welcome screen stays unfinished.
        assertFalse(state.welcomeScreenFinished)
    }
}
