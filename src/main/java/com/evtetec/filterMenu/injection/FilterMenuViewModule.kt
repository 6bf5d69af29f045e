/*
 * Creates the filter menu view and the date picker factory it uses. The view takes the home and
 * back press relays and the adapter from FilterMenuInjection, and its exceptions are reported
 * under the fragment's class name.
 */
package com.evtetec.filterMenu.injection

import com.evtetec.dependencyinjection.VIEW_EXCEPTION_REPORTER
import javax.inject.Named
import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.filterMenu.FilterMenuFragment
import com.evtetec.filterMenu.data.FilterEvent
import com.evtetec.filterMenu.view.FilterDatePickerFactory
import com.evtetec.filterMenu.view.FilterFragmentView
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.FilterItem
import com.evtetec.mvi.relay.BackPressed
import com.evtetec.mvi.relay.HomePressed
import com.evtetec.pinwheel.v2.PinwheelAdapter
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

/**
 * Dagger module to provide injection for the FilterMenuModule
 */
@Module
class FilterMenuViewModule {

    /**
     * The date picker factory gets the same StringHelper and FragmentManager that are also passed
     * to the view.
     */
    @Provides
    fun createDatePickerDialogFragmentHelper(stringHelper: StringHelper, fragmentManager: FragmentManager): FilterDatePickerFactory =
        FilterDatePickerFactory(
            stringHelper,
            fragmentManager
        )

    /**
     * The reporter is narrowed to one argument and tagged with FilterMenuFragment's class name,
     * not the view's, so view errors are filed under the fragment.
     */
    @Provides
    fun createFilterMenuView(
        dialogCancelledRelay: Observable<HomePressed>,
        backPressedRelay: Observable<BackPressed>,
        pinwheelAdapter: PinwheelAdapter<FilterItem, FilterEvent>,
        stringHelper: StringHelper,
        datePickerDialogFragmentHelper: FilterDatePickerFactory,
        fragmentManager: FragmentManager,
        savedStateRegistry: SavedStateRegistry,
        @Named(VIEW_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit
    ) = FilterFragmentView(
        dialogCancelledRelay,
        backPressedRelay,
        pinwheelAdapter,
        stringHelper,
        datePickerDialogFragmentHelper,
        fragmentManager,
        savedStateRegistry,
        { throwable: Throwable -> exceptionHandler(FilterMenuFragment::class.java.name, throwable) }
    )
}
