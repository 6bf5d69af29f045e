/*
 * Supplies the feature catalog from the network, an in-memory field or a file cache. fetch
 * downloads JSON from the address the url Single emits, parses it, writes the raw text to the file
 * cache and records it in storedCatalog, while get answers at once from memory or the file and
 * lets FetchGuard start one background fetch. memoryCatalog is assigned only while it is null, so
 * once a non-null catalog lands there both paths keep returning it, even after a later download
 * replaces storedCatalog.
 */
package com.evtetec.configuration.feature.catalog.data

import android.annotation.SuppressLint
import android.app.Application
import com.evtetec.configuration.feature.catalog.FeatureCatalog.CatalogSource.CachedCatalogSource.CatalogLoader
import com.evtetec.configuration.feature.model.FeatureCatalog
import com.evtetec.configuration.feature.model.raw.FeatureConfigurationCatalogEntry
import com.evtetec.configuration.feature.model.raw.toModel
import com.evtetec.extension.rx.justSingle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass

class FeatureCatalogRepository(
    private val url: Single<String>,
    private val api: FeatureConfigurationApi,
    private val parser: JsonAdapter<FeatureConfigurationCatalogEntry>,
    private val fileCache: FileCatalogCache,
    scheduler: Scheduler
) : CatalogLoader {

    // Starts a background fetch unless one is running or one has already succeeded
    private class FetchGuard(
        private val fetch: () -> Single<FeatureCatalog>,
        private val scheduler: Scheduler,
    ) {
        private enum class FetchState {
            IDLE,
            IN_PROGRESS,
            DONE
        }

        private val state = AtomicReference(FetchState.IDLE)

        @SuppressLint("CheckResult")
        fun refresh() {
            // Only one caller can move IDLE to IN_PROGRESS; an error goes back to IDLE so a later
            // get can try again, while success leaves DONE and stops any further refresh.
            if (state.compareAndSet(FetchState.IDLE, FetchState.IN_PROGRESS)) {
                fetch()
                    .subscribeOn(scheduler)
                    .subscribe({ state.set(FetchState.DONE) }, { state.set(FetchState.IDLE) })
            }
        }
    }

    @Volatile
    private var memoryCatalog: FeatureCatalog? = null

    @Volatile
    private var storedCatalog: FeatureCatalog? = null

    private val fetchLock = Semaphore(1) // Prevents re-entering our network fetch lock

    // Reads the catalog from the file cache if it exists, or returns null
    private val fallbackProvider = DoubleCheck.provider(javax.inject.Provider<FeatureCatalog?> { fileCache.readCache(parser::fromJson)?.toModel() })

    override fun fetch(): Single<FeatureCatalog> = (storedCatalog?.justSingle()
        ?: Single.fromCallable { fetchLock.acquire() }
            .flatMap {
                // Checking storedCatalog again with the permit held lets a caller that waited
                // behind a successful download reuse it; otherwise retry(2) resubscribes the whole
                // chain, url Single included, for up to three attempts.
                storedCatalog?.justSingle() ?: url.flatMap(api::fetchConfiguration)
                    .map { body -> body.source().readUtf8() }
                    .map { source ->
                        parser.fromJson(source)?.toModel().also { catalog ->
                            if (catalog != null) fileCache.writeCache(source)
                            storedCatalog = catalog
                        }
                    }
                    .retry(2)
                    .onErrorReturn {
                        // After the attempts fail, the answer comes from memoryCatalog,
                        // storedCatalog or the file cache, in that order.
                        getCatalog()
                    }
            }
            .doFinally { fetchLock.release() })
        .map { result ->
            if (memoryCatalog == null) {
                // Double-checked under the instance monitor so fetch and getCatalog settle on the
                // same memoryCatalog.
                synchronized(this) {
                    if (memoryCatalog == null) {
                        memoryCatalog = result
                    }
                }
            }
            memoryCatalog
        }

    override fun get(): FeatureCatalog? {
        if (storedCatalog == null) {
            // Only a missing download starts a refresh, and get does not wait for it but returns
            // whatever getCatalog holds now.
            fetchGuard.refresh()
        }
        return getCatalog()
    }

    private fun getCatalog(): FeatureCatalog? {

        return memoryCatalog ?: synchronized(this) {
            memoryCatalog ?: (storedCatalog ?: fallbackProvider.get()).also { memoryCatalog = it }
        }
    }

    private val fetchGuard = FetchGuard(::fetch, scheduler)

    constructor(
        application: Application,
        createApi: (KClass<*>) -> Any?,
        url: Single<String>,
        parser: Moshi,
        scheduler: Scheduler = Schedulers.computation()
    ) : this(
        url,
        createApi(FeatureConfigurationApi::class) as FeatureConfigurationApi,
        parser.adapter(FeatureConfigurationCatalogEntry::class.java),
        FileCatalogCache(application, File(application.cacheDir, "rfc.json")),
        scheduler
    )
}
