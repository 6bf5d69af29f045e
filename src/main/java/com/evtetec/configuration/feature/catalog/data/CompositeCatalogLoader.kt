/*
 * Merges several catalog loaders into one catalog by concatenating their entries in constructor
 * order, under new metadata stamped with the current time.
 */
package com.evtetec.configuration.feature.catalog.data

import com.evtetec.configuration.feature.catalog.FeatureCatalog.CatalogSource.CachedCatalogSource.CatalogLoader
import io.reactivex.Single
import java.util.Date

class CompositeCatalogLoader(vararg sources: CatalogLoader) : CatalogLoader {

  private val sources = sources

  override fun fetch(): Single<com.evtetec.configuration.feature.model.FeatureCatalog> {
    // Concat runs the fetches one after another, and the first failing source fails the whole
    // result. Duplicate identifiers are kept, so a first-match lookup favours earlier sources.
    return sources.map { source ->
      source.fetch()
    }.let { all ->
      Single.concat(all)
        .toList()
        .map { composeEntry(it) }
    }
  }

  @Throws(InterruptedException::class)
  override fun get(): com.evtetec.configuration.feature.model.FeatureCatalog {
    // Sources whose get returns null are skipped; if every source returns null, the result is an
    // empty catalog, not null.
    return sources.mapNotNull {
      it.get()
    }.let {
      composeEntry(it.toList())
    }
  }

  private fun composeEntry(catalogs: List<com.evtetec.configuration.feature.model.FeatureCatalog>): com.evtetec.configuration.feature.model.FeatureCatalog {
    return com.evtetec.configuration.feature.model.FeatureCatalog(
      com.evtetec.configuration.feature.model.FeatureCatalog.Metadata(
        Date(),
        "composite-${System.identityHashCode(catalogs)}"
      ),
      catalogs.flatMap { it.entries }
    )
  }
}
