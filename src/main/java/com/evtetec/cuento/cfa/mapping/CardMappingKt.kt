/*
 * Converts raw component-feed cards into the card models the UI renders. Card.toItem switches on
 * the card's type string and calls a per-type item builder. Each builder pairs a card variant with
 * a layout and a content reference, and group cards convert their child cards through
 * toGroupCards. The variant builders read the same nullable attributes, badges and tags. They turn
 * flags into booleans, icon strings into badge enums, and detail tags into display text such as
 * plural counts and formatted dates. Missing values fall back to empty strings, empty lists, NONE
 * badges, the IMMERSIVE layout or an unknown reference.
 */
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
import com.evtetec.helper.app.DateHelper.formatDateString
import com.evtetec.helper.app.DateHelper.patternFromString
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.BadgeType
import com.evtetec.model.core.GroupCardSection2 as CardSection
import com.evtetec.model.core.DurationInfo
import com.evtetec.model.core.InlineVideoContent
import com.evtetec.model.core.MetadataTag2
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.TagAction
import com.evtetec.model.prism.PrismContentConfiguration
import com.evtetec.prism.card.Card2.CardVariant
import com.evtetec.prism.card.CardLayout
import com.evtetec.prism.card.CardStyle
import com.evtetec.prism.card.CardType
import com.evtetec.prism.card.createCardType
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.DeviceAspectRatio
import com.evtetec.prism.card.LiveStatus
import com.evtetec.prism.card.MediaBadge
import com.solrotix.model.componentfeed.ComponentType
import com.solrotix.model.componentfeed.DateFormatStyle
import java.text.ParseException
import java.util.Locale

/**
 * Returns a typed inline-video reference built from the content id, but only when toContentRef
 * gives a non-null reference; a content with no regular reference therefore gets no inline one
 * either.
 */
internal fun Content.toContentLink(): ModelReference<*>? =
    if (this.toContentRef() != null) ModelReference.TypedReference(InlineVideoContent::class.java, id) else null

/**
 * Inline-playable or autoplay cards link to the inline-video reference and all other cards use the
 * plain content reference; both branches give null when content is null.
 */
private val Card.resolvedLink: ModelReference<*>?
    get() = if (attributes?.isInlinePlayable == true || attributes?.isAutoplay == true) {
        content?.toContentLink()
    } else {
        content?.toContentRef()
    }

/**
 * A null list gives an empty list. Cards with null or blank primaryText are dropped before
 * mapping, and cards whose type toItem doesn't recognise are dropped by mapNotNull. Child cards
 * get no tags, no context and no updates.
 */
internal fun List<Card>?.toGroupCards(): List<ComponentData.CardComponentData<out CardVariant>> =
    this?.asSequence()?.filter { !it.primaryText.isNullOrBlank() }?.mapNotNull { it.toItem(updates = null) }?.toList().orEmpty()

internal fun Card.toItem(
    tags: List<String> = emptyList(),
    context: Map<String, String> = emptyMap(),
    updates: Updates? = null
): ComponentData.CardComponentData<out CardVariant>? {
    // Matching is exact and case-sensitive; any other type string, including null, gives null so
    // that callers can skip the card.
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
    // Only regular and enhanced items use resolvedLink; group, placeholder and condensed items use
    // the plain content reference.
    val link = resolvedLink
    // The layout is computed once and used both as the item format and to choose the aspect-ratio
    // override. IMMERSIVE yields an override, while other layouts pass null so the card builder
    // falls back to toDefaultAspectRatio.
    val layout = attributes.toCardLayout()
    return ComponentData.CardComponentData(
        detail = toRegularCard(toCardAspectRatioForLayout(layout), tags, context, updates),
        format = layout,
        content = link ?: ModelReference.UnknownReference,
        associatedData = attributes?.associatedData.orEmpty()
    )
}

/**
 * Mirrors toRegularItem; only the detail variant differs.
 */
internal fun Card.toEnhancedItem(tags: List<String>, context: Map<String, String>, updates: Updates?): ComponentData.CardComponentData<out CardVariant> {
    val link = resolvedLink
    val layout = attributes.toCardLayout()
    return ComponentData.CardComponentData(
        detail = toEnhancedCard(tags, toCardAspectRatioForLayout(layout), context, updates),
        format = layout,
        content = link ?: ModelReference.UnknownReference,
        associatedData = attributes?.associatedData.orEmpty()
    )
}

