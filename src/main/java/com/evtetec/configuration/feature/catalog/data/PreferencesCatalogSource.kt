/*
 * Builds a feature catalog from the Boolean entries of a private SharedPreferences file. Each get
 * reads the current preference map and stamps the catalog with the present time and a locator
 * derived from the file name, and fetch passes this object to toSingle.
 */
package com.evtetec.configuration.feature.catalog.data

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.evtetec.configuration.feature.catalog.toSingle
import com.evtetec.configuration.feature.catalog.FeatureCatalog.CatalogSource.CachedCatalogSource.CatalogLoader
import com.evtetec.configuration.feature.model.FeatureCatalog
import com.evtetec.configuration.feature.model.FeatureCatalog.Metadata
import com.evtetec.configuration.feature.model.FeatureConfiguration
import io.reactivex.Single
import java.util.Date

class PreferencesCatalogSource(
    application: Application,
    private val preferenceFile: String
) : CatalogLoader {

    private val preferences: SharedPreferences =
        application.getSharedPreferences(preferenceFile, Context.MODE_PRIVATE)

    override fun fetch(): Single<FeatureCatalog> = toSingle(this)

    override fun get(): FeatureCatalog {
        // Entries that are not Boolean are dropped, and each Boolean key becomes one configuration
        // with a single variant named after the key, bias 1.0 and the stored value; for example
        // key "x" set to true gives one variant "x" of bias 1.0 holding true.
        val catalog = FeatureCatalog(
            catalogMetadata = Metadata(
                downloadDate = Date(),
                baseCatalogLocator = "preferences-$preferenceFile"
            ),
            entries = preferences.all.entries.mapNotNull { (key, value) ->
                when (value) {
                    is Boolean -> FeatureConfiguration(
                        key,
                        null,
                        listOf(
                            FeatureConfiguration.Variant(
                                identifier = key,
                                _bias = 1.0,
                                data = FeatureConfiguration.Variant.VariantValue.BooleanValue(value)
                            )
                        )
                    )
                    else -> null
                }
            }
        )

        return catalog
    }

}
