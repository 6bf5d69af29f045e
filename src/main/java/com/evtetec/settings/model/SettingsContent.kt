package com.evtetec.settings.model

import androidx.annotation.StyleRes
import com.evtetec.commerce.container.view.item.CommerceContainer

/**
 * A single piece of content within a [Section]. It could be an option, a
 * section description, or anything else.
 *
 * @param id uniquely identifying this piece of content
 * @param description of this piece of content
 * @param title of this piece of content
 * @param subTitle of this piece of content
 * @param dialogInformation dialog details; not stored
 * @param contactSupport contact support details; not stored
 * @param defaultValue default value of this piece of content
 * @param secondaryText secondary text of this piece of content
 * @param page which this piece of content may link to
 * @param urlNeedsAuthorization whether the URL needs authorization
 */
class SettingsContent(
    val id: String,
    val settingId: String? = null,
    val description: String? = null,
    val type: SettingsContentType,
    val title: String,
    val subTitle: String? = null,
    val url: String? = null,
    val defaultValue: String? = null,
    val peekImageUrl: String? = null,
    val secondaryText: String? = null,
    val options: List<OptionModel>? = null,
    val titlePosition: String? = null,
    val page: Page? = null,
    val paywall: CommerceContainer? = null,
    val showAdditionalSpacing: Boolean = false,
    @StyleRes val textThemeOverride: Int? = null,
    val urlNeedsAuthorization: Boolean = false,
    val showChevron: Boolean = true,
    contactSupport: ContactSupport? = null,
    dialogInformation: DialogInformation? = null,
) {
    // Always null; the matching constructor arguments are ignored.
    val contactSupport: ContactSupport? = null

    val dialogInformation: DialogInformation? = null

    /**
     * Compares every property by value. Options and page compare structurally, as List and the
     * data class Page do.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // SettingsContent is final, so this check admits only this exact class.
        if (other !is SettingsContent) return false

        if (id != other.id) return false
        if (settingId != other.settingId)
            return false
        if (description != other.description) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (url != other.url) return false
        if (defaultValue != other.defaultValue) return false
        if (peekImageUrl != other.peekImageUrl) return false
        if (secondaryText != other.secondaryText) return false
        if (options != other.options) return false
        if (titlePosition != other.titlePosition) return false
        if (page != other.page) return false
        if (paywall != other.paywall) return false
        if (showAdditionalSpacing != other.showAdditionalSpacing) return false
        if (textThemeOverride != other.textThemeOverride) return false
        if (urlNeedsAuthorization != other.urlNeedsAuthorization) return false
        if (showChevron != other.showChevron) return false
        // Both properties are always null, so these two checks always pass and never tell two
        // instances apart.
        if (contactSupport != other.contactSupport) return false
        if (dialogInformation != other.dialogInformation) return false

        return true
    }

    /**
     * Uses the same properties as equals, so equal instances always give equal hashes. Int
     * overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        // Kotlin's nullable hashCode() returns 0 for null instead of throwing. With only id set,
        // this step gives 31 * id.hashCode() + 0.
        result = 31 * result + settingId.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + defaultValue.hashCode()
        result = 31 * result + peekImageUrl.hashCode()
        result = 31 * result + secondaryText.hashCode()
        result = 31 * result + options.hashCode()
        result = 31 * result + titlePosition.hashCode()
        result = 31 * result + page.hashCode()
        result = 31 * result + paywall.hashCode()
        // Boolean hashes are 1231 for true and 1237 for false.
        result = 31 * result + showAdditionalSpacing.hashCode()
        result = 31 * result + textThemeOverride.hashCode()
        result = 31 * result + urlNeedsAuthorization.hashCode()
        result = 31 * result + showChevron.hashCode()
        result = 31 * result + contactSupport.hashCode()
        result = 31 * result + dialogInformation.hashCode()

        return result
    }

    /**
     * defaultValue is printed under the label "default", not its property name.
     */
    override fun toString(): String = "SettingsContent(" +
        "id=$id, " +
        "settingId=$settingId, " +
        "description=$description, " +
        "type=$type, " +
        "title=$title, " +
        "subTitle=$subTitle, " +
        "url=$url, " +
        "default=$defaultValue, " +
        "peekImageUrl=$peekImageUrl, " +
        "secondaryText=$secondaryText, " +
        "options=$options, " +
        "titlePosition=$titlePosition, " +
        "page=$page, " +
        "paywall=$paywall, " +
        "showAdditionalSpacing=$showAdditionalSpacing, " +
        "textThemeOverride=$textThemeOverride, " +
        "urlNeedsAuthorization=$urlNeedsAuthorization, " +
        "showChevron=$showChevron, " +
        "contactSupport=$contactSupport, " +
        "dialogInformation=$dialogInformation)"
}
