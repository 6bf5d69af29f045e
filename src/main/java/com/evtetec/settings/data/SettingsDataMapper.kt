/*
 * Converts a Section model into an ordered list of settings rows, then into one grouped display
 * item in which each row carries the adapter that renders it. toSettingsItems maps every
 * SettingsContent through toSettingsItem, which picks a SettingsItem subclass by content type, and
 * puts a header first when the section allows one. toBinderItems then sends each row through
 * wrapItem, which picks an adapter by row class, and gathers the results in a single
 * DefaultCardGroup bound to NestedFeedBinder. toBinderItems casts its input back to SettingsItem,
 * so it expects the list that toSettingsItems returned. The only state is the injected adapter
 * delegate, which every wrap queries.
 */
package com.evtetec.settings.data

import com.evtetec.pinwheel.binder.ClassKeyedAdapterDelegate
import com.evtetec.pinwheel.data.DataGroup
import com.evtetec.pinwheel.data.PinwheelDataItem
import com.evtetec.settings.adapter.SettingsRowAdapter
import com.evtetec.settings.adapter.TextRowAdapter
import com.evtetec.settings.adapter.FragmentRowAdapter
import com.evtetec.settings.adapter.AlignedTextAdapter
import com.evtetec.settings.adapter.ChevronTextAdapter
import com.evtetec.settings.adapter.SubtitledListAdapter
import com.evtetec.settings.adapter.TitleAdapter
import com.evtetec.settings.adapter.ChevronAdapter
import com.evtetec.settings.adapter.SimpleTextAdapter
import com.evtetec.settings.adapter.RadioGroupAdapter
import com.evtetec.settings.adapter.SpacingAdapter
import com.evtetec.settings.adapter.SwitchRowAdapter
import com.evtetec.settings.model.OptionModel
import com.evtetec.settings.model.Section
import com.evtetec.settings.model.SettingsContent
import com.evtetec.settings.model.SettingsContentType
import com.melrolio.pinwheel.data.CardData
import com.solrotix.application.pinwheel.binder.NestedFeedBinder
import com.solrotix.application.pinwheel.model.DefaultCardGroup
import com.solrotix.model.pinwheel.PinwheelModel

/**
 * Every adapter lookup asks the delegate by class and casts the answer to that same class, so the
 * delegate must hold an instance of each adapter class used below; a missing or different instance
 * makes the cast throw.
 */
class SettingsDataMapper(private val adapterDelegate: ClassKeyedAdapterDelegate) {

    /**
     * The cast accepts only a Section; any other PinwheelModel throws ClassCastException. The
     * returned rows are SettingsItem instances typed as CardData.
     */
    fun toSettingsItems(content: PinwheelModel): List<CardData> {
        return toSectionItems(content as Section)
    }

    /**
     * Each element must be a SettingsItem or the inner cast throws. wrapItems returns null for an
     * empty list, and the outer cast to a non-null type rejects null with an exception, so the
     * list needs at least one row; the generic argument of the outer cast is not checked at
     * runtime.
     */
    fun toBinderItems(content: List<CardData>): PinwheelDataItem<CardData> {
        return wrapItems(content.map { it as SettingsItem }) as PinwheelDataItem<CardData>
    }

    private fun toSectionItems(section: Section): List<SettingsItem> {
        // Rows keep the order of section.content, one row per entry.
        val items = section.content.map { toSettingsItem(it) }

        // Sections holding a paywall are shown without a header.
        return if (section.content.any { it.paywall != null }) {
            // The check reads the paywall field of every entry rather than its type, so any entry
            // with a non-null paywall drops the header even when the title is set.
            items
        } else {
            // A header is added only for a non-empty title and always goes first; a section titled
            // "Account" with two entries yields three rows, the header carrying the section id,
            // while an empty title yields just the two rows.
            if (section.title.isNotEmpty())
                listOf(
                    EnhancedHeaderItem(
                        section.id,
                        section.title,
                        section.description
                    )
                ) + items
            else
                items
        }
    }

