/*
 * Singleton fallback component for unknown type labels; it carries no data.
 */
package com.evtetec.api.unison.component

internal object UnsupportedComponent : Component<Unit> {
    private const val TYPE: String = "unsupported"
    private val DATA: Unit = Unit
    override val data: Unit
        get() = DATA
}
