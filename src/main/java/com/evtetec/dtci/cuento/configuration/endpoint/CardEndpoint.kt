/*
 * Declares three calls that each emit one string, one keyed by id.
 */
package com.evtetec.dtci.cuento.configuration.endpoint

import io.reactivex.Single

interface CardEndpoint {

    fun fetchProductById(id: String): Single<String>

    fun fetchProducts2(): Single<String>

    fun fetchImageToken(): Single<String>
}
