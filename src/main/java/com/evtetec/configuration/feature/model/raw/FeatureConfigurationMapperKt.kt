package com.evtetec.configuration.feature.model.raw

import com.evtetec.configuration.feature.model.Feature
import com.evtetec.configuration.feature.model.FeatureCatalog
import com.evtetec.cuento.conditionevaluator.toDataCondition

/**
 * Maps the raw catalog to the model. Only the metadata date and name are copied. A null condition
 * stays null, and variant order is kept.
 */
fun FeatureConfigurationCatalogEntry.toModel(): FeatureCatalog {
    return FeatureCatalog(
        FeatureCatalog.Metadata(this.metadata.date, this.metadata.name),
        featureConfigurations.map { featureConfiguration ->

            Feature(
                    identifier = featureConfiguration.identifier,
                    condition = featureConfiguration.condition?.toDataCondition(),
                    variants = featureConfiguration.variants.map { variant ->
                    Feature.Variant2(
                            identifier = variant.identifier,
                            bias = variant.bias,
                            value = when (variant) {
                                is FeatureConfiguration.Variant.BooleanVariant -> Feature.Variant2.VariantValue.BooleanValue(variant.value)
                                is FeatureConfiguration.Variant.IntVariant -> Feature.Variant2.VariantValue.IntValue(variant.value)
                                is FeatureConfiguration.Variant.FloatVariant -> Feature.Variant2.VariantValue.FloatValue(variant.value)
                                is FeatureConfiguration.Variant.StringVariant -> Feature.Variant2.VariantValue.StringValue(variant.value)
                                is FeatureConfiguration.Variant.ColorVariant -> Feature.Variant2.VariantValue.ColorValue(variant.value)
                            }
                    )
                }
            )
        }
    )
}
