/*
 * Implements EndpointApi by turning named endpoints from a ConfigurationLoader into single-result
 * streams. Every method runs the same chain: findEndpoint with one EndpointName, then
 * toEndpointObservable, then toSingle, so the calls differ only in the name they pass.
 * findEndpoint runs as soon as a method is called. The loader given to the constructor is the only
 * state, and all five methods share it.
 */
package com.evtetec.dtci.cuento.configuration.endpoint

import com.evtetec.dtci.cuento.configuration.ConfigurationLoader
import com.evtetec.dtci.cuento.configuration.endpoint.EndpointName.CREATE_AUTH_SESSION
import com.evtetec.dtci.cuento.configuration.endpoint.EndpointName.FETCH_CARD_FEED
import com.evtetec.dtci.cuento.configuration.endpoint.EndpointName.FETCH_FEATURE_CONFIGURATION
import com.evtetec.dtci.cuento.configuration.endpoint.EndpointName.MIGRATE_PREFERENCES
import com.evtetec.dtci.cuento.configuration.endpoint.EndpointName.REGISTER_AUTH_SESSION
import com.evtetec.dtci.cuento.configuration.endpoint.rx.toEndpointObservable
import io.reactivex.Single

class DefaultEndpointService(private val configurationRepository: ConfigurationLoader)
    : EndpointApi {

    /**
     * To serve another endpoint, pair an EndpointName with a copy of this chain in a method of one
     * of the implemented interfaces.
     */
    override fun fetchFeatureConfiguration() =
        configurationRepository
            .findEndpoint(FETCH_FEATURE_CONFIGURATION)
            .toEndpointObservable()
            .toSingle()

    override fun registerAuthSession() =
        configurationRepository
            .findEndpoint(REGISTER_AUTH_SESSION)
            .toEndpointObservable()
            .toSingle()

    override fun migratePreferences() =
        configurationRepository
            .findEndpoint(MIGRATE_PREFERENCES)
            .toEndpointObservable()
            .toSingle()

    override fun createAuthSession() =
        configurationRepository
            .findEndpoint(CREATE_AUTH_SESSION)
            .toEndpointObservable()
            .toSingle()

    override fun fetchCardFeed(): Single<String> =
        configurationRepository
            .findEndpoint(FETCH_CARD_FEED)
            .toEndpointObservable()
            .toSingle()
}
