package com.evtetec.componentfeed.data

import io.reactivex.Single

/**
 * Interface to define the functionality of a class that will provide the configuration data.
 */
interface ConfigurationProvider {
    /**
     * Emits once; map values may be null.
     */
    fun fetchConfiguration(): Single<Map<String, Any?>>
}
