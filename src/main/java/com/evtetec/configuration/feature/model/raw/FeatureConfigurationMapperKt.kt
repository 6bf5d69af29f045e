/*
 * Converts a parsed raw catalog entry into the FeatureCatalog model by copying the metadata's
 * updated and source values and rebuilding each raw feature configuration as a model feature. A
 * condition, when present, goes through toDataCondition, and a null condition stays null. Features
 * and variants keep their order because both lists are built with map.
 */
package com.evtetec.configuration.feature.model.raw

import com.evtetec.configuration.feature.model.FeatureConfiguration as Feature
import com.evtetec.configuration.feature.model.FeatureCatalog
import com.evtetec.cuento.conditionevaluator.toDataCondition

/**
 * The raw bias is passed as _bias. Each variant's value is wrapped in the VariantValue for its
 * kind. The when expression has no else branch, so it compiles only while these five cases cover
 * every raw Variant subtype; a new raw subtype needs a branch here.
 */
fun FeatureConfigurationCatalogEntry.toModel(): FeatureCatalog {
    return FeatureCatalog(
        FeatureCatalog.Metadata(this.metadata.updated, this.metadata.source),
        featureConfigurations.map { featureConfiguration ->

            Feature(
                    identifier = featureConfiguration.identifier,
                    condition = featureConfiguration.condition?.toDataCondition(),
                    variants = featureConfiguration.variants.map { variant ->
                    Feature.Variant(
                            identifier = variant.identifier,
                            _bias = variant.bias,
                            data = when (variant) {
                                is FeatureConfiguration.Variant.BooleanVariant -> Feature.Variant.VariantValue.BooleanValue(variant.value)
                                is FeatureConfiguration.Variant.IntVariant -> Feature.Variant.VariantValue.IntValue(variant.value)
                                is FeatureConfiguration.Variant.FloatVariant -> Feature.Variant.VariantValue.FloatValue(variant.value)
                                is FeatureConfiguration.Variant.StringVariant -> Feature.Variant.VariantValue.StringValue(variant.value)
                                is FeatureConfiguration.Variant.ColorVariant -> Feature.Variant.VariantValue.ColorValue(variant.value)
                            }
                    )
                }
            )
        }
    )
}
