package com.evtetec.model.core

/**
 * A reference to a model: by its class and id ([TypedReference]), by the model itself
 * ([InstanceReference]), or to nothing known ([UnknownReference]).
 */
sealed class ModelReference<out T> {

    /** The class of the referenced model. */
    abstract val modelClass: Class<out T>

    /** The class of the referenced model, as some callers name it. */
    val type: Class<out T>
        get() = modelClass

    /**
     * Names a model of [modelClass] by its [id]; the model itself is fetched when needed.
     */
    data class TypedReference<T>(override val modelClass: Class<T>, val id: String) : ModelReference<T>()

    /**
     * Holds the model itself.
     */
    data class InstanceReference<T>(val value: T) : ModelReference<T>() {
        /** The held model, as some callers name it. */
        val reference: T
            get() = value

        @Suppress("UNCHECKED_CAST")
        override val modelClass: Class<out T>
            get() = (value as Any).javaClass as Class<out T>
    }

    object UnknownReference : ModelReference<Nothing>() {
        override val modelClass: Class<out Nothing>
            get() = Nothing::class.java
    }
}

/**
 * The typed reference of this model: itself when typed, the class and id of an [Identifiable]
 * instance, else null.
 */
fun ModelReference<*>.toReference(): ModelReference.TypedReference<*>? = when (this) {
    is ModelReference.TypedReference<*> -> this
    is ModelReference.InstanceReference<*> -> (value as? Identifiable)?.let { ModelReference.TypedReference(it.javaClass, it.id) }
    ModelReference.UnknownReference -> null
}

fun <T> T.toInstance(): ModelReference.InstanceReference<T> = ModelReference.InstanceReference(this)

/**
 * The held model when this is an [ModelReference.InstanceReference] of a [T], else null.
 */
inline fun <reified T> ModelReference<*>.getInstance(): T? =
    (this as? ModelReference.InstanceReference<*>)?.value as? T
