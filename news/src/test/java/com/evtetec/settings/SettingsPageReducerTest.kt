/*
 * Builds a page state by reducing PageAction.Initialize with one section of two toggle rows, both
 * off. It then reduces a SaveItemStateToPreference action on that state and compares rows. Only
 * SettingsPageReducer runs, so no preference is written.
 */
package com.evtetec.settings

import com.evtetec.cuento.brazecontentcard.ContentCardState
import com.evtetec.settings.data.SettingsData
import com.evtetec.settings.data.ToggleContent
import com.evtetec.settings.model.SettingsContentType
import com.evtetec.settings.viewmodel.pagefragment.PageAction
import com.evtetec.settings.viewmodel.pagefragment.SettingsPageReducer
import com.evtetec.settings.viewmodel.pagefragment.SettingsPageViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The settings page keeps a switched toggle's new state (the row that the preference is saved from). */
class SettingsPageReducerTest {

    private val reducer = SettingsPageReducer()

    /**
     * Every row shares the title Autoplay, so rows are told apart only by id and position.
     */
    private fun toggle(id: String, on: Boolean) = ToggleContent(id, SettingsContentType.Toggle, "Autoplay", on)

    private fun page() = reducer.reduce(
        SettingsPageViewState(settingsData = emptyList()),
        PageAction.Initialize(listOf(listOf(toggle("61111", false), toggle("62222", false))), "Settings", ContentCardState.Hide)
    )

    @Test
    fun switchingAToggleKeepsItsNewStateAndLeavesTheOthers() {
        val state = reducer.reduce(page(), PageAction.SaveItemStateToPreference(SettingsData.ToggleData("61111", true)))

        // single() also checks that the page still has exactly one section after the reduce.
        val rows = state.settingsData.single().map { it as ToggleContent }
        assertEquals("Settings", state.title)
        assertTrue(rows[0].isDefaultValue)
        assertFalse(rows[1].isDefaultValue)
    }

    @Test
    fun aToggleIdThatIsNotOnThePageChangesNothing() {
        val before = page()
        // Compares whole row lists with equals, so an unknown id is expected to leave every row
        // equal to before, not just the same count.
        val after = reducer.reduce(before, PageAction.SaveItemStateToPreference(SettingsData.ToggleData("999", true)))

        assertEquals(before.settingsData, after.settingsData)
    }
}
