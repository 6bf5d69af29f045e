/*
 * A closed set of purchase outcomes: an error with a message and an optional throwable, or a set
 * of restored records.
 */
package com.evtetec.purchase

sealed class PurchaseState {
    data class Error(
        var message: String,
        var throwable: Throwable?
    ) : PurchaseState()
    data class Restored(var purchases: Set<PurchaseRecord>) : PurchaseState()
}
