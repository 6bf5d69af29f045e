/*
 * Development feature toggles stored in their own preference store through BaseFeatureSettings.
 * Most flags are read through observeFeatureToggle with the required feature catalog, while
 * byLineDateGrouping, inlineAmbient and previewQueryParam read only the stored value with fixed
 * defaults. Each setter writes under the same key its getter reads, so a key string must change in
 * both places. Getters build a new result on every access.
 */
package com.evtetec.settings.data

import android.app.Application
import com.evtetec.configuration.feature.catalog.FeatureCatalog
import io.reactivex.Completable

/**
 * The catalog is non-null here, so every catalog-backed flag in this class always consults it.
 */
class DevelopmentFeatureSettings(
    application: Application,
    private val featureConfigurationCatalog: FeatureCatalog.ReactiveCatalog
) : BaseFeatureSettings(application, "sharedPreferenceDevelopmentFeatures") {

    val homeRedesign get() = observeFeatureToggle("homeRedesign", featureConfigurationCatalog)
    val playerReuse get() = observeFeatureToggle("playerReuse", featureConfigurationCatalog)

    /**
     * Defaults to true and has no setter in this class, so it reads as on unless a false value is
     * already stored.
     */
    val byLineDateGrouping get() = observeToggleWithDefault("byLineDateGrouping", true)
    val immersiveStoryTelling get() = observeFeatureToggle("immersiveStoryTelling", featureConfigurationCatalog)
    /**
     * Stored-only flag that defaults to false until a value is saved through setInlineAmbient.
     */
    val inlineAmbient get() = observeToggleWithDefault("inlineAmbient", false)
    val nativeElectionWidgets get() = observeFeatureToggle("nativeElectionWidgets", featureConfigurationCatalog)
    val previewQueryParam get() = observeToggleWithDefault("previewQueryParam", false)
    val prePlay get() = observeFeatureToggle("prePlay", featureConfigurationCatalog)
    val stickyVideo get() = observeFeatureToggle("stickyVideo", featureConfigurationCatalog)

    /**
     * Read through the catalog like the other non-default flags, while setVideoPlaylist still
     * writes the local toggle.
     */
    val videoPlaylist get() = observeFeatureToggle("videoPlaylist", featureConfigurationCatalog)

    fun setHomeRedesign(value: Boolean): Completable {
        return saveBooleanSetting("homeRedesign", value)
    }

    fun setPlayerReuse(value: Boolean): Completable {
        return saveBooleanSetting("playerReuse", value)
    }

    fun setImmersiveStoryTelling(value: Boolean): Completable {
        return saveBooleanSetting("immersiveStoryTelling", value)
    }
    fun setInlineAmbient(value: Boolean): Completable {
        return saveBooleanSetting("inlineAmbient", value)
    }

    fun setNativeElectionWidgets(value: Boolean): Completable {
        return saveBooleanSetting("nativeElectionWidgets", value)
    }

    fun setPrePlay(value: Boolean): Completable {
        return saveBooleanSetting("prePlay", value)
    }

    fun setPreviewQueryParam(value: Boolean): Completable {
        return saveBooleanSetting("previewQueryParam", value)
    }

    fun setStickyVideo(value: Boolean): Completable {
        return saveBooleanSetting("stickyVideo", value)
    }

    fun setVideoPlaylist(value: Boolean): Completable {
        return saveBooleanSetting("videoPlaylist", value)
    }
}
