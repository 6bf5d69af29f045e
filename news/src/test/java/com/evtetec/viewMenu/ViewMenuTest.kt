/*
 * Two checks on the view menu, with no Android runtime. The reducer's handling of the
 * ApplyViewOption result is checked against a state loaded with two options. The side-effect
 * router is checked for the events it passes to its callback.
 */
package com.evtetec.viewMenu

import com.evtetec.model.core.FilterOption
import com.evtetec.model.core.SelectableItem
import com.evtetec.viewMenu.data.ViewMenuEvent
import com.evtetec.viewMenu.router.ViewMenuSideEffectRouter
import com.evtetec.viewMenu.service.viewOptionsOf
import com.evtetec.viewMenu.viewmodel.ViewMenuReducer
import com.evtetec.viewMenu.viewmodel.ViewMenuResult
import com.evtetec.viewMenu.viewmodel.ViewMenuSideEffect
import com.evtetec.viewMenu.viewmodel.ViewMenuViewState
import org.junit.Assert.assertEquals
import org.junit.Test

/** The view menu: a tapped view option becomes the only checked one and is handed back as the menu closes. */
class ViewMenuTest {

    private val list = FilterOption.CheckBox("List", "list", "view")
    private val grid = FilterOption.CheckBox("Grid", "grid", "view")
    private val reducer = ViewMenuReducer()

    @Test
    fun applyingAViewOptionChecksItAndUnchecksTheOthers() {
        // The loaded state starts with grid checked and list unchecked, so applying list has to
        // move the check rather than add one.
        val loaded = reducer.reduce(
            ViewMenuViewState(),
            ViewMenuResult.LoadViewOptions(listOf(SelectableItem.SelectableOption(list), SelectableItem.SelectableOption(grid, selected = true)))
        )

        val applied = reducer.reduce(loaded, ViewMenuResult.ApplyViewOption(list))

        // Reading selected in list order gives [true, false]: list is now checked and grid has
        // been unchecked.
        assertEquals(listOf(true, false), applied.viewOptions.map { (it as SelectableItem.SelectableOption).selected })
        // On the applied state, viewOptionsOf yields only list, the one checked option.
        assertEquals(listOf<FilterOption>(list), applied.viewOptions.viewOptionsOf())
    }

    @Test
    fun theAppliedOptionGoesBackToTheHostAndACancelOnlyDismisses() {
        val events = mutableListOf<ViewMenuEvent>()
        // The router passes each event to this lambda, so events keeps them in the order they were
        // sent.
        val router = ViewMenuSideEffectRouter { events += it }

        router.consume(ViewMenuSideEffect.ApplyViewOption(grid))
        router.consume(ViewMenuSideEffect.NoSideEffect)

        // ApplyViewOption becomes ApplyViewOptionAndDismiss carrying the same option. NoSideEffect
        // still produces a plain Dismiss rather than nothing.
        assertEquals(listOf(ViewMenuEvent.ApplyViewOptionAndDismiss(grid), ViewMenuEvent.Dismiss), events)
    }
}
