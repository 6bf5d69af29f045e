/*
 * Lists the two categories a tracked crumb can be filed under.
 */
package com.evtetec.mvi.viewmodel

enum class TrackingCategory {
    MVI,
    UNCATEGORIZED
}
