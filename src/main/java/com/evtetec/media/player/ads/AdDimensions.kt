/*
 * Holds an ad's height and width, both defaulting to zero.
 */
package com.evtetec.media.player.ads

data class AdDimensions(
        val height: Int = 0,
        val width: Int = 0)
