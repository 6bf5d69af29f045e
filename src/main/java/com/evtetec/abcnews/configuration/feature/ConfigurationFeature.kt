/*
 * Narrows the first variant of a feature configuration to a boolean value, and treats a missing,
 * non-boolean or false value as inactive.
 */
package com.evtetec.abcnews.configuration.feature

import com.evtetec.configuration.feature.model.FeatureConfiguration

fun FeatureConfiguration.Variant.VariantValue<*>?.asTypedFeature() = this as? FeatureConfiguration.Variant.VariantValue.BooleanValue

fun List<FeatureConfiguration.Variant>.firstTypedFeature() = firstOrNull()?.data.asTypedFeature()

val FeatureConfiguration.Variant.VariantValue.BooleanValue?.active: Boolean
    get() = this?.value == true
