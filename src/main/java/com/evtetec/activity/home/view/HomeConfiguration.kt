package com.evtetec.activity.home.view

/**
 * Home screen settings; popupView may be null.
 */
data class HomeConfiguration(
    val showBottomNavigationTransitions: Boolean,
    val showOnboardingPaywall: Boolean,
    val popupView: HomePopupView?
)
