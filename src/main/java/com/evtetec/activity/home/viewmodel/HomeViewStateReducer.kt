/*
 * Folds each home result into a new view state. Initialize replaces the whole state; the other
 * results copy the current state with a changed selection, tab or popup. Deep links find tabs by
 * name without regard to case, while selection and updates need an exact name. After every
 * reduction the resulting state is also handed to the telemetry view model.
 */
package com.evtetec.activity.home.viewmodel

import com.evtetec.activity.home.injection.TabSpec
import com.evtetec.activity.home.telemetry.TabTelemetryPayload
import com.evtetec.mvi.MviReducer

class HomeViewStateReducer(
    private val builder: TabTelemetryPayload.TelemetryViewModel,
    private val homeTabIndex: Int) :
    MviReducer<HomeResult, HomeViewState> {

    /**
     * An unknown name leaves the selection unchanged, so a deep link to a tab that is not present
     * does nothing.
     */
    private fun selectTabByName(currentViewState: HomeViewState, tabName: String): HomeViewState {
        val index = currentViewState.tabs.indexOfFirst { tab ->
            tab.name.equals(tabName, ignoreCase = true)
        }

        return if (index >= 0) {
            currentViewState.copy(selectedTabIndex = index)
        } else currentViewState
    }

    private fun reduceInitialize(result: HomeResult.Initialize): HomeViewState {
        // Reads the popup fields into a Show state; the popup's index becomes the state's
        // tabIndex.
        val popupViewState = if (result.popupView != null) {
            PopupViewState.Show(
                result.popupView.text,
                result.popupView.index,
                result.popupView.timeOut
            )
        } else {
            PopupViewState.Hidden
        }
        return HomeViewState(result.tabs, result.tabIndex, popupViewState)
    }

    private fun applyTabUpdate(
        currentViewState: HomeViewState,
        update: TabSpec
    ): HomeViewState {
        // Only the tab whose current name equals the spec's tabName changes. After a LabelSpec
        // renames a tab, later specs must use the new label to reach it.
        val updatedTabs = currentViewState.tabs.map { tab ->
            if (tab.name == update.tabName) {
                when (update) {
                    is TabSpec.LabelSpec -> tab.copy(name = update.label)
                    is TabSpec.IconSpec -> tab.copy(icon = update.icon)
                    is TabSpec.PageSpec -> tab.copy(badge = update.screen)
                }
            } else {
                tab
            }
        }
        return currentViewState.copy(tabs = updatedTabs)
    }


    override fun reduce(currentViewState: HomeViewState, result: HomeResult): HomeViewState {
        var newViewState = currentViewState
            newViewState = when (result) {
                is HomeResult.Initialize -> reduceInitialize(result)
                is HomeResult.OpenSettingsPage -> newViewState
                is HomeResult.TabUpdate -> applyTabUpdate(newViewState, result.update)
                is HomeResult.DeepLink -> selectTabByName(newViewState, result.tabName)
                is HomeResult.Select -> {
                    val selectedTabIndex =
                        newViewState.tabs.indexOfFirst { tab -> tab.name == result.tab.name }
                    newViewState.copy(selectedTabIndex = selectedTabIndex)
                }
                is HomeResult.Back -> {
                    // Back from any other tab returns to the home tab; on the home tab the state
                    // stays the same, and the side-effect factory raises ExitApp.
                    if (newViewState.selectedTabIndex != homeTabIndex) {
                        newViewState.copy(selectedTabIndex = homeTabIndex)
                    } else newViewState
                }
                is HomeResult.DismissPopupView -> {
                    newViewState.copy(
                        popupViewState = PopupViewState.Hidden
                    )
                }
            }
        // Called on every result, including results that leave the state unchanged.
        builder.setViewState(newViewState)
        return newViewState
        }
}
