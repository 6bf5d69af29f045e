/*
 * Builds the development feature section with one toggle per stored feature flag, eight in all.
 * load reads the eight Boolean flags together with Single.zip and hands them through the
 * companion's toFeatureSection to buildSection. buildSection turns each flag into a toggle with a
 * resource title, in a fixed order. Because every flag has the same Boolean type, the compiler
 * cannot catch a flag passed in the wrong position. The order of sources in load, the lambda
 * parameters and both parameter lists must therefore stay aligned.
 */
package com.evtetec.abcnews.settings.sections

import com.evtetec.abcnews.core.CoreResources
import com.evtetec.helper.app.StringHelper
import com.evtetec.settings.data.DevelopmentFeatureSettings
import com.evtetec.settings.data.createToggleItem
import com.evtetec.settings.model.Section
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function8

@Suppress("TooManyFunctions")
class FeatureSection(
    private val featureSettingsPreferenceRepository: DevelopmentFeatureSettings,
    private val stringHelper: StringHelper,
) {

    /**
     * toFeatureSection only forwards its arguments, unchanged and in order, to buildSection of the
     * given instance.
     */
    companion object {
        @Suppress("LongParameterList")
        private fun toFeatureSection(
            featureSection: FeatureSection,
            immersiveStoryTelling: Boolean,
            inlineAmbient: Boolean,
            playerReuse: Boolean,
            prePlay: Boolean,
            stickyVideo: Boolean,
            nativeElectionWidgets: Boolean,
            videoPlaylist: Boolean,
            homeRedesign: Boolean
        ) = featureSection.buildSection(
            immersiveStoryTelling,
            inlineAmbient,
            playerReuse,
            prePlay,
            stickyVideo,
            nativeElectionWidgets,
            videoPlaylist,
            homeRedesign
        )
    }

    /**
     * Toggle ids run from 1411111 to 1411118 in the same order as the parameters. Adding a flag
     * therefore needs a new id and a new parameter here and in toFeatureSection. It also needs a
     * ninth source in load, which means moving from Function8 to Function9.
     */
    @Suppress("LongParameterList")
    private fun buildSection(
        immersiveStoryTelling: Boolean,
        inlineAmbient: Boolean,
        playerReuse: Boolean,
        prePlay: Boolean,
        stickyVideo: Boolean,
        nativeElectionWidgets: Boolean,
        videoPlaylist: Boolean,
        homeRedesign: Boolean
    ) = Section(
        id = "141111",
        title = stringHelper.getString(CoreResources.featureTitle),
        content = listOf(
            createToggleItem(
                id = "1411111",
                toggleValue = immersiveStoryTelling,
                title = stringHelper.getString(CoreResources.immersiveStoryTellingLabel)
            ),
            createToggleItem(
                id = "1411112",
                toggleValue = inlineAmbient,
                title = stringHelper.getString(CoreResources.inlineAmbientLabel)
            ),
            createToggleItem(
                id = "1411113",
                toggleValue = playerReuse,
                title = stringHelper.getString(CoreResources.playerReuseLabel)
            ),
            createToggleItem(
                id = "1411114",
                toggleValue = prePlay,
                title = stringHelper.getString(CoreResources.prePlayLabel)
            ),
            createToggleItem(
                id = "1411115",
                toggleValue = stickyVideo,
                title = stringHelper.getString(CoreResources.stickyVideoLabel)
            ),
            createToggleItem(
                id = "1411116",
                toggleValue = nativeElectionWidgets,
                title = stringHelper.getString(CoreResources.nativeElectionWidgetsLabel)
            ),
            createToggleItem(
                id = "1411117",
                toggleValue = videoPlaylist,
                title = stringHelper.getString(CoreResources.videoPlaylistLabel)
            ),
            createToggleItem(
                id = "1411118",
                toggleValue = homeRedesign,
                title = stringHelper.getString(CoreResources.homeRedesignLabel)
            ),
        )
    )

    /**
     * zip waits for all eight sources to succeed and then emits one section. The first error from
     * any source ends the result with that error and no section.
     */
    fun load(): Maybe<Section> =
        Single.zip(
            featureSettingsPreferenceRepository.immersiveStoryTelling,
            featureSettingsPreferenceRepository.inlineAmbient,
            featureSettingsPreferenceRepository.playerReuse,
            featureSettingsPreferenceRepository.prePlay,
            featureSettingsPreferenceRepository.stickyVideo,
            featureSettingsPreferenceRepository.nativeElectionWidgets,
            featureSettingsPreferenceRepository.videoPlaylist,
            featureSettingsPreferenceRepository.homeRedesign,
            Function8<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Section> {
                    // These parameter names are only labels: values arrive in the order of the
                    // sources above, so renaming or reordering here without moving the sources
                    // would silently swap flags.
                    immersiveStoryTelling, inlineAmbient, playerReuse, prePlay,
                    stickyVideo, nativeElectionWidgets, videoPlaylist, homeRedesign ->
                toFeatureSection(
                    this,
                    immersiveStoryTelling,
                    inlineAmbient,
                    playerReuse,
                    prePlay,
                    stickyVideo,
                    nativeElectionWidgets,
                    videoPlaylist,
                    homeRedesign
                )
            }
        ).toMaybe()

}
