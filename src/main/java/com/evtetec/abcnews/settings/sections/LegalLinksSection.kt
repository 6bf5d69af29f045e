/*
 * Builds the fixed legal settings section. Every entry's title comes from the injected
 * StringHelper, while ids, types and targets are literals in the code. loadLinks assembles seven
 * SettingsContent items and wraps them in one Section passed to Maybe.just, so the Maybe emits
 * that single section and never completes empty. Nothing is cached, and each call repeats all the
 * string lookups.
 */
package com.evtetec.abcnews.settings.sections

import com.evtetec.abcnews.core.CoreResources
import com.evtetec.helper.app.StringHelper
import com.evtetec.settings.SettingsResources
import com.evtetec.settings.model.Section
import com.evtetec.settings.model.SettingsContent
import com.evtetec.settings.model.SettingsContentType
import io.reactivex.Maybe

class LegalLinksSection(private val stringHelper: StringHelper) {

    fun loadLinks(): Maybe<Section> {

        val title = stringHelper.getString(CoreResources.legalSectionTitle)

        // Entries keep this list order inside the Section. Each item id starts with the section id
        // "12" (121 to 129, with 124 and 125 not used here), and showChevron is false on all
        // seven.
        val items = listOf(
            SettingsContent(
                id = "121",
                type = SettingsContentType.WebLink,
                title = stringHelper.getString(CoreResources.termsOfUseTitle),
                url = "https://terms-of-use.example",
                showChevron = false,
            ),
            SettingsContent(
                id = "122",
                type = SettingsContentType.WebLink,
                title = stringHelper.getString(CoreResources.privacyPolicyTitle),
                url = "https://privacy.example/en/",
                showChevron = false,
            ),
            SettingsContent(
                id = "123",
                type = SettingsContentType.WebLink,
                title = stringHelper.getString(CoreResources.onlineTrackingTitle),
                url = "https://privacy-center.example/privacy-controls/online-tracking-and-advertising/",
                showChevron = false,
            ),
            SettingsContent(
                id = "126",
                type = SettingsContentType.Navigation,
                title = stringHelper.getString(CoreResources.privacySettingsTitle),
                url = "abcnews://privacySettings",
                showChevron = false,
            ),
            SettingsContent(
                id = "127",
                type = SettingsContentType.WebLink,
                title = stringHelper.getString(CoreResources.californiaPrivacyRightsTitle),
                url = "https://privacy.example/en/current-privacy-policy/your-california-privacy-rights/",
                showChevron = false,
            ),
            SettingsContent(
                id = "128",
                type = SettingsContentType.WebLink,
                title = stringHelper.getString(CoreResources.audienceMeasurementOptOutTitle),
                url = "https://priv-policy.imrworldwide.com/priv/mobile/us/en/optout.html?rnd=1645546015795",
                showChevron = false,
            ),
            SettingsContent(
                id = "129",
                type = SettingsContentType.SoftwareLicense,
                title = stringHelper.getString(SettingsResources.softwareLicensesTitle),
                subTitle = stringHelper.getString(SettingsResources.softwareLicensesSubtitle),
                url = "artifacts.json",
                showChevron = false,
            )
        )

        // The list is built before Maybe.just is called, so a getString failure above is thrown
        // from loadLinks itself rather than reaching subscribers as an error signal.
        return Maybe.just(
            Section(
                id = "12",
                title = title,
                content = items
            )
        )
    }
}
