package com.evtetec.cuento.cfa.mapping

import android.net.Uri
import android.text.format.DateUtils
import com.evtetec.api.unison.component.Updates
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Thumbnail
import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.evtetec.api.unison.raw.componentfeed.Card
import com.evtetec.api.unison.raw.componentfeed.DetailTag
import com.evtetec.api.unison.raw.componentfeed.GroupCardSection
import com.evtetec.api.unison.raw.componentfeed.MetadataTag
import com.evtetec.helper.app.DatePattern
import com.evtetec.helper.app.DateHelper.createFormat
import com.evtetec.helper.app.DateHelper.formatDate
import com.evtetec.helper.app.toDatePattern
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.BadgeType
import com.evtetec.model.core.CardSection
import com.evtetec.model.core.DurationInfo
import com.evtetec.model.core.InlineVideoContent
import com.evtetec.model.core.MetadataTag2
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.TagAction
import com.evtetec.model.prism.PrismContentConfiguration
import com.evtetec.prism.card.CardDetail.CardVariant
import com.evtetec.prism.card.CardLayout
import com.evtetec.prism.card.CardStyle
import com.evtetec.prism.card.CardType
import com.evtetec.prism.card.CardTypeParser
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.DeviceAspectRatio
import com.evtetec.prism.card.LiveStatus
import com.evtetec.prism.card.MediaBadge
import com.solrotix.model.componentfeed.ComponentType
import com.solrotix.model.componentfeed.DateFormatStyle
import java.text.ParseException
import java.util.Locale

/**
 * A typed inline video reference is built only when the content resolves to a reference, and it
 * reuses the content id.
 */
internal fun Content.toContentLink(): ModelReference<*>? =
    if (this.toContentRef() != null) ModelReference.TypedReference(InlineVideoContent::class.java, id) else null

private val Card.resolvedLink: ModelReference<*>?
    get() = if (attributes?.isInlinePlayable == true || attributes?.isAutoplay == true) {
        content?.toContentLink()
    } else {
        content?.toContentRef()
    }

/**
 * Cards with a null or blank primary text are dropped before mapping, and cards of an unknown type
 * drop out through mapNotNull. Nested cards never receive the parent's tags or updates.
 */
internal fun List<Card>?.toGroupCards(): List<ComponentData.CardComponentData<out CardVariant>> =
    this?.asSequence()?.filter { !it.primaryText.isNullOrBlank() }?.mapNotNull { it.toItem(updates = null) }?.toList().orEmpty()

internal fun Card.toItem(
    tags: List<String> = emptyList(),
    context: Map<String, String> = emptyMap(),
    updates: Updates? = null
): ComponentData.CardComponentData<out CardVariant>? {
    // Any other type maps to null, so callers must drop or skip it.
    return when (this.type) {
        "groupPlaceholder" -> toPlaceholderItem(tags, updates)
        "condensed" -> toCondensedItem(tags, context, updates)
        "group" -> toGroupItem(tags, updates)
        "regular" -> toRegularItem(tags, context, updates)
        "enhanced" -> toEnhancedItem(tags, context, updates)
        else -> null
    }
}

internal fun Card.toRegularItem(tags: List<String>, context: Map<String, String>, updates: Updates?): ComponentData.CardComponentData<out CardVariant> {
    val link = resolvedLink
    val layout = attributes.toCardLayout()
    // A card without a resolvable link still maps, with an unknown reference.
    return ComponentData.CardComponentData(
        card = toRegularCard(toCardAspectRatioForLayout(layout), tags, context, updates),
        layout = layout,
        reference = link ?: ModelReference.UnknownReference,
        associatedData = attributes?.associatedData.orEmpty()
    )
}

internal fun Card.toEnhancedItem(tags: List<String>, context: Map<String, String>, updates: Updates?): ComponentData.CardComponentData<out CardVariant> {
    val link = resolvedLink
    val layout = attributes.toCardLayout()
    return ComponentData.CardComponentData(
        card = toEnhancedCard(tags, toCardAspectRatioForLayout(layout), context, updates),
        layout = layout,
        reference = link ?: ModelReference.UnknownReference,
        associatedData = attributes?.associatedData.orEmpty()
    )
}

