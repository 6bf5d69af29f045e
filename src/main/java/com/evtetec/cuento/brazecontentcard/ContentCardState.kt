/*
 * Content card state: hidden, or settings with a notification count that defaults to 0.
 */
package com.evtetec.cuento.brazecontentcard

sealed class ContentCardState {
    data object Hide : ContentCardState()
    data class Settings(val notificationCount: Int = 0) : ContentCardState()
}
