/*
 * Reads the configuration JSON for the current environment from the app's assets once, caches the
 * parsed result and looks endpoints up in it by key. The environment emitted by hostProvider picks
 * the asset name, and the file is parsed with Moshi's Configuration adapter. A JSON null document
 * yields an empty Maybe rather than an error.
 */
package com.evtetec.dtci.cuento.configuration

import android.content.res.AssetManager
import com.evtetec.dtci.cuento.configuration.endpoint.ValueHolder
import com.evtetec.dtci.cuento.configuration.endpoint.model.Endpoint
import com.squareup.moshi.Moshi
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.Locale
import okio.buffer
import okio.source

class ConfigurationLoader(
    private val hostProvider: Single<ConfigurationEnvironment>,
    private val assetManager: AssetManager,
    private val parser: Moshi,
    ioScheduler: Scheduler
) {

    /**
     * Deferred and cached: nothing is read until the first findEndpoint subscription, and the read
     * runs on ioScheduler. Its outcome, including an error or an empty result, is replayed to
     * later subscribers without reading again.
     */
    private val cachedConfiguration: Maybe<Configuration> = Maybe.defer { loadConfiguration() }
        .subscribeOn(ioScheduler)
        .cache()

    private fun loadConfiguration(): Maybe<Configuration> =
        hostProvider.flatMapMaybe { host -> readConfiguration(host) }.switchIfEmpty(Maybe.empty())

    /**
     * Locale.ENGLISH keeps the lowercasing independent of the device locale; PROD gives
     * configuration/configuration-prod.json.
     */
    private fun configurationFileName(host: ConfigurationEnvironment): String =
        "configuration/configuration-${host.name.lowercase(Locale.ENGLISH)}.json"

    /**
     * An exception from opening or parsing the asset is thrown inside the flatMapMaybe mapper, so
     * it reaches subscribers as an error; use closes the source in either case.
     */
    private fun readConfiguration(host: ConfigurationEnvironment): MaybeSource<Configuration> =
        assetManager.open(configurationFileName(host)).source().buffer()
            .use { fileSource -> parser.adapter(Configuration::class.java).fromJson(fileSource) }
            .let { config -> config?.let { Maybe.just(it) } ?: Maybe.empty() }

    /**
     * Empty when loading produced no configuration or the configuration holds no matching
     * endpoint; a load error is passed on as an error.
     */
    fun findEndpoint(key: ValueHolder): Maybe<Endpoint> =
        cachedConfiguration.flatMap { config -> selectEndpoint(key, config) }

    /**
     * The first endpoint with a matching identifier wins; a null list and no match both give
     * Maybe.empty().
     */
    private fun selectEndpoint(key: ValueHolder, configuration: Configuration): MaybeSource<Endpoint> =
        configuration.endpoints
            ?.firstOrNull { endpoint -> key.value == endpoint.identifier.get() }
            .let { endpoint -> endpoint?.let { Maybe.just(it) } ?: Maybe.empty() }
}
