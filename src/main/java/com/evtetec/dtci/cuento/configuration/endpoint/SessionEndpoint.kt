/*
 * Declares three single-string calls to register a session, migrate preferences and create a
 * session.
 */
package com.evtetec.dtci.cuento.configuration.endpoint

import io.reactivex.Single

interface SessionEndpoint {

    fun registerAuthSession(): Single<String>

    fun migratePreferences(): Single<String>

    fun createAuthSession(): Single<String>
}