internal fun Card.toGroupItem(tags: List<String>, updates: Updates?): ComponentData.CardComponentData<out CardVariant> {
    val card = toGroupCard(tags, updates)

    return ComponentData.CardComponentData(
        card = card,
        layout = attributes.toCardLayout(),
        reference = content?.toContentRef() ?: ModelReference.UnknownReference
    )
}

internal fun Card.toPlaceholderItem(tags: List<String>, updates: Updates?): ComponentData.CardComponentData<out CardVariant> {
    val card = toPlaceholderCard(tags, updates)

    return ComponentData.CardComponentData(
        card = card,
        layout = attributes.toCardLayout(),
        reference = content?.toContentRef() ?: ModelReference.UnknownReference
    )
}

internal fun Card.toGroupCard(tags: List<String> = emptyList(), updates: Updates? = null) = CardVariant.Group(
    identifier = id,
    items = cards.toGroupCards(),
    header = toCardSectionOrFallback(),
    footer = footer?.toCardSection(),
    contentConfiguration = PrismContentConfiguration(
        layout = attributes?.layout.toPrismLayout(attributes?.orientation),
        maxCarouselSize = attributes?.itemWidth?.toImageSize(),
    ),
    tags = tags,
    updateData = updates.toUpdateData(),
)

/**
 * A card without a URL gets an empty href.
 */
internal fun Card.toPlaceholderCard(tags: List<String>, updates: Updates?) = CardVariant.CardGroupPlaceholder(
    identifier = id,
    theme = attributes.toThemeAttributes(),
    header = toCardSectionOrFallback(),
    footer = footer?.toCardSection(),
    href = url.orEmpty(),
    tags = tags,
    updateData = updates.toUpdateData(),
)

internal fun Card.toRegularCard(
    overrideAspectRatio: DeviceAspectRatio? = null,
    tags: List<String> = emptyList(),
    context: Map<String, String> = emptyMap(),
    updates: Updates? = null
): CardVariant.RegularCard {
    val cardStyle = CardStyle(
        imageSize = attributes?.itemWidth.toImageSize(),
        aspectRatio = (attributes?.mediaAspectRatio ?: "").toImageAspectRatio()
    )

    // A layout-driven override always takes precedence over the card's own aspect ratio.
    val aspectRatio = overrideAspectRatio ?: toDefaultAspectRatio()

    val contentType = CardTypeParser.parse(content?.type)

    val availabilityBadge = availabilityBadge?.toAvailabilityBadge()

    // With a duration overlay, the duration tag moves out of the detail tags into the duration info.
    val hasDurationOverlay = attributes?.isDurationOverlay == true
    // Only the first detail tag whose type resolves to DURATION is moved into the duration info.
    // Without the overlay flag it stays in the detail tags.
    val durationTag = if (hasDurationOverlay) {
        detailTags?.firstOrNull { toTagType(it.type) == ComponentType.DURATION }
    } else {
        null
    }
    // This removes every tag equal to the one found. When none was found, nothing is removed,
    // because the list holds no null entries to match it.
    val visibleDetailTags = if (hasDurationOverlay) detailTags?.filter { it != durationTag } else detailTags

    // The footer is always empty and the follow flags are always false. A missing tap action
    // yields a Uri parsed from an empty string. The overlay is shown only for a
    // subscription-requiring availability badge.
    return CardVariant.RegularCard(
        identifier = id,
        header = primaryText.orEmpty(),
        footer = "",
        contentType = contentType,
        detailTags = visibleDetailTags?.map { detailTag -> toDetailTagText(detailTag, contentType).orEmpty() }.orEmpty(),
        deeplink = Uri.parse(actions?.tap?.action.orEmpty()),
        badge = toBadge(contentTypeBadge?.icon),
        style = cardStyle,
        thumbnail = thumbnail?.mapThumbnail(),
        metadataList = metadataTags?.map { metadata -> toMetadataItem(metadata) }.orEmpty(),
        showFollowButton = false,
        isFollowing = false,
        deeplinkIcon = getLogoUrl(logo).orEmpty(),
        availabilityBadge = availabilityBadge,
        actions = actions?.toModel(),
        shouldShowPrismOverlay = availabilityBadge?.badgeType == BadgeType.SUBSCRIPTION_REQUIRING,
        deviceAspectRatio = aspectRatio,
        shouldShowImmersiveStyle = attributes?.isPremium == true,
        isInlineInteractive = attributes?.isInlineInteractive == true,
        overflow = attributes?.isOverflow == true,
        isContinueReading = attributes?.isContinueReading == true,
        isFollowingPreferences = attributes?.isFollowing == true,
        isInlinePlayable = attributes?.isInlinePlayable == true,
        isAutoplay = attributes?.isAutoplay == true,
        isTapPlayInline = attributes?.isTapPlayInline == true,
        durationInfo = durationTag?.title?.let { DurationInfo(it) },
        showLive = toLiveBadgeType(contentStateBadge?.icon),
        tags = tags,
        carouselAssociatedData = context,
        updateData = updates.toUpdateData(),
    )
}

