/*
 * Visibility stages for a component: requested, on screen or dismissed.
 */
package com.evtetec.componentfeed.viewmodel

enum class ComponentVisibilityState {
    REQUESTED,
    ON_SCREEN,
    DISMISSED
}
