/*
 * Casts a variant value to its boolean form; a null receiver or any other kind of variant yields
 * null.
 */
package com.evtetec.settings.data

import com.evtetec.configuration.feature.model.FeatureConfiguration

fun FeatureConfiguration.Variant.VariantValue<*>?.toBooleanValue(): FeatureConfiguration.Variant.VariantValue.BooleanValue? =
    this as? FeatureConfiguration.Variant.VariantValue.BooleanValue
