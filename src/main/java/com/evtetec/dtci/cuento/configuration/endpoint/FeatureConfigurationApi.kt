/*
 * Declares one call that emits the feature configuration as one string.
 */
package com.evtetec.dtci.cuento.configuration.endpoint

import io.reactivex.Single

interface FeatureConfigurationApi {

    fun fetchFeatureConfiguration(): Single<String>
}
