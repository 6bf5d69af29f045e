/*
 * Single-method callback that maps a color id string to a Long value.
 */
package com.evtetec.practical.provider

import androidx.compose.runtime.Stable

@Stable
public fun interface ColorProvider {

    public fun getColor(colorId: String): Long
}
