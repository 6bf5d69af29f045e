package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/**
 * Provides access to the App Configuration endpoint
 */
interface ConfigEndpoint {
    /**
     * Both methods emit one String result or an error.
     */
    fun fetchConfig(): Single<String>
    fun fetchAppConfig(): Single<String>
}
