/*
 * Turns nullable collections, map entries or single values into sequences, with null giving an
 * empty sequence so calls can chain.
 */
package com.evtetec.extension.collections

fun <T, C : Collection<T>> C?.asSequenceOrEmpty(): Sequence<T> {
    return this?.asSequence() ?: emptySequence()
}

/**
 * Convenience
 */
fun <K, V> Map<K, V>?.entriesSequence(): Sequence<Map.Entry<K, V>> {
    return this?.entries.asSequenceOrEmpty()
}

fun <T> T?.singleOrEmptySequence(): Sequence<T> {
    return this?.let { sequenceOf(it) } ?: emptySequence()
}
