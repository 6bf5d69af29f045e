package com.evtetec.cuento.compose.helper

import androidx.compose.runtime.Immutable

/**
 * Like `androidx.compose.runtime.Stable`, but unlike annotating a class itself as Stable which only skips the property
 * which would be immediately strongly skipped, annotating this class to wrap an unstable property makes compose always
 * treat it as stable. This allows an individual unstable model object that has been validated to not need recompose tracking
 * to be passed along between composables without triggering recompose.
 *
 * This class SHOULD __never be used__ in the public API, should only really be used by composables where the unstable
 * property is not controlled by the user of the API
 */
@Immutable
data class Stabilizer<out T>(
    val actual: T
)
