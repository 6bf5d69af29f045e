package com.evtetec.abcnews.configuration.feature

import com.evtetec.configuration.feature.model.FeatureConfiguration

/**
 * Null, or any value that is not a BooleanValue, becomes null.
 */
fun FeatureConfiguration.Variant2.VariantValue<*>?.asTypedFeature() = this as? FeatureConfiguration.Variant2.VariantValue.BooleanValue

/**
 * An empty list, or a first variant with non-boolean data, yields null.
 */
fun List<FeatureConfiguration.Variant2>.firstTypedFeature() = firstOrNull()?.data.asTypedFeature()

/**
 * A null value counts as inactive, the same as false.
 */
val FeatureConfiguration.Variant2.VariantValue.BooleanValue?.active: Boolean
    get() = this?.value == true
