/*
 * Defines the intents the home screen sends into its MVI layer: start-up, tab selection, deep
 * link, popup dismissal, back press and opening settings.
 */
package com.evtetec.activity.home.view

import com.evtetec.activity.home.model.Tab
import com.evtetec.mvi.MviIntent

sealed class HomeAction : MviIntent {
    /**
     * Both fields default to null, so Initialize() carries neither a tab name nor a popup.
     */
    data class Initialize(val tabName: String? = null, val popupView: HomePopupView? = null) : HomeAction()
    data class Select(val tab: Tab) : HomeAction()
    data class DeepLink(val tabName: String) : HomeAction()
    data object DismissPopupView: HomeAction()
    data object BackPressed : HomeAction()
    data object OpenSettingsPage: HomeAction()
}
