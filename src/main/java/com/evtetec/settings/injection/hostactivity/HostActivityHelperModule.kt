package com.evtetec.settings.injection.hostactivity

import com.evtetec.dependencyinjection.MviScope
import com.evtetec.dependencyinjection.VIEW_EXCEPTION_REPORTER
import javax.inject.Named
import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.settings.view.hostactivity.HostActivityView
import com.evtetec.settings.view.pagefragment.PageFragmentView
import dagger.Module
import dagger.Provides

/**
 * Dagger module for [HostActivityView] dependencies.
 */
@Module
class HostActivityHelperModule {
    /**
     * Fragment errors raised by the view are reported under PageFragmentView's class name, not
     * HostActivityView's, so they are attributed to the page fragments. One view per screen: the
     * connector binds it and the cycle renders to it.
     */
    @Provides
    @MviScope
    fun createHostActivityHelper(
        activityHelper: ActivityHelper,
        fragmentManager: FragmentManager,
        savedStateRegistry: SavedStateRegistry,
        @Named(VIEW_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit
    ): HostActivityView =
        HostActivityView(
            activityHelper,
            fragmentManager,
            savedStateRegistry,
            { error -> reportFragmentError(exceptionHandler, error) })

    private fun reportFragmentError(
        exceptionHandler: (String, Throwable) -> Unit,
        throwable: Throwable
    ) =
        exceptionHandler(PageFragmentView::class.java.name, throwable)
}
