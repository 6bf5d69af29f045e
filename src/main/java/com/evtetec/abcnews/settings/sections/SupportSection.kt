/*
 * Builds the support settings section from the signed-in identity. loadSection takes the first
 * state emitted by the OneIdRepository state stream, and buildShareSection reads that profile's
 * swid to build three items, the first a support link whose query string carries app, device and
 * user details. Because firstOrError is used, later identity changes are not reflected. A stream
 * that completes without emitting yields a NoSuchElementException error instead of a section.
 */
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
import io.reactivex.Maybe

class SupportSection(
    private val stringHelper: StringHelper,
    private val oneIdRepository: OneIdRepository,
    private val appConfig: ApplicationConfigurationDependencies
) {

    fun loadSection(): Maybe<Section> =
        oneIdRepository.stateStream.firstOrError().flatMapMaybe { buildShareSection(it) }

    companion object {
        /**
         * Declared as a SupportSection extension inside the companion, so through its receiver it
         * can use the private stringHelper and buildAppSupportLink. The cast needs the state's
         * profile to be a non-null OneIdProfile; otherwise it throws inside flatMapMaybe and the
         * returned Maybe ends with that error.
         */
        private fun SupportSection.buildShareSection(identityState: IdentityState<OneIdProfile>): Maybe<Section> {
            val title = stringHelper.getString(StringResourceIds.supportSectionTitle)

            val url = stringHelper.getString(StringResourceIds.appUrl)
            // Order is support link (131), share (132), app link (133), with ids prefixed by
            // section id "13". The share and app-link entries both point at the appUrl string.
            val items = listOf(
                buildAppSupportLink((identityState.profile as OneIdProfile).swid),
                SettingsContent(
                    id = "132",
                    type = SettingsContentType.Share,
                    title = stringHelper.getString(StringResourceIds.shareAppTitle),
                    url = url,
                    showChevron = false,
                ),
                SettingsContent(
                    id = "133",
                    type = SettingsContentType.WebLink,
                    title = stringHelper.getString(StringResourceIds.appLinkTitle),
                    url = stringHelper.getString(StringResourceIds.appUrl),
                    showChevron = false,
                )
            )

            return Maybe.just(
                Section(
                    id = "13",
                    title = title,
                    content = items
                )
            )
        }
    }

    /**
     * Composes the address with OkHttp's HttpUrl.Builder, which percent-encodes each path segment
     * and query value, so a swid or brand name containing spaces or symbols stays valid. The path
     * is always /apps/support/android/news, and the six query parameters appear in the order
     * added, with userID last. An unusable supportHost string makes the builder throw.
     */
    private fun buildAppSupportLink(swid: String): SettingsContent {
        val feedbackUrl = okhttp3.HttpUrl.Builder()
            .scheme("https")
            .host(stringHelper.getString(StringResourceIds.supportHost))
            .addPathSegment("apps")
            .addPathSegment("support")
            .addPathSegment("android")
            .addPathSegment("news")
            .addQueryParameter("station", appConfig.brandName)
            .addQueryParameter("app", "news")
            .addQueryParameter("appversion", appConfig.versionName)
            .addQueryParameter("os", "android")
            .addQueryParameter("osversion", Build.VERSION.RELEASE)
            .addQueryParameter("userID", swid)
            .build()
            .toString()

        return SettingsContent(
            id = "131",
            type = SettingsContentType.WebLink,
            title = stringHelper.getString(StringResourceIds.supportLinkTitle),
            url = feedbackUrl,
            showChevron = false,
        )
    }
}
