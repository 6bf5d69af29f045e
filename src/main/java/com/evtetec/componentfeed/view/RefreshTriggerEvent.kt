/*
 * Carries a refresh request; scrollToTop is false unless set.
 */
package com.evtetec.componentfeed.view

data class RefreshTriggerEvent(
    val scrollToTop: Boolean = false
)
