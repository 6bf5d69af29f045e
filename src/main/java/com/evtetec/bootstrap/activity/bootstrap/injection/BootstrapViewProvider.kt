/*
 * Dagger module that creates one BootstrapSplashView per MviScope component. It picks the view's
 * string id from whether the launching intent has an action, and it tags forwarded exceptions with
 * the view's class name.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection

import com.evtetec.dependencyinjection.VIEW_EXCEPTION_REPORTER
import javax.inject.Named
import android.content.Intent
import androidx.savedstate.SavedStateRegistry
import com.evtetec.bootstrap.BootstrapStringIds
import com.evtetec.bootstrap.activity.bootstrap.SplashAnimationEvents
import com.evtetec.bootstrap.activity.bootstrap.view.BootstrapSplashView
import dagger.Module
import dagger.Provides
import com.evtetec.dependencyinjection.MviScope

@Module
class BootstrapViewProvider {

    @Provides
    @MviScope
    fun createBootstrapView(
        intent: Intent,
        bootstrapSplashAnimationEvents: SplashAnimationEvents,
        savedStateRegistry: SavedStateRegistry,
        @Named(VIEW_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit
    ): BootstrapSplashView {
        // An intent with any non-null action gets messageStringId. One with a null action, such as
        // an intent naming only an explicit component, gets titleStringId.
        return BootstrapSplashView(
            if (intent.action != null) BootstrapStringIds.messageStringId else BootstrapStringIds.titleStringId,
            bootstrapSplashAnimationEvents,
            savedStateRegistry,
            exceptionHandler = { throwable -> exceptionHandler.invoke(BootstrapSplashView::class.java.name, throwable) }
        )
    }
}
