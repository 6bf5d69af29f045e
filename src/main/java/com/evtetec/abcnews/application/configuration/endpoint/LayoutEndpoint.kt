package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/**
 * Provides access to the layout endpoint
 */
interface LayoutEndpoint {
    /**
     * Takes no arguments and emits one String result or error.
     */
    fun fetchLayout(): Single<String>
}
