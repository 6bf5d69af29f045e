package com.evtetec.abcnews.settings.sections

import android.os.Build
import com.evtetec.abcnews.application.injection.ApplicationConfigurationDependencies
import com.evtetec.abcnews.local.StringResourceIds
import com.evtetec.helper.app.StringHelper
import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.oneid.OneIdProfile
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.settings.model.Section
import com.evtetec.settings.model.SettingsContent
import com.evtetec.settings.model.SettingsContentType
import io.reactivex.m

/**
 * Builds the support section from the identity state, so the support link carries the current
 * profile's swid.
 */
class SupportSection(
    private val stringHelper: StringHelper,
    private val oneIdRepository: OneIdRepository,
    private val appConfig: ApplicationConfigurationDependencies
) {

    fun loadSection(): m<Section> =
        oneIdRepository.getStateStream().l0().w { buildShareSection(it) }

    companion object {
        /**
         * Declared as an extension inside the companion so it can reach the private stringHelper
         * of the receiving SupportSection.
         */
        private fun SupportSection.buildShareSection(identityState: IdentityState): m<Section> {
            val title = stringHelper.getString(StringResourceIds.supportSectionTitle)

            // The share entry and the web link below both use appUrl, so changing that resource
            // changes both.
            val url = stringHelper.getString(StringResourceIds.appUrl)
            // The cast requires identityState.profile to be a OneIdProfile. Any other type, or
            // null, throws instead of producing a section.
            val items = listOf(
                buildAppSupportLink((identityState.profile as OneIdProfile).swid),
                SettingsContent(
                    id = "132",
                    type = SettingsContentType.Share,
                    title = stringHelper.getString(StringResourceIds.shareAppTitle),
                    url = url,
                    startIcon = null,
                    endIcon = null,
                    showChevron = false,
                    badge = null,
                    isSelected = false
                ),
                SettingsContent(
                    id = "133",
                    type = SettingsContentType.WebLink,
                    title = stringHelper.getString(StringResourceIds.appLinkTitle),
                    url = stringHelper.getString(StringResourceIds.appUrl),
                    startIcon = null,
                    endIcon = null,
                    showChevron = false,
                    badge = null,
                    isSelected = false
                )
            )

            return m.A(
                Section(
                    id = "13",
                    title = title,
                    content = items
                )
            )
        }
    }

    private fun buildAppSupportLink(swid: String): SettingsContent {
        // The address embeds brand name, app version, OS release and swid under the literal keys
        // shown. The OS release comes from the running device, so it differs per install.
        val feedbackUrl = okhttp3.v.a()
            .r("https")
            .h(stringHelper.getString(StringResourceIds.supportHost))
            .b("apps")
            .b("support")
            .b("android")
            .b("news")
            .c("station", appConfig.getBrandName())
            .c("app", "news")
            .c("appversion", appConfig.getVersionName())
            .c("os", "android")
            .c("osversion", Build.VERSION.RELEASE)
            .c("userID", swid)
            .d()
            .toString()

        return SettingsContent(
            id = "131",
            type = SettingsContentType.WebLink,
            title = stringHelper.getString(StringResourceIds.supportLinkTitle),
            url = feedbackUrl,
            startIcon = null,
            endIcon = null,
            showChevron = false,
            badge = null,
            isSelected = false
        )
    }
}
