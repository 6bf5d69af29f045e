/*
 * Declares how an entity type and id become a deep-link Uri, or null.
 */
package com.evtetec.navigation

import android.net.Uri
import com.evtetec.model.core.Identifiable
import kotlin.reflect.KClass

interface DeepLinkBuilder {

    fun buildUri(type: KClass<out Identifiable>, id: String): Uri?

}
