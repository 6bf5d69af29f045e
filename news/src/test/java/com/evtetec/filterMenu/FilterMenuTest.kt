package com.evtetec.filterMenu

import com.evtetec.filterMenu.data.FilterDialogAction
import com.evtetec.filterMenu.injection.FilterMenuComponentModule
import com.evtetec.filterMenu.router.FilterMenuEffectHandler
import com.evtetec.filterMenu.view.FilterAction
import com.evtetec.filterMenu.viewmodel.FilterMenuIntentMapper
import com.evtetec.filterMenu.viewmodel.FilterMenuSideEffectFactory
import com.evtetec.filterMenu.viewmodel.FilterMenuViewState
import com.evtetec.filterMenu.viewmodel.FilterMenuViewStateReducer
import com.evtetec.model.core.FilterDateRange
import com.evtetec.model.core.FilterItem
import com.evtetec.model.core.FilterOption2
import com.evtetec.model.core.PartialDate.Year
import com.evtetec.mvi.MviPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The filter menu that an entity feed's action bar opens (ComponentFeedFragment's filter button): a ticked
 * option and a range picked in the date-range picker, applied, go through the menu's MVI cycle and its effect
 * handler to the fragment's first event, which the hosting feed turns into a reload with those filters.
 */
@RunWith(RobolectricTestRunner::class)
class FilterMenuTest {

    @Test
    fun aTickedOptionAndAPickedDateRangeAreHandedBackToTheHostOnApply() {
        val sports = FilterItem.SelectableItem(FilterOption2.SimpleOption("sports", "Sports", "category"))
        val politics = FilterItem.SelectableItem(FilterOption2.SimpleOption("politics", "Politics", "category"))
        val published = FilterItem.DateRangeItem(
            FilterOption2.DateRangeOption("published", "Published", "date", FilterDateRange(Year(2018), Year(2024)))
        )
        val fragment = FilterMenuFragment()
        val handedBack = fragment.firstEvent().test()
        val handler = FilterMenuEffectHandler(FilterMenuComponentModule().createEventListener(fragment))
        val errors = mutableListOf<Throwable>()
        val menu = MviPresenter(
            FilterMenuIntentMapper(), FilterMenuViewStateReducer(), FilterMenuSideEffectFactory(), FilterMenuViewState(),
            { errors += it }, {}, MviPresenter.EmissionStrategy.EmitLatestFirst, null
        )
        val states = menu.states().doOnNext { (_, effect) -> effect?.let(handler::consume) }.test()

        menu.processIntent(FilterAction.LoadFilters(listOf(sports, politics, published)))
        menu.processIntent(FilterAction.FilterTapped(sports))
        // what the date-range picker hands to the menu on its apply button
        val picked = FilterDateRange(Year(2020), Year(2024))
        menu.processIntent(FilterAction.FilterTapped(published.copy(selectedRange = picked)))
        val shown = states.values().last().first
        assertTrue(shown.applyFiltersEnabled)
        menu.processIntent(FilterAction.ApplyFilters(shown.filterList))

        assertEquals(listOf<Throwable>(), errors)
        handedBack.assertValue(FilterDialogAction.ApplyFiltersAndDismiss(listOf(sports.data, published.data.copy(range = picked))))
    }
}
