/*
 * Builds SortMenuView from the list adapter, the HomePressed stream used as its cancel relay and
 * the saved state registry. View errors are reported under SortMenuFragment's class name.
 */
package com.evtetec.sortMenu.injection

import com.evtetec.dependencyinjection.VIEW_EXCEPTION_REPORTER
import javax.inject.Named
import androidx.savedstate.SavedStateRegistry
import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.mvi.relay.HomePressed
import com.evtetec.pinwheel.v2.PinwheelAdapter
import com.evtetec.sortMenu.SortMenuFragment
import com.evtetec.sortMenu.data.SortMenuItem
import com.evtetec.sortMenu.view.SortMenuView
import io.reactivex.Observable

class SortMenuViewModule {

    fun provideSortMenuView(
        dialogCancelledRelay: Observable<HomePressed>,
        pinwheelAdapter: PinwheelAdapter<SortOptionSelectionState, SortMenuItem>,
        savedStateRegistry: SavedStateRegistry,
        @Named(VIEW_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit
    ): SortMenuView = SortMenuView(
        pinwheelAdapter,
        dialogCancelledRelay,
        savedStateRegistry
    ) {
        // The reporter's tag is fixed to SortMenuFragment's class name, not SortMenuView's, so
        // view errors appear under the fragment.
        exceptionHandler(SortMenuFragment::class.java.name, it)
    }
}