internal fun Card.toEnhancedCard(
        tags: List<String>,
        overrideAspectRatio: DeviceAspectRatio?,
        context: Map<String, String>,
        updates: Updates?): CardVariant.EnhancedCard {
    val cardStyle = CardStyle(
        imageSize = attributes?.itemWidth.toImageSize(),
        aspectRatio = (attributes?.mediaAspectRatio ?: "").toImageAspectRatio()
    )

    val aspectRatio = overrideAspectRatio ?: toDefaultAspectRatio()

    val contentType = CardTypeParser.parse(content?.type)

    val availabilityBadge = availabilityBadge?.toAvailabilityBadge()

    // Unlike regular cards, the duration tag stays among the detail tags here, and the badge also
    // considers the inline-playable flag.
    return CardVariant.EnhancedCard(
        identifier = id,
        header = primaryText.orEmpty(),
        footer = "",
        contentType = contentType,
        detailTags = detailTags?.map { detailTag -> toDetailTagText(detailTag, contentType).orEmpty() }.orEmpty(),
        deeplink = Uri.parse(actions?.tap?.action.orEmpty()),
        badge = toBadge(contentTypeBadge?.icon, attributes),
        style = cardStyle,
        thumbnail = thumbnail?.mapThumbnail(),
        metadataList = metadataTags?.map { metadata -> toMetadataItem(metadata) }.orEmpty(),
        showFollowButton = false,
        isFollowing = false,
        deeplinkIcon = getLogoUrl(logo).orEmpty(),
        availabilityBadge = availabilityBadge,
        actions = actions?.toModel(),
        shouldShowPrismOverlay = availabilityBadge?.badgeType == BadgeType.SUBSCRIPTION_REQUIRING,
        deviceAspectRatio = aspectRatio,
        isPremium = attributes?.isPremium == true,
        isInlineInteractive = attributes?.isInlineInteractive == true,
        isInlinePlayable = attributes?.isInlinePlayable == true,
        isTapPlayInline = attributes?.isTapPlayInline == true,
        isAutoplay = attributes?.isAutoplay == true,
        isOverflow = attributes?.isOverflow == true,
        isContinueReading = attributes?.isContinueReading == true,
        isFollowingPreferences = attributes?.isFollowing == true,
        content = secondaryText.orEmpty(),
        playbackContentId = content?.id,
        showLive = toLiveBadgeType(contentStateBadge?.icon),
        tags = tags,
        carouselAssociatedData = context,
        updateData = updates.toUpdateData(),
    )
}

internal fun Card.toCondensedItem(tags: List<String>, context: Map<String, String>, updates: Updates?): ComponentData.CardComponentData<out CardVariant> {
    val card = toCondensedCard(tags, context, updates)

    return ComponentData.CardComponentData(
        card = card,
        layout = attributes.toCardLayout(),
        reference = content?.toContentRef() ?: ModelReference.UnknownReference,
        associatedData = attributes?.associatedData.orEmpty()
    )
}

