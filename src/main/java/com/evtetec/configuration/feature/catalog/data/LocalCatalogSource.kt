/*
 * Parses a feature catalog from a JSON stream that is opened again on every get, with nothing
 * cached, so each call re-reads and re-parses the source. fetch runs the same work on the given
 * scheduler.
 */
package com.evtetec.configuration.feature.catalog.data

import com.evtetec.configuration.feature.catalog.FeatureCatalog.CatalogSource.CachedCatalogSource.CatalogLoader
import com.evtetec.configuration.feature.model.FeatureCatalog
import com.evtetec.configuration.feature.model.raw.FeatureConfigurationCatalogEntry
import com.evtetec.configuration.feature.model.raw.toModel
import com.squareup.moshi.Moshi
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.InputStream
import okio.buffer
import okio.source

/**
 * Reads the feature catalog from a local JSON stream.
 */
class LocalCatalogSource(
    private val openLocalDataSource: () -> InputStream, parser: Moshi,
    private val scheduler: Scheduler = Schedulers.computation(),
) :
    CatalogLoader {

    private val parser = parser.adapter(FeatureConfigurationCatalogEntry::class.java)

    override fun get(): FeatureCatalog? {
        // use closes the buffered source and the stream beneath it, even when parsing throws.
        val rawConfiguration = openLocalDataSource().source().buffer().use {
            parser.fromJson(it)
        }
        // JSON content of null gives a null catalog rather than an error.
        return rawConfiguration?.toModel()
    }

    override fun fetch(): Single<FeatureCatalog> {

        return Single.fromCallable<FeatureCatalog> { this.get() }
            .subscribeOn(scheduler)
    }
}
