package com.evtetec.sortMenu

import com.evtetec.courier.NoOpCourier
import com.evtetec.model.core.SortOption2
import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.mvi.MviPresenter
import com.evtetec.sortMenu.data.SortMenuEvent
import com.evtetec.sortMenu.injection.SortMenuModule
import com.evtetec.sortMenu.router.SortMenuRouter
import com.evtetec.sortMenu.view.SortMenuIntent
import com.evtetec.sortMenu.viewmodel.SortMenuActionProcessor
import com.evtetec.sortMenu.viewmodel.SortMenuReducer
import com.evtetec.sortMenu.viewmodel.SortMenuSideEffectFactory
import com.evtetec.sortMenu.viewmodel.SortMenuViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sort menu that an entity feed's action bar opens (ComponentFeedFragment's sort button): a tapped sort
 * option, through the menu's MVI cycle and its router, becomes the only selected one and reaches the fragment's
 * first event, which the hosting feed turns into a reload with that sort.
 */
@RunWith(RobolectricTestRunner::class)
class SortMenuTest {

    @Test
    fun aTappedSortOptionIsSelectedAndHandedBackToTheHost() {
        val relevance = SortOption2("Relevance", "relevance")
        val newest = SortOption2("Newest", "date")
        val fragment = SortMenuFragment()
        val handedBack = fragment.firstEvent().test()
        val router = SortMenuRouter(SortMenuModule().provideEventHandler(fragment))
        val errors = mutableListOf<Throwable>()
        val menu = MviPresenter(
            SortMenuActionProcessor(NoOpCourier), SortMenuReducer(), SortMenuSideEffectFactory(), SortMenuViewState(),
            { errors += it }, {}, MviPresenter.EmissionStrategy.EmitLatestFirst, null
        )
        val states = menu.states().doOnNext { (_, effect) -> effect?.let(router::consume) }.test()

        menu.processIntent(SortMenuIntent.LoadSortOptions(listOf(SortOptionSelectionState(relevance, true), SortOptionSelectionState(newest, false))))
        menu.processIntent(SortMenuIntent.ApplySortOption(SortOptionSelectionState(newest, false)))

        assertEquals(listOf<Throwable>(), errors)
        assertEquals(listOf(false, true), states.values().last().first.sortOptions.map { it.selected })
        handedBack.assertValue(SortMenuEvent.ApplySortOptionAndDismiss(newest))
    }
}