    private fun toSettingsItem(item: SettingsContent): SettingsItem {
        // The when is an expression over the enum, so every SettingsContentType needs a branch
        // here, and a new type also needs a SettingsItem subclass and a matching branch in
        // wrapItem. Several branches put the generic fields of SettingsContent to other uses, as
        // noted below.
        return when (item.type) {
            // A null options list stays null; otherwise each OptionModel becomes a SettingsOption
            // in the same order.
            SettingsContentType.Options -> OptionContent(
                itemId = item.id,
                type = item.type,
                title = item.title,
                defaultKey = item.defaultValue,
                settingsOptions = item.options?.map { toOptionData(it) },
            )
            SettingsContentType.WebLink -> WebLinkContent(
                itemId = item.id,
                type = item.type,
                title = item.title,
                url = item.url,
                urlNeedsAuthorization = item.urlNeedsAuthorization,
               chevron = item.showChevron,
            )
            SettingsContentType.Deeplink -> DeepLinkContent(
              itemId = item.id,
              type = item.type,
              title = item.title,
              subTitle = item.subTitle,
              url = item.url,
            )
            // Kotlin's toBoolean gives true only for "true" in any letter case, so "TRUE" maps to
            // true, "yes" or "1" to false, and a missing default stays null.
            SettingsContentType.Toggle -> ToggleContent(
                itemId = item.id,
                type = item.type,
                title = item.title,
                default = item.defaultValue?.toBoolean(),
            )
            // parseAlignment falls back to LEFT when titlePosition is missing or matches no known
            // position.
            SettingsContentType.TextOnly -> TextOnlyContent(
                itemId = item.id,
                type = item.type,
                title = item.title,
                textPosition = parseAlignment(item.titlePosition),
                showAdditionalSpacing = item.showAdditionalSpacing,
                textThemeOverride = item.textThemeOverride
            )
            SettingsContentType.Page -> PageContent(
                type = item.type,
                itemId = item.id,
                title = item.title,
                subTitle = item.subTitle,
                item.page
            )
            SettingsContentType.Authentication -> AuthenticationTextContent(
                itemId = item.id,
                type = item.type,
                title = item.title,
                textPosition = parseAlignment(item.titlePosition)
            )
            SettingsContentType.Paywall -> PaywallContent(
                itemId = item.id,
                type = item.type,
                item.paywall
            )
            SettingsContentType.Banner -> BannerContent(
                id = item.id,
                url = item.url
            )
            // Here subTitle feeds activityTitle and url feeds fileName.
            SettingsContentType.SoftwareLicense -> SoftwareLicenseContent(
                id = item.id,
                title = item.title,
                activityTitle = item.subTitle,
                fileName = item.url,
                showChevron = item.showChevron
            )
            SettingsContentType.LinkPrintSubscription -> LinkPrintSubscriptionContent(
                id = item.id,
                title = item.title,
                subTitle = item.subTitle
            )
            SettingsContentType.Actionable -> ActionableContent(
                id = item.id,
                title = item.title,
                subTitle = item.subTitle
            )
            // title fills both title and supportTitle; subTitle carries the email, secondaryText
            // the phone title and url the phone number, each turned into an empty string when
            // null.
            SettingsContentType.Support -> ContactSupportContent(
                itemId = item.id,
                type = item.type,
                title =  item.title,
                supportTitle = item.title,
                supportEmail = item.subTitle.orEmpty(),
                phoneTitle = item.secondaryText.orEmpty(),
                phoneNumber = item.url.orEmpty()
            )
            // A missing url becomes an empty deepLink rather than null; the Share and
            // DeviceTextSettings branches below do the same.
            SettingsContentType.Navigation -> NavigationContent(
                id = item.id,
                title = item.title,
                subTitle = item.subTitle,
                deepLink = item.url ?: "",
                chevron = item.showChevron
            )
            SettingsContentType.Share -> ShareContent(
                id = item.id,
                title = item.title,
                shareUrl = item.url ?: "",
                chevron = item.showChevron
            )
            SettingsContentType.Dialog -> DialogContent(
                id = item.id,
                title = item.title,
                dialogInformation = null
            )
            SettingsContentType.DeviceTextSettings -> DeviceTextSettingsContent(
                id = item.id,
                title = item.title,
                subTitle = item.subTitle,
                deepLink = item.url ?: ""
            )
        }
    }

    /**
     * Each row is wrapped in input order; an empty result gives null instead of an empty group,
     * otherwise all rows go into one group.
     */
    private fun wrapItems(listCardData: List<SettingsItem>): PinwheelDataItem<DataGroup>? {
        return with(listCardData.map { wrapItem(it) }) {
            if (isEmpty()) null else wrapInGroup(this)
        }
    }

