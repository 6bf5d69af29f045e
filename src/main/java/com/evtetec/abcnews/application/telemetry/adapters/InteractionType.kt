package com.evtetec.abcnews.application.telemetry.adapters

/**
 * Enum describing what type of interaction caused an app launch.
 */
internal enum class InteractionType {
    /** App launched from push notification (Braze notification opened) */
    PUSH,
    /** App launched via deeplink */
    DEEPLINK,
    /** App launched directly without prior interaction */
    DIRECT
}
