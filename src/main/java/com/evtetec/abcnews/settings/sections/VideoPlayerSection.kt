/*
 * Builds a section of four toggles from stored video-player settings. load zips four Boolean
 * sources given as a list, and buildSection turns them into toggles with resource titles, in the
 * list's order.
 */
package com.evtetec.abcnews.settings.sections

import com.evtetec.abcnews.core.CoreResources
import com.evtetec.helper.app.StringHelper
import com.evtetec.settings.data.ComposeFeatureSettings
import com.evtetec.settings.data.createToggleItem
import com.evtetec.settings.model.Section
import io.reactivex.Maybe
import io.reactivex.Single

@Suppress("TooManyFunctions")
class VideoPlayerSection(
    private val composeSettingsPreferenceRepository: ComposeFeatureSettings,
    private val stringHelper: StringHelper
) {

    /**
     * The content list follows the parameter order, not the numeric order of the ids: 1211112,
     * 1211116, 1211114, 1211115.
     */
    private fun buildSection(
        videoPlayerArticleViewer: Boolean,
        videoPlayerHome: Boolean,
        browseLanding: Boolean,
        extendedPlayer: Boolean
    ) = Section(
        id = "121111",
        title = stringHelper.getString(CoreResources.videoPlayerTitle),
        content = listOf(
            createToggleItem(
                id = "1211112",
                toggleValue = videoPlayerArticleViewer,
                title = stringHelper.getString(CoreResources.videoPlayerArticleViewerLabel)
            ),
            createToggleItem(
                id = "1211116",
                toggleValue = videoPlayerHome,
                title = stringHelper.getString(CoreResources.videoPlayerHomeLabel)
            ),
            createToggleItem(
                id = "1211114",
                toggleValue = browseLanding,
                title = stringHelper.getString(CoreResources.browseLandingLabel)
            ),
            createToggleItem(
                id = "1211115",
                toggleValue = extendedPlayer,
                title = stringHelper.getString(CoreResources.extendedPlayerLabel)
            )
        )
    )

    /**
     * The Iterable form of zip hands over the results as an untyped array indexed in list order,
     * so each args index must match the position of its source. The casts to Boolean fail at
     * runtime if a source emits another type. An error from any source, or a failed cast, ends the
     * Maybe with an error and no section.
     */
    fun load(): Maybe<Section> = Single.zip(
        listOf(
            composeSettingsPreferenceRepository.composeVideoPlayerArticleViewer,
            composeSettingsPreferenceRepository.composeVideoPlayerHome,
            composeSettingsPreferenceRepository.composeBrowseLanding,
            composeSettingsPreferenceRepository.composeExtendedPlayer
        )
    ) { args ->
        buildSection(
            videoPlayerArticleViewer = args[0] as Boolean,
            videoPlayerHome = args[1] as Boolean,
            browseLanding = args[2] as Boolean,
            extendedPlayer = args[3] as Boolean,
        )
    }.toMaybe()

}
