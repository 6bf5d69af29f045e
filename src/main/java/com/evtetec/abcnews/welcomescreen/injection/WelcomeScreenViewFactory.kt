/*
 * Provides one WelcomeScreenView per MviScope, wrapping the shared view exception reporter so
 * every error is tagged with the WelcomeScreenView class name.
 */
package com.evtetec.abcnews.welcomescreen.injection

import com.evtetec.dependencyinjection.VIEW_EXCEPTION_REPORTER
import javax.inject.Named
import com.evtetec.dependencyinjection.MviScope
import dagger.Provides
import dagger.Module
import androidx.savedstate.SavedStateRegistry
import com.evtetec.abcnews.welcomescreen.view.WelcomeScreenView
import com.evtetec.helper.activity.ActivityHelper

@Module
class WelcomeScreenViewFactory {
    private fun reportException(
        exceptionHandler: (String, Throwable) -> Unit,
        throwable: Throwable
    ) {
        exceptionHandler(WelcomeScreenView::class.java.name, throwable)
    }

    @Provides
    @MviScope
    fun createView(
        savedStateRegistry: SavedStateRegistry,
        @Named(VIEW_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        activityHelper: ActivityHelper
    ): WelcomeScreenView {
        // The lambda turns the two-argument reporter into the one-argument handler the view
        // expects.
        return WelcomeScreenView(savedStateRegistry, {e -> reportException(exceptionHandler, e)}, activityHelper)
    }
}
