/*
 * Builds an HTTP User-Agent string. It uses the http-agent system property when that is set, and
 * otherwise assembles a Dalvik-style string from the VM version, Android release, device model and
 * build ID.
 */
package com.evtetec.media.walkman.exoplayer.helpers

import android.os.Build

fun buildUserAgent(): String {
    val httpAgent = System.getProperty("http-agent", null)
    if (httpAgent != null)
        return httpAgent

    val javaVendorVersion = System.getProperty("java.vm.version") ?: ""
    // A null or empty release string falls back to "1.0".
    val androidVersion = Build.VERSION.RELEASE?.ifEmpty { null } ?: "1.0"

    val buf = StringBuilder()
    buf.append("Dalvik/")
    buf.append(javaVendorVersion)
    buf.append(" (Linux; U; Android ")
    buf.append(androidVersion)

    // The model is added only when CODENAME is "REL", that is, on release builds.
    if (Build.VERSION.CODENAME == "REL") {
        val model = Build.MODEL
        if (model.isNotEmpty()) {
            buf.append("; ")
            buf.append(model)
        }
    }

    val id = Build.ID ?: ""
    if (id.isNotEmpty()) {
        buf.append(" Build/")
        buf.append(id)
    }

    buf.append(')')
    return buf.toString()
}
