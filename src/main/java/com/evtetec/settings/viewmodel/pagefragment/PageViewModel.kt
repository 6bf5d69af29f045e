/*
 * Wires the settings page's result factory, reducer and side-effect factory into the generic MVI
 * view model, starting from a state with no settings data.
 */
package com.evtetec.settings.viewmodel.pagefragment

import com.evtetec.mvi.MviViewModel
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.settings.view.pagefragment.PageIntent

/**
 * The initial state has an empty settingsData list until a result fills it.
 */
class PageViewModel(resultFactory: SettingsPageViewModel,
                               viewStateFactory: SettingsPageReducer,
                               sideEffectFactory: PageSideEffectFactory,
                               exceptionHandler: (throwable: Throwable) -> Unit,
                               breadCrumber: MviTracker) : MviViewModel<PageIntent, PageAction, SettingsPageViewState>(
        resultFactory,
        viewStateFactory,
        SettingsPageViewState(settingsData = emptyList()),
        sideEffectFactory,
        exceptionHandler,
        breadCrumber)
