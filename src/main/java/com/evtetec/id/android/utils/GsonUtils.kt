/*
 * Builds a Gson from a GsonBuilder set up with an InjectedExclusionStrategy and a date-time
 * pattern, then makes one extra builder call for each flag that is true before building. With the
 * default arguments, only the call under serializeNulls runs.
 */
package com.evtetec.id.android.utils

import com.evtetec.id.android.lightbox.InjectedExclusionStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class GsonUtils {
    companion object {
        fun createStandardGson(prettyPrint: Boolean = false, disableHtmlEscaping: Boolean = false, serializeNulls: Boolean =
                true): Gson {
            val builder: GsonBuilder = GsonBuilder()
                    .f(InjectedExclusionStrategy())
                    .e("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")

            if (serializeNulls) {
                builder.d()
            }

            if (prettyPrint) {
                builder.g()
            }

            if (disableHtmlEscaping) {
                builder.c()
            }

            return builder.b()
        }
    }
}
