/*
 * Records the wall-clock time, in epoch milliseconds, at which each instance is constructed.
 */
package com.evtetec.abcnews.application.telemetry

class CreationTimestamp {
    val createdAt: Long = System.currentTimeMillis()
}
