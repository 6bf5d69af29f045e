/*
 * Outcomes of home-screen actions; the reducer turns them into the next view state, and the
 * side-effect factory turns some into one-off events.
 */
package com.evtetec.activity.home.viewmodel

import com.evtetec.activity.home.injection.TabSpec
import com.evtetec.activity.home.model.Tab
import com.evtetec.activity.home.view.HomePopupView
import com.evtetec.mvi.MviResult

sealed class HomeResult : MviResult {
    data class DeepLink(val tabName: String) : HomeResult()
    /**
     * Carries the loaded tabs, the index to start on and the popup, which is null once the popup
     * has been dismissed.
     */
    data class Initialize(
        val tabs: List<Tab>,
        val tabIndex: Int,
        val popupView: HomePopupView?
    ) : HomeResult()
    data class Select(val tab: Tab) : HomeResult()
    data class TabUpdate(val update: TabSpec) : HomeResult()
    data object Back : HomeResult()
    data object DismissPopupView : HomeResult()
    data object OpenSettingsPage : HomeResult()
}
