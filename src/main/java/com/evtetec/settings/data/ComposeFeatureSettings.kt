/*
 * Development toggles for Compose-based screens, kept in their own preference store through
 * BaseFeatureSettings. Each setter writes a boolean under a fixed key, and some of those keys are
 * read back by the getters as one-shot Singles. When a feature catalog is supplied, the
 * browse-landing and video-player flags go through observeFeatureToggle with that catalog; without
 * one they read the stored value with a false default. The extended-player flag ignores the
 * catalog entirely.
 */
package com.evtetec.settings.data

import android.app.Application
import com.evtetec.configuration.feature.catalog.FeatureCatalog
import io.reactivex.Completable
import io.reactivex.Single

class ComposeFeatureSettings(
    application: Application,
    private val featureConfigurationCatalog: FeatureCatalog.ReactiveCatalog?
) : BaseFeatureSettings(application, "sharedPreferenceDevelopmentCompose") {

    /**
     * Each access builds a new Single rather than caching one, so every subscriber gets a fresh
     * read.
     */
    val composeBrowseLanding get() = getFeatureFlag("compose-browse-landing")
    /**
     * Reads only the stored toggle with a false default, even when a catalog is present.
     */
    val composeExtendedPlayer get() = observeToggleWithDefault("compose-extended-player", false)
    val composeVideoPlayerArticleViewer get() = getFeatureFlag("compose-video-player-article-viewer")
    val composeVideoPlayerHome get() = getFeatureFlag("compose-video-player-home")

    // Without a feature catalog only the stored toggle is used.
    private fun getFeatureFlag(featureFlag: String): Single<Boolean> {
        // Example: with a null catalog and nothing saved under compose-video-player-home,
        // composeVideoPlayerHome emits false.
        return featureConfigurationCatalog?.let { observeFeatureToggle(featureFlag, it) }
            ?: observeToggleWithDefault(featureFlag, false)
    }

    fun setComposeArticle(value: Boolean): Completable {
        return saveBooleanSetting("compose-article", value)
    }

    /**
     * Uses the same key as composeBrowseLanding, so the two strings must change together or reads
     * will miss the saved value.
     */
    fun setComposeBrowseLanding(value: Boolean): Completable {
        return saveBooleanSetting("compose-browse-landing", value)
    }

    fun setComposeExtendedPlayer(value: Boolean): Completable {
        return saveBooleanSetting("compose-extended-player", value)
    }

    fun setComposeEverything(value: Boolean): Completable {
        return saveBooleanSetting("compose-everything", value)
    }

    fun setComposeIndicator(value: Boolean): Completable {
        // This key is camelCase, unlike the hyphenated keys beside it; keep the exact spelling,
        // since saved values are found only by that key.
        return saveBooleanSetting("composeIndicator", value)
    }

    fun setComposeLibrary(value: Boolean): Completable {
        return saveBooleanSetting("compose-library", value)
    }

    fun setComposeMagazineDetails(value: Boolean): Completable {
        return saveBooleanSetting("compose-magazine-details", value)
    }

    fun setComposeMagazineDetailsSecondary(value: Boolean): Completable {
        return saveBooleanSetting("compose-magazine-details-secondary", value)
    }

    fun setComposeSettings(value: Boolean): Completable {
        return saveBooleanSetting("compose-settings", value)
    }

    fun setComposeTopic(value: Boolean): Completable {
        return saveBooleanSetting("compose-topic", value)
    }

    fun setComposeVideoPlayerArticleViewer(value: Boolean): Completable {
        return saveBooleanSetting("compose-video-player-article-viewer", value)
    }

    fun setComposeVideoPlayerHome(value: Boolean): Completable {
        return saveBooleanSetting("compose-video-player-home", value)
    }
}
