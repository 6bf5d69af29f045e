/*
 * Moshi qualifier for Booleans held as JSON integers; runtime retention lets Moshi find it.
 */
package com.evtetec.media.walkman.exoplayer.helpers

import com.squareup.moshi.JsonQualifier

@JsonQualifier @Retention(AnnotationRetention.RUNTIME) annotation class IntAsBooleanType
