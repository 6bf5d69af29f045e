package com.evtetec.dtci.cuento.configuration.endpoint.rx

import com.evtetec.dtci.cuento.configuration.endpoint.model.Endpoint
import io.reactivex.m

/**
 * Called with no arguments, the URL template is resolved against an empty parameter map.
 */
fun m<Endpoint>.mapPathParams(pathParams: Map<String, Any> = emptyMap()): m<String> = B { it.url.resolve(pathParams) }
/**
 * The pairs go through mapOf, so if a key repeats, the last pair's value is used.
 */
fun m<Endpoint>.mapPathParamPairs(vararg pathParams: Pair<String, Any>): m<String> = B { it.url.resolve(mapOf(*pathParams)) }
