/*
 * Pairs each subscription state with an integer code; HOLD uses -1.
 */
package com.evtetec.entitlement.dtci

enum class SubscriptionState(val state: Int) {
    HOLD(-1),
    ACTIVE(1),
    CANCELLED(2),
    GRACE_PERIOD(3)
}
