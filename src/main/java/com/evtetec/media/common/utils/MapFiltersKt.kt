/*
 * Builds a new map that keeps only the entries whose value is non-null.
 */
package com.evtetec.media.common.utils

fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> =
    mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
