/*
 * Subscription status values; CommerceAnalytics parcels these by constant name.
 */
package com.evtetec.purchase

enum class SubscriberStatus {
    SUBSCRIBER,
    NOT_SUBSCRIBER,
    UNKNOWN,
}