/**
 * Unlike regular, enhanced and condensed items, group and placeholder items pass no
 * associatedData.
 */
internal fun Card.toGroupItem(tags: List<String>, updates: Updates?): ComponentData.CardComponentData<out CardVariant> {
    val card = toGroupCard(tags, updates)

    return ComponentData.CardComponentData(
        detail = card,
        format = attributes.toCardLayout(),
        content = content?.toContentRef() ?: ModelReference.UnknownReference
    )
}

internal fun Card.toPlaceholderItem(tags: List<String>, updates: Updates?): ComponentData.CardComponentData<out CardVariant> {
    val card = toPlaceholderCard(tags, updates)

    return ComponentData.CardComponentData(
        detail = card,
        format = attributes.toCardLayout(),
        content = content?.toContentRef() ?: ModelReference.UnknownReference
    )
}

/**
 * The header falls back to the card's own text when there is no explicit header. itemWidth is
 * mapped only when it is non-null, whereas the regular and enhanced builders call toItemWidth on
 * the nullable value itself.
 */
internal fun Card.toGroupCard(tags: List<String> = emptyList(), updates: Updates? = null) = CardVariant.Group2(
    id = id,
    cards = cards.toGroupCards(),
    header = toCardSectionOrFallback(),
    footer = footer?.toCardSection(),
    prismContentConfiguration = PrismContentConfiguration(
        groupStyle = attributes?.layout.toPrismLayout(attributes?.orientation),
        itemWidth = attributes?.itemWidth?.toItemWidth(),
    ),
    tags = tags,
    updates = updates.toUpdateData(),
)

/**
 * The content configuration comes from mapAttributes rather than being built field by field as in
 * toGroupCard, and a missing url becomes an empty string.
 */
internal fun Card.toPlaceholderCard(tags: List<String>, updates: Updates?) = CardVariant.GroupPlaceholder(
    id = id,
    prismContentConfiguration = attributes.mapAttributes(),
    header = toCardSectionOrFallback(),
    footer = footer?.toCardSection(),
    url = url.orEmpty(),
    tags = tags,
    updates = updates.toUpdateData(),
)

internal fun Card.toRegularCard(
    overrideAspectRatio: DeviceAspectRatio? = null,
    tags: List<String> = emptyList(),
    context: Map<String, String> = emptyMap(),
    updates: Updates? = null
): CardVariant.RegularCard {
    // The style's aspect ratio comes from mediaAspectRatio, which is separate from the device
    // aspect ratio read from attributes.aspectRatio; an absent value is passed on as an empty
    // string.
    val cardStyle = CardStyle(
        itemWidth = attributes?.itemWidth.toItemWidth(),
        aspectRatio = (attributes?.mediaAspectRatio ?: "").toImageAspectRatio()
    )

    // An override arrives only through toRegularItem for IMMERSIVE layouts; direct callers that
    // use the default get the 2:1 widescreen default.
    val aspectRatio = overrideAspectRatio ?: toDefaultAspectRatio()

    val contentType = createCardType(content?.type)

    val availabilityBadge = availabilityBadge?.toAvailabilityBadge()

    // With a duration overlay, the duration tag moves out of the detail tags into the duration info.
    val hasDurationOverlay = attributes?.isShowDurationInThumbnail == true
    val durationTag = if (hasDurationOverlay) {
        // Only the first tag whose type maps to DURATION is taken. For example, with the overlay
        // on and tags [DATE, DURATION "3:20"], the card shows only the date as a detail tag and
        // gets durationBadge "3:20".
        detailTags?.firstOrNull { toTagType(it.type) == ComponentType.DURATION }
    } else {
        null
    }
    // Without the overlay, the duration tag stays among the detail tags and durationBadge is null.
    val visibleDetailTags = if (hasDurationOverlay) detailTags?.filter { it != durationTag } else detailTags

    // availabilityIndicator is always empty, and displayProgress and purchaseBadge are always
    // false. exclusive is true only when the mapped availability badge type is
    // SUBSCRIPTION_REQUIRING.
    return CardVariant.RegularCard(
        id = id,
        primaryText = primaryText.orEmpty(),
        availabilityIndicator = "",
        type = contentType,
        detailTags = visibleDetailTags?.map { detailTag -> toDetailTagText(detailTag, contentType).orEmpty() }.orEmpty(),
        tapAction = Uri.parse(actions?.tap?.action.orEmpty()),
        mediaBadge = toBadge(contentTypeBadge?.icon),
        cardStyle = cardStyle,
        thumbnail = thumbnail?.mapThumbnail(),
        metadataTags = metadataTags?.map { metadata -> toMetadataItem(metadata) }.orEmpty(),
        displayProgress = false,
        purchaseBadge = false,
        titleLogoUrl = getLogoUrl(logo).orEmpty(),
        availabilityBadge = availabilityBadge,
        action = actions?.toModel(),
        exclusive = availabilityBadge?.badgeType == BadgeType.SUBSCRIPTION_REQUIRING,
        deviceAspectRatio = aspectRatio,
        premium = attributes?.isPremium == true,
        inlineInteractive = attributes?.isInlineInteractive == true,
        overflowMenu = attributes?.isOverflow == true,
        continueReading = attributes?.isContinueReading == true,
        followButton = attributes?.isFollowing == true,
        inlinePlayable = attributes?.isInlinePlayable == true,
        autoplay = attributes?.isAutoplay == true,
        tapToPlayInline = attributes?.isTapPlayInline == true,
        durationBadge = durationTag?.title?.let { DurationInfo(it) },
        stateBadge = toLiveBadgeType(contentStateBadge?.icon),
        tags = tags,
        context = context,
        updates = updates.toUpdateData(),
    )
}