internal fun Card.toCondensedCard(
        tags: List<String>,
        context: Map<String, String>,
        updates: Updates?): CardVariant.CondensedCard {
    val imageSize = attributes?.itemWidth.toImageSize()
    val contentType = CardTypeParser.parse(content?.type)

    return CardVariant.CondensedCard(
        identifier = id,
        header = primaryText.orEmpty(),
        footer = "",
        contentType = contentType,
        detailTags = detailTags?.map { detailTag -> toDetailTagText(detailTag, contentType).orEmpty() }.orEmpty(),
        deeplink = Uri.parse(actions?.tap?.action.orEmpty()),
        badge = toBadge(contentTypeBadge?.icon),
        style = CardStyle(
            imageSize = imageSize,
            aspectRatio = (attributes?.mediaAspectRatio ?: "").toImageAspectRatio()
        ),
        tags = tags,
        carouselAssociatedData = context,
        updateData = updates.toUpdateData(),
    )
}

/**
 * A header from the feed wins. Otherwise the header is built from the card's own fields, without
 * an availability badge or icon.
 */
internal fun Card.toCardSectionOrFallback(): CardSection = header?.toCardSection() ?: CardSection(
    actions = actions?.toModel(),
    primaryText = primaryText,
    secondaryText = secondaryText,
    thumbnail = thumbnail?.mapThumbnail(),
    logo = logo?.mapThumbnail(),
    availabilityBadge = null,
    icon = null
)

internal fun GroupCardSection.toCardSection(): CardSection {
    return CardSection(
        actions = actions?.toModel(),
        primaryText = primaryText,
        secondaryText = secondaryText,
        thumbnail = thumbnail?.mapThumbnail(),
        logo = images?.logo?.mapThumbnail(),
        availabilityBadge = availabilityBadge?.toBadgeModel(),
        icon = null
    )
}

internal fun toBadge(icon: String?, attributes: Attributes? = null): MediaBadge =
        MediaBadge(
                when {
                    icon == "badge:image" -> MediaBadge.MediaBadgeType.IMAGE
                    icon == "badge:photo" -> MediaBadge.MediaBadgeType.PHOTO
                    icon == "badge:photoGallery" -> MediaBadge.MediaBadgeType.PHOTO_GALLERY
                    // The video badge wins only after the image, photo and gallery icons fail to
                    // match. Regular and condensed cards pass no attributes, so for them only the
                    // icon counts.
                    icon == "badge:video" || attributes?.isInlinePlayable == true -> MediaBadge.MediaBadgeType.VIDEO
                    else -> MediaBadge.MediaBadgeType.NONE
                }
        )

private fun toMetadataItem(metadata: MetadataTag) = MetadataTag2(
    TagAction(
        metadata.action?.action,
        metadata.action?.icon,
    ),
    metadata.category,
    metadata.title
)

/**
 * Any unrecognised or missing icon means no live badge.
 */
internal fun toLiveBadgeType(icon: String?) =
    when (icon) {
        "badge:live" -> LiveStatus.LIVE
        "badge:liveOnThumbnail" -> LiveStatus.LIVE_ON_THUMBNAIL
        else -> LiveStatus.NONE
    }

internal fun toDateFormat(detailTag: DetailTag): DatePattern =
    if (DateFormatStyle.FORMATTED.format == detailTag.format)
        /**
         * A formatted tag whose dateFormat is missing or not recognised falls back to the short
         * month-day-year pattern.
         */
        detailTag.dateFormat.toDatePattern() ?: DatePattern.SHORT_MONTH_DAY_YEAR
    else
        DatePattern.SHORT_MONTH_DAY_YEAR

/**
 * A missing type maps to OTHER, which makes the detail tag text empty.
 */
internal fun toTagType(text: String?): ComponentType =
    if (text != null) ComponentType.fromValue(text) else ComponentType.OTHER

// Uses the URL of the crop named by the thumbnail when there is one, else the thumbnail's own URL.
private fun getLogoUrl(thumbnail: Thumbnail?): String? {
    if (thumbnail?.cropType != null && thumbnail.crops != null) {
        // When a crop type is named but no crop matches it, the thumbnail's own URL is used.
        return thumbnail.crops?.firstOrNull { it.type == thumbnail.cropType }?.url ?: thumbnail.url
    }
    return thumbnail?.url
}

