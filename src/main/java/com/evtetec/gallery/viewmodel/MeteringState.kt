/*
 * Models content access: unrestricted, metered with a remaining count, or exhausted.
 */
package com.evtetec.gallery.viewmodel

sealed class MeteringState {
    object Unrestricted : MeteringState()
    sealed class Metered : MeteringState() {
        /**
         * remaining defaults to -1 when no count is given.
         */
        data class ContentMetering(val remaining: Int = -1) : Metered()
        object Exhausted : Metered()
    }
}
