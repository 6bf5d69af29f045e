/*
 * Builds a Moshi factory that chooses the Progress subclass from the JSON "type" field, using each
 * ProgressType value as its label.
 */
package com.evtetec.api.unison.raw.progress

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

fun createAdapter(): PolymorphicJsonAdapterFactory<Progress> = PolymorphicJsonAdapterFactory.of(Progress::class.java, "type")
        .withSubtype(Progress.Completed::class.java, ProgressType.COMPLETED.value)
        .withSubtype(Progress.Fixed::class.java, ProgressType.FIXED.value)
        .withSubtype(Progress.Percent::class.java, ProgressType.PERCENT.value)
        .withSubtype(Progress.TimeInterval::class.java, ProgressType.TIME_INTERVAL.value)
        .withSubtype(Progress.Nested::class.java, ProgressType.NESTED.value)
        .withDefaultValue(Progress.Invalid)
