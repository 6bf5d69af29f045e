/*
 * Configuration provider whose fetch always succeeds with an empty map, so no key is present.
 */
package com.evtetec.componentfeed.configuration

import com.evtetec.componentfeed.data.ConfigurationProvider
import io.reactivex.Single

class EmptyConfigurationProvider : ConfigurationProvider {
    override fun fetchConfiguration(): Single<Map<String, Any?>> = Single.just(emptyMap())
}
