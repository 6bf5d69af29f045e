package com.evtetec.collections

/**
 * A map of the given pairs that are not null, in argument order; on a duplicate key the later
 * value wins.
 */
fun <K, V> mapOfNotNull(vararg pairs: Pair<K, V>?): Map<K, V> =
    pairs.filterNotNull().toMap()
