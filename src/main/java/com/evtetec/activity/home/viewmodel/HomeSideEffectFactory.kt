/*
 * Maps results to one-off events; results with no event, such as Select or TabUpdate, give null.
 */
package com.evtetec.activity.home.viewmodel

import com.evtetec.mvi.SideEffectFactory

class HomeSideEffectFactory(
    private val homeTabIndex: Int
) : SideEffectFactory<HomeResult, HomeViewState> {

    override fun createSideEffect(
        result: HomeResult,
        currentViewState: HomeViewState,
        nextViewState: HomeViewState
    ): HomeSideEffect? {
        return if (result is HomeResult.Initialize) {
            HomeSideEffect.TabsInitialized
        } else if (result is HomeResult.Back && currentViewState.selectedTabIndex == homeTabIndex) {
            HomeSideEffect.ExitApp
        } else if (result is HomeResult.OpenSettingsPage) {
            HomeSideEffect.OpenSettingsSideEffect
        } else {
            null
        }
    }
}
