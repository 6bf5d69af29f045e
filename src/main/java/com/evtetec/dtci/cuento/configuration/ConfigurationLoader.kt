package com.evtetec.dtci.cuento.configuration

import android.content.res.AssetManager
import com.evtetec.dtci.cuento.configuration.endpoint.ValueHolder
import com.evtetec.dtci.cuento.configuration.endpoint.model.Endpoint
import com.squareup.moshi.u
import io.reactivex.m
import io.reactivex.q
import io.reactivex.y
import io.reactivex.z
import java.util.Locale
import okio.buffer
import okio.source

/**
 * Endpoints come from a per-environment JSON asset chosen by hostProvider.
 */
class ConfigurationLoader(
    private val hostProvider: z<ConfigurationEnvironment>,
    private val assetManager: AssetManager,
    private val parser: u,
    ioScheduler: y
) {

    private val cachedConfiguration: m<Configuration> = m.k { loadConfiguration() }
        .R(ioScheduler)
        .e()

    private fun loadConfiguration(): m<Configuration> =
        hostProvider.v { host -> readConfiguration(host) }.G(m.t())

    /**
     * QA gives "configuration/configuration-qa.json"; Locale.ENGLISH keeps lowercasing independent
     * of the device locale.
     */
    private fun configurationFileName(host: ConfigurationEnvironment): String =
        "configuration/configuration-${host.name.toLowerCase(Locale.ENGLISH)}.json"

    /**
     * use closes the stream even if parsing throws; open throws if that environment's file is
     * missing.
     */
    private fun readConfiguration(host: ConfigurationEnvironment): q<Configuration> =
        assetManager.open(configurationFileName(host)).source().buffer()
            .use { fileSource -> parser.c(Configuration::class.java).d(fileSource) }
            .let { config -> config?.let { m.A(it) } ?: m.t() }

    fun findEndpoint(key: ValueHolder): m<Endpoint> =
        cachedConfiguration.w { config -> selectEndpoint(key, config) }

    /**
     * The first endpoint with a matching identifier wins; a null list and no match both give
     * m.t().
     */
    private fun selectEndpoint(key: ValueHolder, configuration: Configuration): q<Endpoint> =
        configuration.endpoints
            ?.firstOrNull { endpoint -> key.value == endpoint.identifier.get() }
            .let { endpoint -> endpoint?.let { m.A(it) } ?: m.t() }
}
