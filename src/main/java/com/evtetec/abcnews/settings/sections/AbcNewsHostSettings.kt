/*
 * Builds the Environment settings section, which shows the current host and a preview toggle.
 * observeSettings reads the host preference and the preview flag together.
 * createEnvironmentSection then makes a page item whose nested page holds the host picker from
 * createHostOptions, filled with the three choices from hostOptions. It also adds a toggle for the
 * preview flag.
 */
package com.evtetec.abcnews.settings.sections

import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.abcnews.core.CoreStringIds
import com.evtetec.extension.rx.toMaybe
import com.evtetec.helper.app.StringHelper
import com.evtetec.settings.data.EnvironmentSettingsRepository
import com.evtetec.settings.data.FeatureSettingsPreferenceRepository
import com.evtetec.settings.data.HostPreference
import com.evtetec.settings.data.SettingsItemFactory
import com.evtetec.settings.model.SettingsOption
import com.evtetec.settings.model.SettingsPage
import com.evtetec.settings.model.SettingsSection
import com.evtetec.settings.model.SettingsItem
import com.evtetec.settings.model.SettingsType
import io.reactivex.Maybe
import io.reactivex.Single

@StabilityInferred(parameters = 0)
class AbcNewsHostSettings constructor(
    private val environmentSettingsRepository: EnvironmentSettingsRepository,
    private val featureSettingsPreferenceRepository: FeatureSettingsPreferenceRepository,
    private val stringHelper: StringHelper
) {

    /**
     * Returns a new list on each call. Each option's name comes from the matching HostPreference
     * entry's value, while each option's value is a fixed literal.
     */
    private fun hostOptions(): List<SettingsOption> = listOf(
        SettingsOption(
            id = "311111",
            name = HostPreference.SB.value,
            value = "SB",
        ),
        SettingsOption(
            id = "311112",
            name = HostPreference.QA.value,
            value = "QA",
        ),
        SettingsOption(
            id = "311113",
            name = HostPreference.PROD.value,
            value = "PROD"
        )
    )

    /**
     * The picker section is wrapped in a Maybe through the toMaybe extension, since the nested
     * page takes its sections as a list of Maybe values. The picker's selectedValue is
     * hostPreference.value, the same field used for the option names.
     */
    private fun createHostOptions(hostPreference: HostPreference): Maybe<SettingsSection> {
        return SettingsSection(
            id = "11101",
            name = "",
            key = "host",
            items = listOf(
                SettingsItem(
                    id = "31111",
                    type = SettingsType.Options,
                    name = "host",
                    selectedValue = hostPreference.value,
                    options = hostOptions()
                )
            )
        ).toMaybe()
    }

    /**
     * One key string serves as the section key, the item name and the page name. The page item's
     * description is the current host's value, so the row shows the active host without opening
     * the page.
     */
    private fun createEnvironmentSection(hostPreference: HostPreference, previewEndQueryParam: Boolean): SettingsSection {
        val key = "Environment"
        val type = SettingsType.Page
        return SettingsSection(
            id = "21111",
            name = "Environment",
            key = key,
            items = listOf(
                SettingsItem(
                    id = "211111",
                    type = type,
                    name = key,
                    description = hostPreference.value,
                    page = SettingsPage(
                        type = type,
                        id = "211112",
                        name = key,
                        sections = listOf(createHostOptions(hostPreference = hostPreference))
                    )
                ),
                SettingsItemFactory.toggleItem(
                    id = "1711111",
                    status = previewEndQueryParam,
                    name = stringHelper.getString(CoreStringIds.previewEndQueryParamLabel)
                )
            )
        )
    }

    /**
     * The casts run inside the zip combiner, so a value of another type makes the returned Maybe
     * error rather than throw at the caller. An error from either source ends the Maybe the same
     * way.
     */
    fun observeSettings(): Maybe<SettingsSection> =
        Single.zip(
            environmentSettingsRepository.hostPreference(),
            featureSettingsPreferenceRepository.previewEndQueryParamEnabled(),
        ) { hostPreference, previewEndQueryParam ->
            createEnvironmentSection(
                hostPreference = hostPreference as HostPreference,
                previewEndQueryParam = previewEndQueryParam as Boolean
            )
        }.toMaybe()
}