internal fun Card.toEnhancedCard(
        tags: List<String>,
        overrideAspectRatio: DeviceAspectRatio?,
        context: Map<String, String>,
        updates: Updates?): CardVariant.EnhancedCard {
    // Unlike toRegularCard, this builder keeps any duration tag among the detail tags, has no
    // duration badge, and passes attributes to toBadge so that inline-playable cards get the VIDEO
    // badge.
    val cardStyle = CardStyle(
        itemWidth = attributes?.itemWidth.toItemWidth(),
        aspectRatio = (attributes?.mediaAspectRatio ?: "").toImageAspectRatio()
    )

    val aspectRatio = overrideAspectRatio ?: toDefaultAspectRatio()

    val contentType = createCardType(content?.type)

    val availabilityBadge = availabilityBadge?.toAvailabilityBadge()

    // Beyond the regular fields, the enhanced card carries secondaryText, defaulting to empty, and
    // the content id, which may be null.
    return CardVariant.EnhancedCard(
        id = id,
        primaryText = primaryText.orEmpty(),
        availabilityIndicator = "",
        type = contentType,
        detailTags = detailTags?.map { detailTag -> toDetailTagText(detailTag, contentType).orEmpty() }.orEmpty(),
        tapAction = Uri.parse(actions?.tap?.action.orEmpty()),
        mediaBadge = toBadge(contentTypeBadge?.icon, attributes),
        cardStyle = cardStyle,
        thumbnail = thumbnail?.mapThumbnail(),
        metadataTags = metadataTags?.map { metadata -> toMetadataItem(metadata) }.orEmpty(),
        displayProgress = false,
        purchaseBadge = false,
        titleLogoUrl = getLogoUrl(logo).orEmpty(),
        availabilityBadge = availabilityBadge,
        action = actions?.toModel(),
        exclusive = availabilityBadge?.badgeType == BadgeType.SUBSCRIPTION_REQUIRING,
        deviceAspectRatio = aspectRatio,
        premium = attributes?.isPremium == true,
        inlineInteractive = attributes?.isInlineInteractive == true,
        inlinePlayable = attributes?.isInlinePlayable == true,
        tapToPlayInline = attributes?.isTapPlayInline == true,
        autoplay = attributes?.isAutoplay == true,
        overflowMenu = attributes?.isOverflow == true,
        continueReading = attributes?.isContinueReading == true,
        followButton = attributes?.isFollowing == true,
        secondaryText = secondaryText.orEmpty(),
        contentId = content?.id,
        stateBadge = toLiveBadgeType(contentStateBadge?.icon),
        tags = tags,
        context = context,
        updates = updates.toUpdateData(),
    )
}

internal fun Card.toCondensedItem(tags: List<String>, context: Map<String, String>, updates: Updates?): ComponentData.CardComponentData<out CardVariant> {
    val card = toCondensedCard(tags, context, updates)

    return ComponentData.CardComponentData(
        detail = card,
        format = attributes.toCardLayout(),
        content = content?.toContentRef() ?: ModelReference.UnknownReference,
        associatedData = attributes?.associatedData.orEmpty()
    )
}

