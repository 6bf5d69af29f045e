package com.evtetec.model.core

/**
 * Types of availability badges
 */
enum class BadgeType {
    /**
     * Reordering entries changes their ordinals, and renaming them changes their name values.
     */
    SUBSCRIPTION_REQUIRING, FAMILY_BUNDLE, TITLE, LOCAL_RESOURCE,
}
