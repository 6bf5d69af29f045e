/*
 * Wraps a loader's blocking get call in a Single that runs it again on every subscription.
 */
package com.evtetec.configuration.feature.catalog

import com.evtetec.configuration.feature.catalog.FeatureCatalog.CatalogSource.CachedCatalogSource.CatalogLoader
import io.reactivex.Single

fun toSingle(loader: CatalogLoader): Single<com.evtetec.configuration.feature.model.FeatureCatalog> {
  return Single.fromCallable { loader.get() }
}
