/*
 * Holds the switch that decides whether LogTreeProvider plants a tag filter; it returns the
 * constant false.
 */
package com.evtetec.log.android

object LogConfig {

    @JvmStatic
    fun isLoggingEnabled(): Boolean = false
}
