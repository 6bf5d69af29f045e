package com.evtetec.networking

import okhttp3.d0

/**
 * Counts how many times Q() can be followed before it yields null. The receiver itself is not
 * counted, so a receiver whose Q() is null gives 0.
 */
fun d0.countPriorResponses(): Int {
    var t = 0
    var r: d0? = Q()
    while (r != null) {
        t++
        r = r.Q()
    }

    return t
}
