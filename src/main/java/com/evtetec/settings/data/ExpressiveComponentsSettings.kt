/*
 * Holds one write-only development toggle for expressive components, saved under a fixed key in
 * its own preference store through BaseFeatureSettings.
 */
package com.evtetec.settings.data

import android.app.Application
import com.evtetec.configuration.feature.catalog.FeatureCatalog
import io.reactivex.Completable

class ExpressiveComponentsSettings(
    application: Application,
    private val featureConfigurationCatalog: FeatureCatalog.ReactiveCatalog?
) : BaseFeatureSettings(application, "sharedPreferenceExpressiveComponents") {

    fun setExpressiveComponentsEverything(value: Boolean): Completable {
        return saveBooleanSetting("expressive-components-everything", value)
    }
}
