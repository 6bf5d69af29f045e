/*
 * Builds a Moshi factory that picks the VisualEffect subtype from the "type" label. The label for
 * LINEAR_SCALE maps to LinearScale, and unknown labels decode as null instead of failing.
 */
package com.evtetec.api.unison.raw.visualeffect

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Generate a [PolymorphicJsonAdapterFactory] for a sealed class [VisualEffect]
 */
internal object VisualEffectPolymorphicFactory {

    fun createVisualEffectFactory(): PolymorphicJsonAdapterFactory<VisualEffect> {
        return PolymorphicJsonAdapterFactory
                .of(VisualEffect::class.java, "type")
                .withSubtype(VisualEffect.LinearScale::class.java, VisualEffectType.LINEAR_SCALE.value)
                .withDefaultValue(null)
    }
}
