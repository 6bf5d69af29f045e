package com.evtetec.settings.injection.hostactivity

import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.settings.view.hostactivity.HostActivityView
import com.evtetec.settings.view.pagefragment.PageFragmentView

/**
 * Dagger module for [HostActivityView] dependencies.
 */
class HostActivityHelperModule {
    /**
     * Fragment errors raised by the view are reported under PageFragmentView's class name, not
     * HostActivityView's, so they are attributed to the page fragments.
     */
    fun createHostActivityHelper(
        activityHelper: ActivityHelper,
        fragmentManager: FragmentManager,
        savedStateRegistry: SavedStateRegistry,
        exceptionHandler: (String, Throwable) -> Unit
    ) =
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
