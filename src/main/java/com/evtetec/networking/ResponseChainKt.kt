package com.evtetec.networking

import okhttp3.Response

/**
 * Counts how many times priorResponse can be followed before it yields null. The receiver itself is not
 * counted, so a receiver whose priorResponse is null gives 0.
 */
fun Response.countPriorResponses(): Int {
    var t = 0
    var r: Response? = priorResponse
    while (r != null) {
        t++
        r = r.priorResponse
    }

    return t
}
