package com.evtetec.abcnews.application.injection.service

import com.evtetec.configuration.feature.catalog.FeatureCatalog

/**
 * A fun interface, so a zero-argument lambda can act as the factory.
 */
interface FeatureCatalogComponent {
    val featureCatalogFactory: FeatureCatalog.ReactiveCatalog

    fun interface FeatureCatalogComponentFactory{
        fun createComponent(): FeatureCatalogComponent
    }
}
