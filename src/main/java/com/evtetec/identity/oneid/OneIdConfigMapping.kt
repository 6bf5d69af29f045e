/*
 * Converts OneIdConfig into the SDK's Config by mapping the environment, passing clientId,
 * language and cssUrl through, and picking a log level.
 */
package com.evtetec.identity.oneid

import com.evtetec.id.android.Config
import com.evtetec.id.android.OneID
import com.evtetec.identity.core.Environment

/**
 * Any environment other than PROD, such as QA or STG, logs at DEBUG, while PROD logs only errors.
 */
fun OneIdConfig.toSdkConfig(): Config =
    Config(
        toSdkEnvironment(this.environment),
        this.clientId,
        this.language,
        this.cssUrl,
        if (this.environment != Environment.PROD) OneID.LogLevel.DEBUG else OneID.LogLevel.ERROR
    )

private fun toSdkEnvironment(environment: Environment): OneID.Environment =
    when (environment) {
        Environment.QA -> OneID.Environment.QA
        Environment.STG -> OneID.Environment.STG
        Environment.PROD -> OneID.Environment.PROD
    }
