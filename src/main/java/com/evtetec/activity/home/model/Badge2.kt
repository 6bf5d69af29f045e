/*
 * Closed badge type whose only form is a count, which defaults to zero.
 */
package com.evtetec.activity.home.model

sealed class Badge2 {

    class BadgeCount(val count: Int = 0) : Badge2()
}
