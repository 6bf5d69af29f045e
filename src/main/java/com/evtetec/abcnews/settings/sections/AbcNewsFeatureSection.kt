/*
 * Builds a settings section of eight feature toggles from FeatureSettingsPreferenceRepository.
 * observeSettings reads all eight flags at once and waits until each Single has a value. It passes
 * them by name to createSection, which turns them into toggle items with fixed ids and
 * StringHelper labels. The resulting Maybe emits the one finished section, or errors if any read
 * fails.
 */
package com.evtetec.abcnews.settings.sections

import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.abcnews.core.CoreStringIds
import com.evtetec.helper.app.StringHelper
import com.evtetec.settings.data.FeatureSettingsPreferenceRepository
import com.evtetec.settings.data.SettingsItemFactory
import com.evtetec.settings.model.SettingsSection
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Keeps no state beyond its two collaborators. The Maybe returned by observeSettings emits at most
 * one section, so a flag changed later shows up only through another subscription.
 */
@StabilityInferred(parameters = 0)
class AbcNewsFeatureSection constructor(
    private val featureSettingsPreferenceRepository: FeatureSettingsPreferenceRepository,
    private val stringHelper: StringHelper
) {

    /**
     * This eight-source overload of Single.zip gives the combiner typed parameters in argument
     * order, so no casts are needed. The fourth source, for example, always lands in prePlay. If
     * any source errors, the zip emits only that error and no section.
     */
    fun observeSettings(): Maybe<SettingsSection> =
        Single.zip(
            featureSettingsPreferenceRepository.immersiveStoryTellingEnabled(),
            featureSettingsPreferenceRepository.inlineAmbientEnabled(),
            featureSettingsPreferenceRepository.playerReuseEnabled(),
            featureSettingsPreferenceRepository.prePlayEnabled(),
            featureSettingsPreferenceRepository.stickyVideoEnabled(),
            featureSettingsPreferenceRepository.nativeElectionWidgetsEnabled(),
            featureSettingsPreferenceRepository.videoPlaylistEnabled(),
            featureSettingsPreferenceRepository.homeRedesignEnabled()
        ) { immersiveStoryTelling: Boolean,
            inlineAmbient: Boolean,
            playerReuse: Boolean,
            prePlay: Boolean,
            stickyVideo: Boolean,
            nativeElectionWidgets: Boolean,
            videoPlaylist: Boolean,
            homeRedesign: Boolean ->
            createSection(
                immersiveStoryTelling = immersiveStoryTelling,
                inlineAmbient = inlineAmbient,
                playerReuse = playerReuse,
                prePlay = prePlay,
                stickyVideo = stickyVideo,
                nativeElectionWidgets = nativeElectionWidgets,
                videoPlaylist = videoPlaylist,
                homeRedesign = homeRedesign
            )
        }.toMaybe()

    /**
     * All eight parameters share the Boolean type, so a positional swap would still compile. The
     * caller's named arguments keep each flag bound to its own label.
     */
    private fun createSection(
        immersiveStoryTelling: Boolean,
        inlineAmbient: Boolean,
        playerReuse: Boolean,
        prePlay: Boolean,
        stickyVideo: Boolean,
        nativeElectionWidgets: Boolean,
        videoPlaylist: Boolean,
        homeRedesign: Boolean
    ): SettingsSection {
        // Items appear in the order listed, and their ids rise by one from the first toggle to the
        // eighth. The section id and each item id are fixed strings, so they are the same on every
        // call.
        return SettingsSection(
            id = "141111",
            name = stringHelper.getString(CoreStringIds.featureSettingsTitle),
            items = listOf(
                SettingsItemFactory.toggleItem(
                    id = "1411111",
                    status = immersiveStoryTelling,
                    name = stringHelper.getString(CoreStringIds.immersiveStoryTellingLabel)
                ),
                SettingsItemFactory.toggleItem(
                    id = "1411112",
                    status = inlineAmbient,
                    name = stringHelper.getString(CoreStringIds.inlineAmbientLabel)
                ),
                SettingsItemFactory.toggleItem(
                    id = "1411113",
                    status = playerReuse,
                    name = stringHelper.getString(CoreStringIds.playerReuseLabel)
                ),
                SettingsItemFactory.toggleItem(
                    id = "1411114",
                    status = prePlay,
                    name = stringHelper.getString(CoreStringIds.prePlayLabel)
                ),
                SettingsItemFactory.toggleItem(
                    id = "1411115",
                    status = stickyVideo,
                    name = stringHelper.getString(CoreStringIds.stickyVideoLabel)
                ),
                SettingsItemFactory.toggleItem(
                    id = "1411116",
                    status = nativeElectionWidgets,
                    name = stringHelper.getString(CoreStringIds.nativeElectionWidgetsLabel),
                ),
                SettingsItemFactory.toggleItem(
                    id = "1411117",
                    status = videoPlaylist,
                    name = stringHelper.getString(CoreStringIds.videoPlaylistLabel),
                ),
                SettingsItemFactory.toggleItem(
                    id = "1411118",
                    status = homeRedesign,
                    name = stringHelper.getString(CoreStringIds.homeRedesignLabel),
                )
            )
        )
    }
}
