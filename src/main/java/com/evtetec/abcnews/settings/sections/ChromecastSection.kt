/*
 * Turns the stored casting-enabled flag into a settings section with one toggle item.
 */
package com.evtetec.abcnews.settings.sections

import com.evtetec.abcnews.core.CoreResources
import com.evtetec.helper.app.StringHelper
import com.evtetec.settings.data.CastSettings
import com.evtetec.settings.model.Section
import com.evtetec.settings.model.SettingsContent
import com.evtetec.settings.model.SettingsContentType
import io.reactivex.Maybe

@Suppress("TooManyFunctions")
class ChromecastSection(
    private val chromecastSettingsPreferenceRepository: CastSettings,
    private val stringHelper: StringHelper
) {

    /**
     * The flag becomes the toggle's default value as text, "true" or "false". The section title is
     * a fixed literal, while the item title comes from resources.
     */
    private fun toChromecastSection(castSettings: Boolean) = Section(
        id = "81111",
        title = "Chromecast",
        content = listOf(
            SettingsContent(
                id = "811111",
                type = SettingsContentType.Toggle,
                title = stringHelper.getString(CoreResources.chromecastTitle),
                defaultValue = castSettings.toString()
            )
        )
    )

    /**
     * One value is read and mapped; an error from the repository reaches the subscriber instead of
     * a section.
     */
    fun load(): Maybe<Section> =
        chromecastSettingsPreferenceRepository.getCastEnabled().map { castSettings ->
            toChromecastSection(castSettings)
        }.toMaybe()

}