internal fun Card.toCondensedCard(
        tags: List<String>,
        context: Map<String, String>,
        updates: Updates?): CardVariant.CondensedCard {
    // The condensed card is built without a device aspect ratio, thumbnail, metadata tags or other
    // attribute flags; width and mediaAspectRatio shape only the image style.
    val imageSize = attributes?.itemWidth.toItemWidth()
    val contentType = createCardType(content?.type)

    return CardVariant.CondensedCard(
        id = id,
        primaryText = primaryText.orEmpty(),
        availabilityIndicator = "",
        type = contentType,
        detailTags = detailTags?.map { detailTag -> toDetailTagText(detailTag, contentType).orEmpty() }.orEmpty(),
        tapAction = Uri.parse(actions?.tap?.action.orEmpty()),
        mediaBadge = toBadge(contentTypeBadge?.icon),
        cardStyle = CardStyle(
            itemWidth = imageSize,
            aspectRatio = (attributes?.mediaAspectRatio ?: "").toImageAspectRatio()
        ),
        tags = tags,
        context = context,
        updates = updates.toUpdateData(),
    )
}

/**
 * An explicit header wins. Otherwise the section is built from the card's own actions, text,
 * thumbnail and logo, with no icon.
 */
internal fun Card.toCardSectionOrFallback(): CardSection = header?.toCardSection() ?: CardSection(
    actions = actions?.toModel(),
    primaryText = primaryText,
    secondaryText = secondaryText,
    thumbnail = thumbnail?.mapThumbnail(),
    logo = logo?.mapThumbnail(),
    icon = null
)

/**
 * The logo is read from the section's images, and the icon goes through the availability-badge
 * mapping.
 */
internal fun GroupCardSection.toCardSection(): CardSection {
    return CardSection(
        actions = actions?.toModel(),
        primaryText = primaryText,
        secondaryText = secondaryText,
        thumbnail = thumbnail?.mapThumbnail(),
        logo = images?.logo?.mapThumbnail(),
        icon = icon?.toAvailabilityBadge()
    )
}

/**
 * The icon checks run in order, so a card with "badge:photo" that is also inline-playable stays
 * PHOTO. attributes defaults to null, so callers that omit it get VIDEO only from the icon.
 */
internal fun toBadge(icon: String?, attributes: Attributes? = null): MediaBadge =
        MediaBadge(
                when {
                    icon == "badge:image" -> MediaBadge.MediaBadgeType.IMAGE
                    icon == "badge:photo" -> MediaBadge.MediaBadgeType.PHOTO
                    icon == "badge:photoGallery" -> MediaBadge.MediaBadgeType.PHOTO_GALLERY
                    icon == "badge:video" || attributes?.isInlinePlayable == true -> MediaBadge.MediaBadgeType.VIDEO
                    else -> MediaBadge.MediaBadgeType.NONE
                }
        )

/**
 * A TagAction is always created, with both of its fields null when the metadata has no action.
 */
private fun toMetadataItem(metadata: MetadataTag) = MetadataTag2(
    TagAction(
        metadata.action?.action,
        metadata.action?.icon,
    ),
    metadata.category,
    metadata.title
)

/**
 * A null or unrecognised icon gives NONE.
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
         * A custom pattern is used only when the tag's format equals the FORMATTED style string.
         * If patternFromString returns null, the short month-day-year pattern is used.
         */
        patternFromString(detailTag.dateFormat) ?: DatePattern.SHORT_MONTH_DAY_YEAR
    else
        DatePattern.SHORT_MONTH_DAY_YEAR

/**
 * A null type maps to OTHER; any other string is resolved by ComponentType.fromType.
 */
internal fun toTagType(text: String?): ComponentType =
    if (text != null) ComponentType.fromType(text) else ComponentType.OTHER

// Uses the URL of the crop named by the thumbnail when there is one, else the thumbnail's own URL.
private fun getLogoUrl(thumbnail: Thumbnail?): String? {
    if (thumbnail?.ratio != null && thumbnail.crops != null) {
        // When crops exist but none has a name equal to ratio, the thumbnail's own URL is
        // returned.
        return thumbnail.crops?.firstOrNull { it.name == thumbnail.ratio }?.url ?: thumbnail.url
    }
    return thumbnail?.url
}

/**
 * Tag types that aren't listed give an empty string, and callers turn a null result, such as a
 * null title, into an empty string with orEmpty.
 */
