/*
 * Holds two display flags and an optional popup, null when none is set.
 */
package com.evtetec.activity.home.view

data class HomeConfiguration(
    val showOriginalTabIconColors: Boolean,
    val showOnboardingPaywall: Boolean,
    val popupView: HomePopupView?
)
