/*
 * Produces one untitled settings section holding a single centred text line with the app version.
 */
package com.evtetec.abcnews.settings.sections

import com.evtetec.abcnews.application.injection.ApplicationConfigurationDependencies
import com.evtetec.helper.app.StringHelper
import com.evtetec.settings.SettingsStrings
import com.evtetec.settings.SettingsTextIds
import com.evtetec.settings.data.TextPosition
import com.evtetec.settings.model.Section
import com.evtetec.settings.model.SettingsContent
import com.evtetec.settings.model.SettingsContentType
import io.reactivex.Maybe

@Suppress("TooManyFunctions")
class AppVersionSection(
    private val stringHelper: StringHelper,
    private val applicationConfigurationDependencies: ApplicationConfigurationDependencies
) {

    /**
     * The Maybe always emits exactly one section, and the strings are read when buildSection is
     * called, not on subscription. The format resource receives the version name and then the
     * version id, so this argument order must match the placeholders in versionFormat.
     */
    fun buildSection(): Maybe<Section> = Maybe.just(
        Section(
            id = "18",
            title = "",
            content = listOf(
                SettingsContent(
                    id = "181",
                    type = SettingsContentType.TextOnly,
                    title = stringHelper.getString(
                        SettingsStrings.versionFormat,
                        applicationConfigurationDependencies.versionName,
                        applicationConfigurationDependencies.versionId,
                    ),
                    titlePosition = TextPosition.CENTER.value,
                )
            )
        )
    )

}
