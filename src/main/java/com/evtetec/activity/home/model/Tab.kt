package com.evtetec.activity.home.model

import androidx.fragment.app.Fragment

/**
 * A single tab of the home nav.
 * @param name
 * Name of the tab.
 * @param icon
 * @param fragmentFactory
 * @param hasSettings
 * @param badge
 */
data class Tab(
    val name: String,
    val icon: Icon2,
    val fragmentFactory: () -> Fragment,
    val hasSettings: Boolean = false,
    val badge: Badge2? = null
)
