/*
 * Lists two build environments, each carrying a short string value.
 */
package com.evtetec.abcnews.application.telemetry.adapters

enum class BuildEnvironment(val value: String) {
    DEVELOPMENT("dev"),
    PRODUCTION("prod")
}
