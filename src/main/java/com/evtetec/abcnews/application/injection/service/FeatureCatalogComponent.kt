/*
 * Exposes the reactive feature catalog under a qualifier, with a no-argument fun interface factory
 * to create the component.
 */
package com.evtetec.abcnews.application.injection.service

import com.evtetec.configuration.feature.catalog.FeatureCatalog
import javax.inject.Named

interface FeatureCatalogComponent {
    @get:Named("catalog.feature")
    val featureCatalogFactory: FeatureCatalog.ReactiveCatalog

    fun interface FeatureCatalogComponentFactory{
        fun createComponent(): FeatureCatalogComponent
    }
}