    private fun wrapInGroup(list: List<PinwheelDataItem<out CardData>>): PinwheelDataItem<DataGroup> {
        // The id comes from the list's hashCode, which by the List contract is computed from the
        // elements' hash codes in order, so lists with equal elements give the same id and any
        // change in an element's hash changes it.
        val nestedGroup = DefaultCardGroup(
            id = list.hashCode().toString(),
            cards = list
        )
        return PinwheelDataItem(
            nestedGroup,
            adapterDelegate.getItemAdapter(NestedFeedBinder::class.java) as NestedFeedBinder
        )
    }

    /**
     * SettingsItem is sealed, so this when is exhaustive. WebLink, Actionable, Navigation, Share,
     * Dialog and most deeplinks all share ChevronAdapter.
     */
    private fun wrapItem(item: SettingsItem): PinwheelDataItem<out SettingsItem> {
        return when (item) {
            is PageContent -> wrapPage(item)
            is ToggleContent -> wrapToggle(item)
            is WebLinkContent -> wrapWebLink(item)
            is DeepLinkContent -> wrapDeeplink(item)
            is TextOnlyContent -> wrapTextOnly(item)
            is EnhancedHeaderItem -> wrapHeader(item)
            is OptionContent -> wrapOptions(item)
            is AuthenticationTextContent -> wrapAuthentication(item)
            is PaywallContent -> wrapPaywall(item)
            is BannerContent -> wrapBanner(item)
            is SoftwareLicenseContent -> wrapSoftwareLicense(item)
            is LinkPrintSubscriptionContent -> wrapLinkPrintSubscription(item)
            is ActionableContent -> wrapActionable(item)
            is ContactSupportContent -> wrapSupport(item)
            is NavigationContent -> wrapNavigation(item)
            is ShareContent -> wrapShare(item)
            is DialogContent -> wrapDialog(item)
            is DeviceTextSettingsContent -> wrapDeviceTextSize(item)
        }
    }

    /**
     * OptionModel.defaultValue becomes the option's value and optionName its label, while id is
     * copied unchanged.
     */
    private fun toOptionData(option: OptionModel): SettingsOption {
        return SettingsOption(
            optionId = option.id,
            value = option.defaultValue,
            label = option.optionName
        )
    }

    private fun wrapPage(page: PageContent): PinwheelDataItem<PageContent> {
        return PinwheelDataItem(
            page,
            adapterDelegate.getItemAdapter(SubtitledListAdapter::class.java) as SubtitledListAdapter
        )
    }

    private fun wrapToggle(data: ToggleContent): PinwheelDataItem<ToggleContent> {
        return PinwheelDataItem(
            data,
            adapterDelegate.getItemAdapter(SwitchRowAdapter::class.java) as SwitchRowAdapter,
        )
    }

    private fun wrapAuthentication(data: AuthenticationTextContent): PinwheelDataItem<AuthenticationTextContent> {
        return PinwheelDataItem(
            data,
            adapterDelegate.getItemAdapter(AlignedTextAdapter::class.java) as AlignedTextAdapter,
        )
    }

    /**
     * Paywall rows are the only ones mapped to FragmentRowAdapter.
     */
    private fun wrapPaywall(data: PaywallContent): PinwheelDataItem<PaywallContent> {
        return PinwheelDataItem(
            data,
            adapterDelegate.getItemAdapter(FragmentRowAdapter::class.java) as FragmentRowAdapter,
        )
    }

    /**
     * Banner rows are the only ones mapped to SettingsRowAdapter.
     */
    private fun wrapBanner(data: BannerContent): PinwheelDataItem<BannerContent> {
        return PinwheelDataItem(
            data,
            adapterDelegate.getItemAdapter(SettingsRowAdapter::class.java) as SettingsRowAdapter,
        )
    }

    private fun wrapWebLink(webLinkContent: WebLinkContent): PinwheelDataItem<WebLinkContent> {
        return PinwheelDataItem(
            webLinkContent,
            adapterDelegate.getItemAdapter(ChevronAdapter::class.java) as ChevronAdapter,
        )
    }

