package com.evtetec.model.core

/**
 * A model that an entity holds either as a [Reference] (class and id, fetched later) or as the
 * [Instance] itself.
 */
sealed class ModelTarget<out T> {

    data class Reference<T>(val modelClass: Class<T>, val id: String) : ModelTarget<T>()

    data class Instance<T>(val value: T) : ModelTarget<T>()
}

/**
 * Runs [reference] on a [ModelTarget.Reference] or [instance] on the held model.
 */
inline fun <T, R> ModelTarget<T>.withReferenceOrInstance(
    reference: ModelTarget.Reference<out T>.() -> R,
    instance: T.() -> R
): R = when (this) {
    is ModelTarget.Reference -> reference(this)
    is ModelTarget.Instance -> instance(value)
}

/**
 * Runs [block] on the held model; a [ModelTarget.Reference] gives null.
 */
inline fun <T, R> ModelTarget<T>.withInstance(block: T.() -> R): R? =
    (this as? ModelTarget.Instance)?.value?.block()

fun <T> ModelTarget<T>.getInstance(): T? = (this as? ModelTarget.Instance)?.value
