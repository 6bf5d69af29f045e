/*
 * Builds the general settings section with three items: a notifications link, a location link and
 * an auto-play toggle. The two links are ready at once, while the auto-play item waits for the
 * first stored value. Maybe.zip then combines all three into one section, in that order.
 */
package com.evtetec.abcnews.settings.sections

import android.net.Uri
import com.evtetec.abcnews.core.CoreResources
import com.evtetec.helper.app.NotificationPermissions
import com.evtetec.helper.app.StringHelper
import com.evtetec.settings.data.AutoPlaySettings
import com.evtetec.settings.model.Section
import com.evtetec.settings.model.SettingsContent
import com.evtetec.settings.model.SettingsContentType
import io.reactivex.Maybe
import io.reactivex.functions.Function3

@Suppress("TooManyFunctions")
class GeneralSettingsSection(
    private val autoPlaySettingsPreferenceRepository: AutoPlaySettings,
    private val stringHelper: StringHelper,
    private val notificationHelper: NotificationPermissions,
) {

    /**
     * Only the first emitted value is used. If the source completes without one, this item is
     * empty, and so is the whole section from load.
     */
    private fun autoPlayItem(): Maybe<SettingsContent> =
        autoPlaySettingsPreferenceRepository.getAutoPlay().map { value ->
            SettingsContent(
                id = "61111",
                type = SettingsContentType.Toggle,
                title = stringHelper.getString(CoreResources.autoPlayTitle),
                defaultValue = value.toString()
            )
        }.firstElement()

    /**
     * Chooses the on or off label from the notification permission state at the moment this is
     * called.
     */
    private fun notificationsLabel(): String =
        if (notificationHelper.areNotificationsAllowed()) {
            stringHelper.getString(CoreResources.notificationsOnLabel)
        } else {
            stringHelper.getString(CoreResources.notificationsOffLabel)
        }

    /**
     * The item and its label are built when load is called, not on subscription, so the label
     * reflects the permission state at that moment. The url is the scheme resource followed by
     * ://notificationSettings.
     */
    private fun notificationItem(): Maybe<SettingsContent> = Maybe.just(
        SettingsContent(
            id = "142",
            type = SettingsContentType.Navigation,
            title = stringHelper.getString(CoreResources.notificationsTitle),
            secondaryText = notificationsLabel(),
            url = Uri.Builder().scheme(
                stringHelper.getString(CoreResources.urlScheme)
            )
                .authority("notificationSettings").build()
                .toString(),
            showChevron = true
        )
    )

    /**
     * Built the same way as the notifications link, but with the authority locationSettings and no
     * secondary text.
     */
    private fun locationItem(): Maybe<SettingsContent> =
        Maybe.just(
            SettingsContent(
                id = "143",
                type = SettingsContentType.Navigation,
                title = stringHelper.getString(CoreResources.locationTitle),
                url = Uri.Builder().scheme(
                    stringHelper.getString(CoreResources.urlScheme)
                )
                    .authority("locationSettings").build()
                    .toString(),
                showChevron = true
            )
        )

    private fun combineSection(
        notifications: SettingsContent,
        location: SettingsContent,
        autoPlay: SettingsContent
    ) = Section(
        id = "11",
        title = stringHelper.getString(CoreResources.generalTitle),
        content = listOf(notifications, location, autoPlay)
    )

    fun load(): Maybe<Section> = Maybe.zip(
        notificationItem(),
        locationItem(),
        autoPlayItem(),
        Function3<SettingsContent, SettingsContent, SettingsContent, Section> { notifications, location, autoPlay ->
            combineSection(notifications, location, autoPlay)
        }
    )
}
