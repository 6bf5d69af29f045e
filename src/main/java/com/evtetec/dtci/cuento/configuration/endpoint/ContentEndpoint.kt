/*
 * Declares four calls that each emit one string; only the wizard lookup takes an id.
 */
package com.evtetec.dtci.cuento.configuration.endpoint

import io.reactivex.Single

interface ContentEndpoint {
    fun fetchProducts(): Single<String>
    fun fetchWizard(): Single<String>
    fun fetchWizardById(id : String): Single<String>
    fun createImageToken() : Single<String>

}
