/*
 * Severity levels that SentryDelegate maps one-to-one onto the Sentry SDK's levels.
 */
package com.evtetec.telx.sentry

enum class SentryLevel {
    DEBUG, INFO, WARNING, ERROR, FATAL
}
