/*
 * Label forms: a fixed name, a name built from a reference-naming function, or none.
 */
package com.evtetec.model.core

sealed class Label {
    class NamedLabel(val name: String): Label()
    class NameFunctionLabel(val nameFunction: ((ModelReference.TypedReference<*>) -> String) -> String): Label()
    object EmptyLabel: Label()
}
