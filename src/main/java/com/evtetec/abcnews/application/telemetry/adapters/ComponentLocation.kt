/*
 * Holds a row and column pair that is visible only within this module.
 */
package com.evtetec.abcnews.application.telemetry.adapters

internal data class ComponentLocation(val row: Int, val col: Int)