    private fun wrapDeeplink(deepLinkContent: DeepLinkContent): PinwheelDataItem<DeepLinkContent> {

        // Only an exact, case-sensitive match of this URL gets ChevronTextAdapter, the adapter
        // Support rows also use; every other deeplink URL, including a missing one, falls through
        // to ChevronAdapter.
        if (deepLinkContent.url.equals("account://loginAndRegister")) {
            return PinwheelDataItem(
                deepLinkContent,
                adapterDelegate.getItemAdapter(ChevronTextAdapter::class.java) as ChevronTextAdapter
            )
        } else {
        return PinwheelDataItem(
            deepLinkContent,
            adapterDelegate.getItemAdapter(ChevronAdapter::class.java) as ChevronAdapter,
        )
        }
    }

    private fun wrapOptions(data: OptionContent): PinwheelDataItem<OptionContent> {
        return PinwheelDataItem(
            data,
            adapterDelegate.getItemAdapter(RadioGroupAdapter::class.java) as RadioGroupAdapter,
        )
    }

    /**
     * SoftwareLicense and LinkPrintSubscription rows share SimpleTextAdapter.
     */
    private fun wrapSoftwareLicense(data: SoftwareLicenseContent): PinwheelDataItem<SoftwareLicenseContent> {
        return PinwheelDataItem(
            data,
            adapterDelegate.getItemAdapter(SimpleTextAdapter::class.java) as SimpleTextAdapter,
        )
    }

    private fun wrapLinkPrintSubscription(data: LinkPrintSubscriptionContent): PinwheelDataItem<LinkPrintSubscriptionContent> {
        return PinwheelDataItem(
            data,
            adapterDelegate.getItemAdapter(SimpleTextAdapter::class.java) as SimpleTextAdapter,
        )
    }

    private fun wrapActionable(data: ActionableContent): PinwheelDataItem<ActionableContent> {
        return PinwheelDataItem(
            data,
            adapterDelegate.getItemAdapter(ChevronAdapter::class.java) as ChevronAdapter,
        )
    }

    private fun wrapSupport(data: ContactSupportContent): PinwheelDataItem<ContactSupportContent> {
        return PinwheelDataItem(
            data,
            adapterDelegate.getItemAdapter(ChevronTextAdapter::class.java) as ChevronTextAdapter,
        )
    }

    private fun wrapNavigation(data: NavigationContent): PinwheelDataItem<NavigationContent> {
        return PinwheelDataItem(
            data,
            adapterDelegate.getItemAdapter(ChevronAdapter::class.java) as ChevronAdapter,
        )
    }

    private fun wrapShare(data: ShareContent): PinwheelDataItem<ShareContent> {
        return PinwheelDataItem(
            data,
            adapterDelegate.getItemAdapter(ChevronAdapter::class.java) as ChevronAdapter,
        )
    }

    private fun wrapDialog(data: DialogContent): PinwheelDataItem<DialogContent> {
        return PinwheelDataItem(
            data,
            adapterDelegate.getItemAdapter(ChevronAdapter::class.java) as ChevronAdapter,
        )
    }

    private fun wrapHeader(data: EnhancedHeaderItem): PinwheelDataItem<EnhancedHeaderItem> {
        return PinwheelDataItem(
            data,
            adapterDelegate.getItemAdapter(TitleAdapter::class.java) as TitleAdapter,
        )
    }

    /**
     * TextOnly rows render through SpacingAdapter; their data carries the showAdditionalSpacing
     * flag and theme override set in toSettingsItem.
     */
    private fun wrapTextOnly(data: TextOnlyContent): PinwheelDataItem<TextOnlyContent> {
        return PinwheelDataItem(
            data,
            adapterDelegate.getItemAdapter(SpacingAdapter::class.java) as SpacingAdapter,
        )
    }

    /**
     * DeviceTextSettingsContent rows are the only ones mapped to TextRowAdapter.
     */
    private fun wrapDeviceTextSize(data: DeviceTextSettingsContent): PinwheelDataItem<DeviceTextSettingsContent> {
        return PinwheelDataItem(
            data,
            adapterDelegate.getItemAdapter(TextRowAdapter::class.java) as TextRowAdapter,
        )
    }

    /**
     * The when compares by equality against each constant's value string, so the casing must match
     * exactly; null, an empty string or any unmatched text gives LEFT.
     */
    private fun parseAlignment(position: String?): TextPosition {
        return when (position) {
            TextPosition.CENTER.value -> TextPosition.CENTER
            TextPosition.RIGHT.value -> TextPosition.RIGHT
            else -> TextPosition.LEFT
        }
    }
}
