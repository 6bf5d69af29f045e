/*
 * Declares three single-string calls: session refresh, preferences and all progress.
 */
package com.evtetec.dtci.cuento.configuration.endpoint

import io.reactivex.Single

interface RefreshEndpoint {

    fun refreshAuthSession(): Single<String>

    fun fetchPreferences(): Single<String>

    fun fetchAllProgress(): Single<String>
}
