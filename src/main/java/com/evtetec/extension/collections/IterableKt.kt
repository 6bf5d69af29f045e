/*
 * Runs a sequence transformation over an Iterable and exposes the lazy result as an Iterable that
 * re-runs the block's steps on each traversal.
 */
package com.evtetec.extension.collections

fun <T, R> Iterable<T>.transformAndFlatten(block: (Sequence<T>) -> Sequence<R>): Iterable<R> {
    return block(this.asSequence()).asIterable()
}

fun <T, R> Iterable<T>.mapElements(block: (T) -> R): Iterable<R> {
    return transformAndFlatten { it.map(block) }
}
