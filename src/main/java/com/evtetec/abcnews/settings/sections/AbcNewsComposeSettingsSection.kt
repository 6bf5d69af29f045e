/*
 * Builds a settings section of four on/off toggles from the current values in
 * ComposeSettingsPreferenceRepository, with labels resolved through StringHelper. observeSettings
 * reads all four preferences together and waits until each has a value. It then hands them to
 * createSection, which wraps each one in a toggle item under a fixed section id.
 */
package com.evtetec.abcnews.settings.sections

import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.abcnews.core.CoreStringIds
import com.evtetec.helper.app.StringHelper
import com.evtetec.settings.data.ComposeSettingsPreferenceRepository
import com.evtetec.settings.data.SettingsItemFactory
import com.evtetec.settings.model.SettingsSection
import io.reactivex.Maybe
import io.reactivex.Single

@StabilityInferred(parameters = 0)
class AbcNewsComposeSettingsSection constructor(
    private val composeSettingsPreferenceRepository: ComposeSettingsPreferenceRepository,
    private val stringHelper: StringHelper
) {

    /**
     * This uses the list form of Single.zip, so the combiner gets an untyped array in list order.
     * Index 0 is the article viewer flag and index 3 is the extended player flag. Reordering the
     * list without changing the indices would put values on the wrong toggles. If any read errors,
     * or a value is not a Boolean, the result errors instead of emitting.
     */
    fun observeSettings(): Maybe<SettingsSection> =
        Single.zip(
            listOf(
                composeSettingsPreferenceRepository.videoPlayerArticleViewerEnabled(),
                composeSettingsPreferenceRepository.videoPlayerHomeEnabled(),
                composeSettingsPreferenceRepository.browseLandingEnabled(),
                composeSettingsPreferenceRepository.extendedPlayerEnabled()
            )
        ) {
            createSection(
                it[0] as Boolean,
                it[1] as Boolean,
                it[2] as Boolean,
                it[3] as Boolean
            )
        }.toMaybe()

    private fun createSection(
        videoPlayerArticleViewer: Boolean,
        videoPlayerHome: Boolean,
        browseLanding: Boolean,
        extendedPlayer: Boolean,
    ): SettingsSection {
        return SettingsSection(
            id = "121111",
            name = stringHelper.getString(CoreStringIds.composeSettingsTitle),
            items = listOf(
                SettingsItemFactory.toggleItem("1211112", videoPlayerArticleViewer, stringHelper.getString(CoreStringIds.videoPlayerArticleViewerLabel)),
                SettingsItemFactory.toggleItem("1211116", videoPlayerHome, stringHelper.getString(CoreStringIds.videoPlayerHomeLabel)),
                SettingsItemFactory.toggleItem("1211114", browseLanding, stringHelper.getString(CoreStringIds.browseLandingLabel)),
                SettingsItemFactory.toggleItem("1211115", extendedPlayer, stringHelper.getString(CoreStringIds.extendedPlayerLabel))
            )
        )
    }
}
