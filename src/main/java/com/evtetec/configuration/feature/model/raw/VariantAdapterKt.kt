/*
 * Builds a Moshi factory that chooses the Variant subtype from each object's valueType label:
 * bool, int, float, string or color.
 */
package com.evtetec.configuration.feature.model.raw

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * No default subtype is set, so a label not registered here makes decoding of that variant fail.
 */
fun variantAdapterFactory(): PolymorphicJsonAdapterFactory<FeatureConfiguration.Variant<*>> = PolymorphicJsonAdapterFactory.of(
        FeatureConfiguration.Variant::class.java,
        "valueType"
)
        .withSubtype(FeatureConfiguration.Variant.BooleanVariant::class.java, "bool")
        .withSubtype(FeatureConfiguration.Variant.IntVariant::class.java, "int")
        .withSubtype(FeatureConfiguration.Variant.FloatVariant::class.java, "float")
        .withSubtype(FeatureConfiguration.Variant.StringVariant::class.java, "string")
        .withSubtype(FeatureConfiguration.Variant.ColorVariant::class.java, "color")
