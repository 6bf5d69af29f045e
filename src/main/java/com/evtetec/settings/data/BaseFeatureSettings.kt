package com.evtetec.settings.data

import android.app.Application
import com.evtetec.configuration.feature.catalog.FeatureCatalog
import com.evtetec.helper.app.PreferenceStore
import com.evtetec.helper.app.RestartLauncher
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Base class for any repository that needs to read/write/observe feature toggles in [PreferenceStore].
 */
open class BaseFeatureSettings(
    private val application: Application,
    sharedPreferencesName: String
) {
    private val preferences = PreferenceStore(application, sharedPreferencesName)

    /**
     * Observes a feature toggle from configurations.
     */
    protected fun observeFeatureToggle(
        key: String,
        featureConfigurationCatalog: FeatureCatalog.ReactiveCatalog
    ): Single<Boolean> {
        // The same key names both the catalog entry and the preference.
        val configurations = featureConfigurationCatalog.getConfigurations(key)
        val firstVariant = configurations.firstOrNull()
        // A missing variant, null data or non-boolean data all give a default of false.
        val configValue = firstVariant?.data.toBooleanValue()?.value ?: false
        // The configured variant only supplies the default that is passed to the stored
        // preference.
        return observeToggleWithDefault(
            key = key,
            defaultValue = configValue
        )
    }

    /**
     * Observes a feature toggle using the provided [defaultValue] to initialize it.
     */
    protected fun observeToggleWithDefault(key: String, defaultValue: Boolean): Single<Boolean> {
        return preferences.observeBooleanSingle(
            key = key,
            defaultValue = defaultValue
        )
    }

    /**
     * Persists the given boolean [value] for the provided [key].
     */
    protected fun saveBooleanSetting(key: String, value: Boolean): Completable {
        // The write is requested as immediate because the app restarts as soon as it completes.
        return preferences.putBoolean(
            key = key,
            value = value,
            commit = true
        ).doOnComplete {
            // The restart runs only after a successful save, never on error.
            RestartLauncher.restartApp(application)
        }
    }
}
