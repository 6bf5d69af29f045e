package com.evtetec.dtci.cuento.telx.media

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Built once, on first use, and shared by every caller.
 */
private val formatter by lazy {
    createFormatter()
}

fun getCurrentTimestamp(): String {
    // The output has the shape yyyy-MM-ddTHH:mmZ, in UTC, with seconds dropped.
    return synchronized(formatter) { formatter.format(Date()) }
}

private fun createFormatter(): SimpleDateFormat {
    // UTC timestamp with minute precision
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US)
    formatter.timeZone = TimeZone.getTimeZone("UTC")
    return formatter
}

/**
 * Extension function that converts a list into a comma-separated string.
 */
fun <T> List<T>.joinWithComma(): String {
    // An empty list gives ""; a list of a and b gives "a, b".
    return if (isEmpty()) "" else this.joinToString(", ")
}
