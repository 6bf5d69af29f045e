package com.evtetec.bootstrap.activity.bootstrap.injection

import android.content.Intent
import androidx.savedstate.SavedStateRegistry
import com.evtetec.bootstrap.BootstrapStringIds
import com.evtetec.bootstrap.activity.bootstrap.SplashAnimationEvents
import com.evtetec.bootstrap.activity.bootstrap.view.BootstrapSplashView
import dagger.Module
import dagger.Provides

@Module
class BootstrapViewProvider {

    @Provides
    fun createBootstrapView(
        intent: Intent,
        bootstrapSplashAnimationEvents: SplashAnimationEvents,
        savedStateRegistry: SavedStateRegistry,
        exceptionHandler: (String, Throwable) -> Unit
    ): BootstrapSplashView {
        // An intent with an action shows the message string, otherwise the title; errors are
        // tagged with this view's class name before reaching the shared handler.
        return BootstrapSplashView(
            if (intent.action != null) BootstrapStringIds.messageStringId else BootstrapStringIds.titleStringId,
            bootstrapSplashAnimationEvents,
            savedStateRegistry,
            exceptionHandler = { throwable -> exceptionHandler.invoke(BootstrapSplashView::class.java.name, throwable) }
        )
    }
}
