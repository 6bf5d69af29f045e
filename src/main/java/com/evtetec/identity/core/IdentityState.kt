package com.evtetec.identity.core

import com.squareup.moshi.JsonClass

/**
 * Immutable data type representing the full state of an Identity User Profile.
 *
 * @param profile An immutable [IdentityProfile] profile.
 * @param event the [IdentityEvent] that describes the change that caused the
 *      change resulting in this state.
 */
@JsonClass(generateAdapter = true)
data class IdentityState<out T : IdentityProfile>(
    val profile: T,
    val event: IdentityEvent
) {

    /**
     * Returns the same value as the event property; there is no separate event type.
     */
    fun getEventType(): IdentityEvent {
        return event
    }

}
