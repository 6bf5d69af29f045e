/*
 * Inflates the welcome screen binding and turns taps on its three buttons into intents for the
 * view model. BindingMviView receives the saved-state registry, savedStateKey and the exception
 * handler, and bindingInflater supplies the generated inflate function. When a view state that
 * reports the welcome screen finished is restored, the hosting activity is closed through
 * ActivityHelper.
 */
package com.evtetec.abcnews.welcomescreen.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.savedstate.SavedStateRegistry
import com.evtetec.abcnews.core.databinding.AbcWelcomeScreenActivityBinding
import com.evtetec.abcnews.welcomescreen.viewmodel.WelcomeScreenViewState
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.view.BindingMviView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class WelcomeScreenView(
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit,
    private val activityHelper: ActivityHelper
) : BindingMviView<AbcWelcomeScreenActivityBinding, WelcomeScreenIntent, WelcomeScreenViewState>
    (
    savedStateRegistry,
    savedStateKey,
    exceptionHandler
) {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> AbcWelcomeScreenActivityBinding =
        AbcWelcomeScreenActivityBinding::inflate

    /**
     * The reducer sets welcomeScreenFinished for both ContinueResult and SkipResult, so tapping
     * continue, tapping skip, or an automatic skip for a logged-in user all end the activity.
     */
    override fun restoreState(viewState: WelcomeScreenViewState, savedState: Bundle?) {
        if (viewState.welcomeScreenFinished) {
            activityHelper.finish()
        }
    }

    /**
     * The primary button maps to ContinueIntent, the secondary button to SkipIntent and the log-in
     * button to LogInIntent; each click emits Unit, which the mapping helpers ignore.
     */
    override fun createIntentSources(): List<Observable<out WelcomeScreenIntent>> =
        listOf(
            binding.buttonContainer.primaryButton
                .clicks()
                .map(::continueClickIntent),
            binding.buttonContainer.secondaryButton
                .clicks()
                .map(::skipClickIntent),
            binding.buttonLogIn
                .clicks()
                .map(::logInClickIntent)
        )

    private fun continueClickIntent(it: Unit) =
        WelcomeScreenIntent.ContinueIntent

    private fun skipClickIntent(it: Unit) =
        WelcomeScreenIntent.SkipIntent

    private fun logInClickIntent(it: Unit) =
        WelcomeScreenIntent.LogInIntent
}
