/*
 * Builds the customer care section with a support link, a share item and an app link.
 * observeSettings takes the first identity state from OneIdRepository and reads the profile's
 * swid. It passes that value to createWebLinkSetting, which puts it into the support URL alongside
 * app and device details.
 */
package com.evtetec.abcnews.settings.sections

import android.os.Build
import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.abcnews.application.injection.ApplicationConfigurationDependencies
import com.evtetec.abcnews.local.LocalStringIds
import com.evtetec.helper.app.StringHelper
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.settings.model.SettingsItem
import com.evtetec.settings.model.SettingsSection
import com.evtetec.settings.model.SettingsType
import io.reactivex.Maybe
import okhttp3.HttpUrl

@StabilityInferred(parameters = 0)
class AbcNewsLocalCustomerCareSection constructor(
    private val stringHelper: StringHelper,
    private val oneIdRepository: OneIdRepository,
    private val applicationConfigurationDependencies: ApplicationConfigurationDependencies
) {

    /**
     * firstOrError takes only the first identity state and then stops listening, so a later
     * identity change does not rebuild the link. If the stream ends with no state, the Maybe
     * errors instead of completing empty. Items 132 and 133 both carry the appLink string as their
     * value and differ only in type and label.
     */
    fun observeSettings(): Maybe<SettingsSection> =
        oneIdRepository.identityStates().firstOrError().flatMapMaybe {
            val profileId = it.profile().swid()
            Maybe.just(
                SettingsSection(
                    id = "13",
                    name = stringHelper.getString(LocalStringIds.customerCareTitle),
                    items = listOf(
                        createWebLinkSetting(
                            swid = profileId
                        ),
                        SettingsItem(
                                id = "132",
                                type = SettingsType.Share,
                                value = stringHelper.getString(LocalStringIds.appLink),
                                name = stringHelper.getString(LocalStringIds.shareLabel),
                                isSelected = false
                        ),
                        SettingsItem(
                            id = "133",
                            type = SettingsType.WebLink,
                            value = stringHelper.getString(LocalStringIds.appLink),
                            name = stringHelper.getString(LocalStringIds.appLinkLabel),
                            isSelected = false
                        )
                    )
                )
            )
        }

    private fun createWebLinkSetting(swid: String) =
        SettingsItem(
            id = "131",
            type = SettingsType.WebLink,
            name = stringHelper.getString(LocalStringIds.supportLabel),
            value = HttpUrl.Builder()
                .scheme("https")
                .host(stringHelper.getString(LocalStringIds.supportHost))
                .addPathSegment("apps")
                .addPathSegment("support")
                .addPathSegment("android")
                .addPathSegment("news")
                .addQueryParameter("station", applicationConfigurationDependencies.station())
                .addQueryParameter("app", "news")
                .addQueryParameter("appversion", applicationConfigurationDependencies.appVersion())
                .addQueryParameter("os", "android")
                .addQueryParameter("osversion", Build.VERSION.RELEASE)
                .addQueryParameter("userID", swid)
                .build()
                .toString(),
            isSelected = false
        )
}
