/*
 * Lists the billing periods, each with its lowercase string form in type.
 */
package com.evtetec.purchase

enum class BillingPeriod(val type: String) {
    ANNUAL("annual"),
    MONTHLY("monthly")
}
