/*
 * Builds the ViewMenuView from the menu adapter, the HomePressed stream and the saved state
 * registry. The view's errors are sent to the reporter named by VIEW_EXCEPTION_REPORTER.
 */
package com.evtetec.viewMenu.injection

import com.evtetec.dependencyinjection.VIEW_EXCEPTION_REPORTER
import javax.inject.Named
import androidx.savedstate.SavedStateRegistry
import com.evtetec.model.core.SelectableItem
import com.evtetec.mvi.relay.HomePressed
import com.evtetec.pinwheel.v2.PinwheelAdapter
import com.evtetec.viewMenu.ViewMenuFragment
import com.evtetec.viewMenu.data.ViewTapAction
import com.evtetec.viewMenu.view.ViewMenuView
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

/**
 * Provides the [ViewMenuView] with the dependencies needed to construct it.
 */
@Module
internal class ViewMenuViewProvider {
    /**
     * Tags each view error with the ViewMenuFragment class name before passing it to the shared
     * reporter.
     */
    private fun reportError(exceptionHandler: (String, Throwable) -> Unit, error: Throwable) {
        exceptionHandler(ViewMenuFragment::class.java.name, error)
    }

    /**
     * The constructor takes the adapter first and the relay second, which is not the order of this
     * method's parameters. The trailing lambda is the view's error callback.
     */
    @Provides
    fun provideViewMenuView(
        dialogCancelledRelay: Observable<HomePressed>,
        pinwheelAdapter: PinwheelAdapter<SelectableItem, ViewTapAction>,
        savedStateRegistry: SavedStateRegistry,
        @Named(VIEW_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit
    ): ViewMenuView = ViewMenuView(
        pinwheelAdapter,
        dialogCancelledRelay,
        savedStateRegistry
    ) { error -> reportError(exceptionHandler, error) }
}