private fun toDetailTagText(detailTag: DetailTag, contentType: CardType): String? =
    when (toTagType(detailTag.type)) {
        // PHOTO tags count by quantity whatever the content type; COUNT tags take their noun from
        // the content type.
        ComponentType.PHOTO -> detailTag.quantity.pluralize("Photo", "Photos")
        ComponentType.PUBLICATION,
        ComponentType.VIDEO,
        ComponentType.LABEL,
        ComponentType.DURATION -> detailTag.title
        ComponentType.DATE -> detailTag.formatValue()
        ComponentType.COUNT -> detailTag.quantity.toCountLabel(contentType)
        else -> ""
    }

/**
 * Content types outside the listed groups give an empty string even when a quantity is present.
 */
internal fun Int?.toCountLabel(contentType: CardType) = when (contentType) {
    CardType.ARTICLE -> pluralize("Article", "Articles")
    CardType.SERIES, CardType.SERIES_GROUP, CardType.READING_LIST -> pluralize("Issue", "Issues")
    CardType.PHOTO, CardType.GALLERY -> pluralize("Photo", "Photos")
    else -> ""
}

/**
 * Worked values: null or 0 gives "", 1 gives "1 Photo" and 5 gives "5 Photos". Any value up to 1,
 * including negatives, takes the singular.
 */
internal fun Int?.pluralize(singular: String, plural: String) =
    if (this == null || this == 0) "" else if (this <= 1) "$this $singular" else "$this $plural"

@Throws(ParseException::class)
private fun formattedDateTime(dateString: String, dateFormat: Int): String? =
    createFormat(DatePattern.UTC).parse(dateString)?.let {
        // The string is parsed with the UTC pattern and compared with the current time at minute
        // resolution, giving relative text such as "5 minutes ago". The flags argument is passed
        // through to DateUtils. A null parse result gives null, and a ParseException propagates to
        // the caller.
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
        // A RELATIVE tag gets relative text, or default when parsing gives null. Any other format
        // is formatted absolutely with the pattern from toDateFormat, optionally shifted to the
        // local time zone.
        formattedDateTime(dateString, DateUtils.FORMAT_NUMERIC_DATE) ?: default
    } else {
        formatDateString(DatePattern.UTC,
                toDateFormat(detailTag),
                dateString,
                shouldUseLocalTimeZone)
    }

/**
 * Formats the title of this tag as a date, falling back to [default] when there is no title or it cannot be parsed.
 */
internal fun DetailTag.formatValue(default: String = "",
                                   shouldUseLocalTimeZone: Boolean = true): String {
    // A null title returns default without attempting to parse.
    val title = title ?: return default

    // A ParseException from either branch becomes default; any other exception propagates.
    return try {
        formatDateValue(this, title, default, shouldUseLocalTimeZone)
    } catch (e: ParseException) {
        default
    }
}

/**
 * The name is uppercased with the English locale so that matching does not depend on the device
 * locale, and it is then compared with the enum constant names. For example, "immersive" becomes
 * IMMERSIVE. A null layout or a name that matches no constant also gives IMMERSIVE.
 */
private fun Attributes?.toCardLayout(): CardLayout =
    this?.layout?.uppercase(Locale.ENGLISH)?.let { name -> CardLayout.values().firstOrNull { it.name == name } } ?: CardLayout.IMMERSIVE

/**
 * The base ratio comes from attributes.aspectRatio, falling back to Fit when it is missing or
 * unparsable; the widescreen ratio is fixed at 2:1.
 */
private fun Card.toDefaultAspectRatio(): DeviceAspectRatio = DeviceAspectRatio(
    aspectRatio = (attributes?.aspectRatio ?: "").toImageAspectRatio() ?: AspectRatio.Fit,
    wideScreen = AspectRatio.fromDimensions(2, 1)
)

/**
 * For IMMERSIVE layouts the widescreen ratio is Fit instead of the 2:1 default. Other layouts
 * return null so that the card builders apply toDefaultAspectRatio.
 */
private fun Card.toCardAspectRatioForLayout(cardFormat: CardLayout): DeviceAspectRatio? =
    if (cardFormat == CardLayout.IMMERSIVE) {
        DeviceAspectRatio(
            aspectRatio = (attributes?.aspectRatio ?: "").toImageAspectRatio() ?: AspectRatio.Fit,
            wideScreen = AspectRatio.Fit
        )
    } else {
        null
    }
