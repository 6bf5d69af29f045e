/*
 * Holds the home screen's tabs, the index of the selected tab, and whether the popup shows.
 */
package com.evtetec.activity.home.viewmodel

import com.evtetec.activity.home.model.Tab
import com.evtetec.mvi.MviViewState

data class HomeViewState(
    val tabs: List<Tab> = emptyList(),
    val selectedTabIndex: Int,
    val popupViewState: PopupViewState = PopupViewState.Hidden,
) : MviViewState
