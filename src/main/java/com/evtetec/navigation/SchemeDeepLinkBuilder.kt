package com.evtetec.navigation

import android.net.Uri
import com.evtetec.model.core.Identifiable
import kotlin.reflect.KClass

class SchemeDeepLinkBuilder(
    private val schema: String,
    map: Map<KClass<out Identifiable>, String>
) : DeepLinkBuilder {

    /**
     * Copies the map, so later changes to the caller's map are not seen.
     */
    private val pathsByType = map.toMap()

    override fun buildUri(type: KClass<out Identifiable>, id: String): Uri? {
        return pathsByType[type]?.let { path ->
            Uri.parse("$schema://$path/$id")
        }
    }

}
