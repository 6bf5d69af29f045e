/*
 * Builds the account section of the settings screen from the first identity state the repository
 * emits. load reads that state once through loadProfile, then picks the items by the profile's
 * logged-in flag. A signed-in user gets an email line, a manage-account link and an authentication
 * entry. A signed-out user gets a single login/register link. Item titles come from string
 * resources, except for the email line.
 */
package com.evtetec.abcnews.settings.sections

import com.evtetec.abcnews.core.CoreResources
import com.evtetec.helper.app.StringHelper
import com.evtetec.identity.oneid.OneIdProfile
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.settings.model.Section
import com.evtetec.settings.model.SettingsContent
import com.evtetec.settings.model.SettingsContentType
import io.reactivex.Maybe

class AccountSection(
    private val oneIdRepository: OneIdRepository,
    private val stringHelper: StringHelper,
) {

    private fun createSection(content: List<SettingsContent>) =
        Section(
            id = "16",
            title = stringHelper.getString(CoreResources.accountTitle),
            content = content
        )

    private fun noProfileSection() = Section(
        id = "-1",
        title = ""
    )

    private fun manageAccountItem() = SettingsContent(
        id = "162",
        type = SettingsContentType.Deeplink,
        title = stringHelper.getString(CoreResources.manageAccountLabel),
        url = "account://manageAccount"
    )

    private fun authenticationItem() = SettingsContent(
        id = "165",
        type = SettingsContentType.Authentication,
        title = stringHelper.getString(CoreResources.authenticationLabel),
        titlePosition = "center"
    )

    /**
     * Shows the profile's email as plain left-aligned text, so this title is user data rather than
     * a resource string.
     */
    private fun profileItem(oneIdProfile: OneIdProfile) = SettingsContent(
        id = "161",
        type = SettingsContentType.TextOnly,
        title = oneIdProfile.email,
        titlePosition = "left"
    )

    private fun loginRegisterItem() = SettingsContent(
        id = "164",
        type = SettingsContentType.Deeplink,
        title = stringHelper.getString(CoreResources.loginLabel),
        secondaryText = stringHelper.getString(CoreResources.registerLabel),
        url = "account://loginAndRegister"
    )

    /**
     * Only the first emitted state is used, so a later sign-in or sign-out does not update a
     * section already built. If the stream completes without emitting, the Maybe completes empty.
     */
    private fun loadProfile(): Maybe<OneIdProfile> =
        oneIdRepository.stateStream.firstElement().map {
            it.profile as OneIdProfile
        }

    @Suppress("ComplexMethod", "NestedBlockDepth")
    fun load(): Maybe<Section> = loadProfile().flatMap { profile ->
        Maybe.just(
            when {
                profile.isLoggedIn -> createSection(
                    listOf(profileItem(profile), manageAccountItem(), authenticationItem())
                )
                !profile.isLoggedIn -> createSection(listOf(loginRegisterItem()))
                else -> noProfileSection()
            }
        )
    }

}
