/*
 * Builds an insertion-ordered map from pairs; a later duplicate key overwrites the earlier value.
 */
package com.evtetec.collections

fun <A, B> toMap(vararg elements: Pair<A, B>): Map<A, B> {
    return elements.asSequence().associateByTo(LinkedHashMap<A, B>(), { it.first }, { it.second })
}
