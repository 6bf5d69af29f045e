package com.evtetec.id.android.utils

import com.evtetec.id.android.lightbox.InjectedExclusionStrategy
import com.google.gson.e
import com.google.gson.f

class GsonUtils {
    companion object {
        /**
         * Each flag adds one builder call, and only when it is true; with the defaults, only
         * serializeNulls adds one.
         */
        fun createStandardGson(prettyPrint: Boolean = false, disableHtmlEscaping: Boolean = false, serializeNulls: Boolean =
                true): e {
            val builder: f = f()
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
