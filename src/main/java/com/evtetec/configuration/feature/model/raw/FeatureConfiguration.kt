/*
 * JSON-facing shape of a feature configuration, read and written through Moshi adapters. The
 * condition is the API Condition type, not the evaluable one the domain model holds. Variants form
 * a sealed interface of five data classes, each with an identifier, a bias and a typed value.
 */
package com.evtetec.configuration.feature.model.raw

import com.evtetec.api.conditionevaluator.model.Condition
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureConfiguration(
    val identifier: String,
    val condition: Condition?,
    val variants: List<Variant<*>>
) {
    sealed interface Variant<V> {
        val identifier: String
        /**
         * Every implementation below defaults bias to 1.0, so with Moshi's Kotlin adapters a JSON
         * variant without "bias" gets weight 1.0.
         */
        val bias: Double

        @JsonClass(generateAdapter = true)
        data class IntVariant(
            override val identifier: String,
            override val bias: Double = 1.0,
            val value: Int
        ) : Variant<Int>

        @JsonClass(generateAdapter = true)
        data class StringVariant(
            override val identifier: String,
            override val bias: Double = 1.0,
            val value: String
        ) : Variant<String>

        @JsonClass(generateAdapter = true)
        data class BooleanVariant(
            override val identifier: String,
            override val bias: Double = 1.0,
            val value: Boolean
        ) : Variant<Boolean>

        @JsonClass(generateAdapter = true)
        data class FloatVariant(
            override val identifier: String,
            override val bias: Double = 1.0,
            val value: Float
        ) : Variant<Float>

        @JsonClass(generateAdapter = true)
        data class ColorVariant(
            override val identifier: String,
            override val bias: Double = 1.0,
            val value: String
        ) : Variant<String>
    }
}
