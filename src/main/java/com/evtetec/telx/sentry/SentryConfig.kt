/*
 * Bundles the DSN and SWID, keeping only the application context.
 */
package com.evtetec.telx.sentry

import android.content.Context

class SentryConfig(context: Context, val dataSourceName: String, val swid: String) {
    val context: Context = context.applicationContext
}
