package com.evtetec.media.playbacksession.advertisingInfo

import android.os.Build
import java.net.URLEncoder

/**
 * The lazy values are read from Build once per process and reused as the defaults for every
 * AdvertisingInfo.
 */
internal object AdvertisingInfoHelper {

    private val unsafeCharsRegex: Regex by lazy { createUnsafeCharsRegex() }

    val releaseVersion: String? by lazy { readReleaseVersion() }
    private fun readReleaseVersion(): String? = Build.VERSION.RELEASE

    val deviceModel: String by lazy { readDeviceModel() }
    private fun readDeviceModel(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // This avoids repeating the brand. With manufacturer "Acme", model "Acme X1" stays as it
        // is and model "X1" becomes "Acme X1". The check is case-sensitive.
        return if (model != null && model.contains(manufacturer!!)) {
            model
        } else {
            "$manufacturer $model"
        }
    }

    private fun urlEncode(value: String): String {
        // URLEncoder uses form encoding, so a space becomes "+" rather than "%20".
        return URLEncoder.encode(value, Charsets.UTF_8.name())
    }

    private fun createUnsafeCharsRegex(): Regex {
        // A leading "-" inside a character class is literal, so this matches "-", "{" and "}".
        return Regex("[-{}]")
    }

    /**
     * Returns key=value formatted querystring using the keys and values from the given map, optionally URL encoding the values.
     */
    fun toQueryString(map: Map<String, Any>, encode: Boolean = false): String {
        val builder = StringBuilder()

        // Entries follow the map's iteration order. An empty map gives an empty string.
        for ((index, entry) in map.entries.withIndex()) {
            if (index != 0) {
                builder.append("&")
            }

            // Append key
            builder.append(entry.key)
            builder.append('=')

            // Append value
            if (encode)
                // Only values are encoded, through toString(). Keys are appended unchanged, so "a"
                // to "b c" gives "a=b+c".
                builder.append(urlEncode(entry.value.toString()))
            else
                builder.append(entry.value)
        }

        return builder.toString()
    }

    /**
     * Returns a new string with all invalid PPID characters removed.
     */
    fun sanitizeSwid(swid: String?): String? {
        // For example, "{12-ab}" becomes "12ab".
        swid ?: return null

        //Remove all `-` and `{}` from the string.
        return unsafeCharsRegex.replace(swid, "")
    }

    /**
     * Puts the given key/value pair into the MutableMap<String, Any> if the value exists and the key isn't already added.
     */
    fun MutableMap<String, Any>.putIfAbsentNotNull(key: String, value: Any?) {
        //Do not put if the value is null
        value ?: return

        // An existing key keeps its first value, so earlier puts take priority over later ones.
        if (!this.contains(key)) put(key, value)
    }

    fun Boolean.boolToInt(): Int {
        return if (this) {
            1
        } else {
            0
        }
    }

    /**
     * Null gives "-", which marks an unknown flag in the US privacy string.
     */
    fun booleanToFlag(value: Boolean?): String {
        return if (value == true)
            "Y"
        else
            if (value == false)
                "N"
            else
                "-"
    }
}
