/*
 * One-off events the home screen acts on outside its view state.
 */
package com.evtetec.activity.home.viewmodel

import com.evtetec.mvi.SideEffect

sealed class HomeSideEffect : SideEffect {
    object ExitApp : HomeSideEffect()
    object OpenSettingsSideEffect : HomeSideEffect()
    object TabsInitialized : HomeSideEffect()
}
