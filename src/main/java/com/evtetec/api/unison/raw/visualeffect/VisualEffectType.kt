/*
 * Maps each visual effect kind to its JSON type label string.
 */
package com.evtetec.api.unison.raw.visualeffect

internal enum class VisualEffectType(val value: String) {
    LINEAR_SCALE("linearScale"),
}
