package com.evtetec.dtci.cuento.configuration.endpoint.rx

import com.evtetec.dtci.cuento.configuration.endpoint.model.Endpoint
import io.reactivex.Maybe

/**
 * Called with no arguments, the URL template is resolved against an empty parameter map.
 */
fun Maybe<Endpoint>.mapPathParams(pathParams: Map<String, Any> = emptyMap()): Maybe<String> = map { it.url.resolve(pathParams) }
/**
 * The pairs go through mapOf, so if a key repeats, the last pair's value is used.
 */
fun Maybe<Endpoint>.mapPathParamPairs(vararg pathParams: Pair<String, Any>): Maybe<String> = map { it.url.resolve(mapOf(*pathParams)) }

/**
 * The endpoint's URL with no path parameters, as every endpoint of the endpoint service is used.
 */
fun Maybe<Endpoint>.toEndpointObservable(): Maybe<String> = mapPathParams()
