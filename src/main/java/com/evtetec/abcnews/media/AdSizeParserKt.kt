/*
 * Parses "300x250" into 300 to 250; anything other than exactly two integer parts split on "x"
 * gives null.
 */
package com.evtetec.abcnews.media

fun String.parseAdSize(): Pair<Int, Int>? {
    val split = split("x")
    return if (split.size != 2) null
    else {
        val w = split.first().toIntOrNull()
        val h = split.last().toIntOrNull()
        when {
            w == null || h == null -> null
            else -> w to h
        }
    }
}
