/*
 * Builds a debug environment section from two stored values: the selected host environment and the
 * preview query flag. load reads both together with Single.zip and passes them through the
 * companion's toEnvironmentSection to buildSection. buildSection makes a page entry that opens a
 * nested page with the host chooser, followed by a toggle for the preview flag.
 */
package com.evtetec.abcnews.settings.sections

import com.evtetec.abcnews.core.CoreResources
import com.evtetec.extension.rx.justMaybe
import com.evtetec.helper.app.StringHelper
import com.evtetec.settings.data.DebugEnvironmentSettings
import com.evtetec.settings.data.DevelopmentFeatureSettings
import com.evtetec.settings.data.DisneyEnvironment
import com.evtetec.settings.data.createToggleItem
import com.evtetec.settings.model.OptionModel
import com.evtetec.settings.model.Page
import com.evtetec.settings.model.Section
import com.evtetec.settings.model.SettingsContent
import com.evtetec.settings.model.SettingsContentType
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction

@Suppress("TooManyFunctions")
class EnvironmentSection(
    private val environmentSettingsRepository: DebugEnvironmentSettings,
    private val featureSettingsPreferenceRepository: DevelopmentFeatureSettings,
    private val stringHelper: StringHelper,
) {

    /**
     * The three choices are fixed. Each optionName is the environment constant's value text, and
     * each defaultValue holds the constant's name.
     */
    private fun hostOptions(): List<OptionModel> =
        listOf(
            OptionModel(
                id = "311111",
                optionName = DisneyEnvironment.SB.value,
                defaultValue = "SB"
            ),
            OptionModel(
                id = "311112",
                optionName = DisneyEnvironment.QA.value,
                defaultValue = "QA"
            ),
            OptionModel(
                id = "311113",
                optionName = DisneyEnvironment.PROD.value,
                defaultValue = "PROD"
            )
        )

    /**
     * The selection is given as the host's value text, the same text used for each optionName in
     * hostOptions, so the current host lines up with one of the three options.
     */
    private fun hostItem(hostPreference: DisneyEnvironment): Maybe<Section> =
        Section(
            id = "11101",
            title = "",
            content = listOf(
                SettingsContent(
                    id = "31111",
                    type = SettingsContentType.Options,
                    title = "host",
                    defaultValue = hostPreference.value,
                    options = hostOptions(),
                )
            ),
            description = "host"
        ).justMaybe()

    /**
     * toEnvironmentSection only forwards to the given instance's buildSection; load passes this
     * explicitly.
     */
    companion object {
        private fun toEnvironmentSection(
            environmentSection: EnvironmentSection,
            hostPreference: DisneyEnvironment,
            previewEndQueryParam: Boolean
        ) = environmentSection.buildSection(hostPreference, previewEndQueryParam)
    }

    /**
     * The page entry shows the current host's value as secondary text, and its nested page holds
     * the host chooser built by hostItem.
     */
    private fun buildSection(
        hostPreference: DisneyEnvironment,
        previewEndQueryParam: Boolean
    ) = Section(
        id = "21111",
        title = "Environment",
        content = listOf(
            SettingsContent(
                id = "211111",
                type = SettingsContentType.Page,
                title = "Environment",
                secondaryText = hostPreference.value,
                page = Page(
                    type = SettingsContentType.Page,
                    id = "211112",
                    title = "Environment",
                    sections = listOf(hostItem(hostPreference))
                )
            ),
            createToggleItem(
                id = "1711111",
                toggleValue = previewEndQueryParam,
                title = stringHelper.getString(CoreResources.previewQueryLabel)
            )
        ),
        description = "Environment"
    )

    /**
     * Both values must succeed before a section is built. If either fails, the error is passed on
     * and no section is emitted; once both succeed, exactly one section is emitted.
     */
    fun load(): Maybe<Section> = Single.zip(
        environmentSettingsRepository.getEnvironment(),
        featureSettingsPreferenceRepository.previewQueryParam,
        BiFunction<DisneyEnvironment, Boolean, Section> { hostPreference, previewEndQueryParam ->
            toEnvironmentSection(this, hostPreference, previewEndQueryParam)
        }
    ).toMaybe()

}
