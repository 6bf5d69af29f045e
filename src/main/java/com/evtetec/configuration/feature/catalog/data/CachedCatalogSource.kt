/*
 * Wraps another catalog loader and keeps the first catalog it returns in memory, so later fetch
 * and get calls answer from that field without reaching the delegate. Both paths take a one-permit
 * semaphore and check the field again once it is held, so concurrent first callers reach the
 * delegate only once.
 */
package com.evtetec.configuration.feature.catalog.data

import com.evtetec.configuration.feature.catalog.FeatureCatalog.CatalogSource.CachedCatalogSource.CatalogLoader
import com.evtetec.configuration.feature.model.FeatureCatalog
import com.evtetec.extension.rx.justSingle
import io.reactivex.Single
import java.util.concurrent.Semaphore

/**
 * Repository that prevents a catalog from being loaded multiple times.
 */
class CachedCatalogLoader(private val delegate: CatalogLoader) :
    CatalogLoader {

    private val lock = Semaphore(1)

    @Volatile
    private var catalog: FeatureCatalog? = null

    override fun fetch(): Single<FeatureCatalog> = catalog
        ?.justSingle()
        ?: Single.fromCallable { lock.acquire() }
            .flatMap {
                catalog?.justSingle() ?: delegate.fetch()
                    .doOnSuccess { catalog = it }
            }
            .doFinally { lock.release() }

    override fun get(): FeatureCatalog? {
        var result = catalog
        if (result == null) {
            try {
                lock.acquire()
                result = catalog
                if (result == null) {
                    // A null from the delegate is stored as null, so the next call asks the
                    // delegate again.
                    result = delegate.get()
                    catalog = result
                }
            } finally {
                lock.release()
            }
        }
        return result
    }
}
