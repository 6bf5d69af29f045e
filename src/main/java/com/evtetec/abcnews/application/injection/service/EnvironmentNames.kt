/*
 * Converts the debug environment setting to a lowercase name by blocking on the setting, for
 * callers that cannot subscribe.
 */
package com.evtetec.abcnews.application.injection.service

import com.evtetec.settings.data.DebugEnvironmentSettings
import com.evtetec.settings.data.DisneyEnvironment

object EnvironmentNames {
    /**
     * Synchronously returns the current environment name or `prod`
     * if the setting is not present.
     */
    fun getEnvironmentName(settingsRepository: DebugEnvironmentSettings): String {
        return resolveEnvironmentName(settingsRepository)
    }

    private fun resolveEnvironmentName(settingsRepository: DebugEnvironmentSettings): String {
        // Any Exception thrown while blocking, and any null result, fall to the else branch. For
        // example, a failing read yields "prod" and QA yields "qa".
        val environment = try {
            settingsRepository.getEnvironment().blockingGet()
        } catch (error: Exception) {
            null
        }
        return when (environment) {
            DisneyEnvironment.QA -> "qa"
            DisneyEnvironment.SB -> "sb"
            DisneyEnvironment.PROD ->  "prod"
            else -> "prod"
        }
    }
}