private fun toDetailTagText(detailTag: DetailTag, contentType: CardType): String? =
    when (toTagType(detailTag.type)) {
        // Photo tags are labelled from their quantity, not from their title.
        ComponentType.PHOTO -> detailTag.quantity.pluralize("Photo", "Photos")
        ComponentType.PUBLICATION,
        ComponentType.VIDEO,
        ComponentType.LABEL,
        ComponentType.DURATION -> detailTag.title
        // Date tags fall back to an empty string and are shown in the local time zone.
        ComponentType.DATE -> detailTag.formatValue()
        ComponentType.COUNT -> detailTag.quantity.toCountLabel(contentType)
        else -> ""
    }

/**
 * Content types outside these groups get no count label, even when a quantity is present.
 */
internal fun Int?.toCountLabel(contentType: CardType) = when (contentType) {
    CardType.ARTICLE -> pluralize("Article", "Articles")
    CardType.SERIES, CardType.SERIES_GROUP, CardType.READING_LIST -> pluralize("Issue", "Issues")
    CardType.PHOTO, CardType.GALLERY -> pluralize("Photo", "Photos")
    else -> ""
}

/**
 * Null and zero both give an empty string, and any value up to 1 takes the singular. For example,
 * 1 gives "1 Photo" and 3 gives "3 Photos".
 */
internal fun Int?.pluralize(singular: String, plural: String) =
    if (this == null || this == 0) "" else if (this <= 1) "$this $singular" else "$this $plural"

@Throws(ParseException::class)
private fun formattedDateTime(dateString: String, dateFormat: Int): String? =
    createFormat(DatePattern.UTC).parse(dateString)?.let {
        // The span is measured against the current clock at minute resolution, so the text goes
        // stale as time passes after mapping.
        DateUtils.getRelativeTimeSpanString(it.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, dateFormat).toString()
    }

@Throws(ParseException::class)
private fun formatDateValue(
    detailTag: DetailTag,
    dateString: String,
    default: String,
    shouldUseLocalTimeZone: Boolean
): String =
    if (DateFormatStyle.RELATIVE.format == detailTag.format) {
        // A parse that yields no date gives the default. A parse that throws is handled by the
        // caller.
        formattedDateTime(dateString, DateUtils.FORMAT_NUMERIC_DATE) ?: default
    } else {
        formatDate(DatePattern.UTC,
                toDateFormat(detailTag),
                dateString,
                shouldUseLocalTimeZone)
    }

/**
 * Formats the title of this tag as a date, falling back to [default] when there is no title or it cannot be parsed.
 */
internal fun DetailTag.formatValue(default: String = "",
                                   shouldUseLocalTimeZone: Boolean = true): String {
    // A tag without a title returns the default and is never parsed.
    val title = title ?: return default

    return try {
        formatDateValue(this, title, default, shouldUseLocalTimeZone)
    } catch (e: ParseException) {
        default
    }
}

private fun Attributes?.toCardLayout(): CardLayout =
    this?.layout?.uppercase(Locale.ENGLISH)?.let { CardLayout.valueOf(it) } ?: CardLayout.IMMERSIVE

private fun Card.toDefaultAspectRatio(): DeviceAspectRatio = DeviceAspectRatio(
    aspectRatio = (attributes?.aspectRatio ?: "").toImageAspectRatio() ?: AspectRatio.Fit,
    cardAspectRatio = AspectRatio.of(2, 1)
)

private fun Card.toCardAspectRatioForLayout(cardFormat: CardLayout): DeviceAspectRatio? =
    if (cardFormat == CardLayout.IMMERSIVE) {
        DeviceAspectRatio(
            aspectRatio = (attributes?.aspectRatio ?: "").toImageAspectRatio() ?: AspectRatio.Fit,
            cardAspectRatio = AspectRatio.Ratio.Immersive
        )
    } else {
        null
    }
