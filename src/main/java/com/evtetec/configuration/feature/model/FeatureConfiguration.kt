/*
 * Domain model for a feature configuration: an identifier, an optional evaluable condition, and
 * variants that each pair an identifier and a bias with one typed value. VariantValue is sealed,
 * so a `when` over it must cover exactly its five cases. _bias is private, so nothing outside
 * Variant can read it, yet as a data class property it still counts in equals, hashCode and
 * toString.
 */
package com.evtetec.configuration.feature.model

import com.evtetec.cuento.conditionevaluator.data.EvaluableCondition

data class FeatureConfiguration(
    val identifier: String,
    val condition: EvaluableCondition?,
    val variants: List<Variant>
) {
    data class Variant(
        val identifier: String,
        private val _bias: Double,
        val data: VariantValue<*>
    ) {
        // toString keeps the short value type name (e.g. "Int(value=1)")
        sealed class VariantValue<T> {
            abstract val value: T

            data class IntValue(override val value: Int) : VariantValue<Int>() {
                override fun toString(): String = "Int(value=$value)"
            }

            data class StringValue(override val value: String) : VariantValue<String>() {
                override fun toString(): String = "String(value=$value)"
            }

            data class BooleanValue(override val value: Boolean) : VariantValue<Boolean>() {
                override fun toString(): String = "Boolean(value=$value)"
            }

            data class FloatValue(override val value: Float) : VariantValue<Float>() {
                override fun toString(): String = "Float(value=$value)"
            }

            /**
             * ColorValue holds a String just like StringValue, but data class equality checks the
             * class, so ColorValue("x") never equals StringValue("x").
             */
            data class ColorValue(override val value: String) : VariantValue<String>() {
                override fun toString(): String = "Color(value=$value)"
            }
        }
    }
}
