/*
 * Extends the deep-link URI mapping with a weather host: a Weather reference with id 42 becomes
 * <scheme>://weather/42, and every other class goes through the parent mapping, so unlisted
 * classes still end as Uri.EMPTY.
 */
package com.evtetec.abcnews.application.deeplink.factory

import android.net.Uri
import com.evtetec.abcnews.core.CoreResources
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.abcnews.Weather
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.ModelReference

class WeatherUriFactory(stringHelper: StringHelper) : DeepLinkUriFactory(stringHelper) {

    override fun buildReferenceUri(reference: ModelReference.TypedReference<Identifiable>): Uri {
        return when (reference.modelClass) {
            Weather::class.java -> Uri.Builder()
                    .scheme(stringHelper.getString(CoreResources.deepLinkScheme))
                    .authority("weather")
                    .appendPath(reference.id)
                    .build()
            else -> super.buildReferenceUri(reference)
        }!!
    }
}
