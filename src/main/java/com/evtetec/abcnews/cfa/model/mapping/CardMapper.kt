/*
 * Converts component-feed responses and their components into Card2 component data for display.
 * toPlaceholderCard is the entry point for a placeholder card. A card feed response becomes a
 * Group2 through toCardFeedPage and toCardContent. A component feed response becomes either an
 * empty node or a Node2 through toCardWithComponents and mapCardComponents. There,
 * componentSequence expands each component and calls toCard as its fallback, which dispatches on
 * the component's runtime type to a private builder. Each builder wraps one detail object in
 * StandardComponentData and converts the component's refresh value with toUpdateData, and date
 * tags are read as UTC strings through DateHelper.
 */
package com.evtetec.abcnews.cfa.model.mapping

import android.net.Uri
import com.evtetec.abcnews.cfa.model.AiringLiveNow
import com.evtetec.abcnews.cfa.model.AiringLiveNowComponent
import com.evtetec.abcnews.cfa.model.ArticleEmbed
import com.evtetec.abcnews.cfa.model.ArticleEmbedComponent
import com.evtetec.abcnews.cfa.model.ArticleEmbedResources
import com.evtetec.abcnews.cfa.model.ArticleEmbedResourcesComponent
import com.evtetec.abcnews.cfa.model.Badge
import com.evtetec.abcnews.cfa.model.BadgeComponent
import com.evtetec.abcnews.cfa.model.Blog
import com.evtetec.abcnews.cfa.model.BlogComponent
import com.evtetec.abcnews.cfa.model.BreakingNews
import com.evtetec.abcnews.cfa.model.BreakingNewsComponent
import com.evtetec.abcnews.cfa.model.DividerComponent
import com.evtetec.abcnews.cfa.model.InlineAmbientComponent
import com.evtetec.abcnews.cfa.model.InterestTagComponent
import com.evtetec.abcnews.cfa.model.InterestTagComponentData
import com.evtetec.abcnews.cfa.model.LeadImmersiveComponent
import com.evtetec.abcnews.cfa.model.PlaylistEntry
import com.evtetec.abcnews.cfa.model.PlaylistEntryComponent
import com.evtetec.abcnews.cfa.model.Podcast
import com.evtetec.abcnews.cfa.model.PodcastEpisodeComponent
import com.evtetec.abcnews.cfa.model.ProgramEntry
import com.evtetec.abcnews.cfa.model.ProgramEntryComponent
import com.evtetec.abcnews.cfa.model.ScheduledAiring
import com.evtetec.abcnews.cfa.model.ScheduledAiringComponent
import com.evtetec.abcnews.cfa.model.ShopEmbed
import com.evtetec.abcnews.cfa.model.ShopEmbedComponent
import com.evtetec.abcnews.cfa.model.VideoComponent
import com.evtetec.abcnews.cfa.model.WeatherComponent
import com.evtetec.abcnews.cfa.model.WeatherData
import com.evtetec.api.unison.component.BalanceOfPowerComponent
import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.component.ElectionHeaderComponent
import com.evtetec.api.unison.component.Empty
import com.evtetec.api.unison.component.FollowRaceComponent
import com.evtetec.api.unison.component.KeyRacesComponent
import com.evtetec.api.unison.component.LiveActivityToggleComponent
import com.evtetec.api.unison.component.ParagraphComponent
import com.evtetec.api.unison.component.PlaceholderComponentFeedResponse
import com.evtetec.api.unison.component.PlaceholderFeedResponse
import com.evtetec.api.unison.component.RecentProjectionComponent
import com.evtetec.api.unison.component.Updates
import com.evtetec.api.unison.raw.componentfeed.DetailTag
import com.evtetec.api.unison.raw.componentfeed.PlaceholderCardFeedResponse
import com.evtetec.api.unison.raw.componentfeed.Card as UnisonCard
import com.evtetec.cuento.cfa.mapping.formatValue
import com.evtetec.cuento.cfa.mapping.componentSequence
import com.evtetec.cuento.cfa.mapping.mapThumbnail
import com.evtetec.cuento.cfa.mapping.toBodyBehaviour
import com.evtetec.cuento.cfa.mapping.toGroupCards
import com.evtetec.cuento.cfa.mapping.toImageAspectRatio
import com.evtetec.cuento.cfa.mapping.toLinkItems
import com.evtetec.cuento.cfa.mapping.toTagType
import com.evtetec.cuento.cfa.mapping.toTextStyles
import com.evtetec.cuento.cfa.mapping.toLinkSemantic
import com.evtetec.cuento.cfa.mapping.toUpdateData
import com.evtetec.helper.app.DateHelper
import com.evtetec.helper.app.DatePattern
import com.evtetec.model.abcnews.AbcBadgeComponentDetail
import com.evtetec.model.abcnews.AbcBlogComponentDetail
import com.evtetec.model.abcnews.AbcInterestTagComponentDetail
import com.evtetec.model.abcnews.AbcLeadImmersivePhotoComponentDetail
import com.evtetec.model.abcnews.AbcLeadImmersiveVideoComponentDetail
import com.evtetec.model.abcnews.AbcPlaylistEntryComponentDetail
import com.evtetec.model.abcnews.AbcVideoComponentDetail
import com.evtetec.model.abcnews.BreakingNewsComponentDetail
import com.evtetec.model.abcnews.DividerComponentDetail
import com.evtetec.model.abcnews.EmptyNodeComponentDetail
import com.evtetec.model.abcnews.InlineAmbientComponentDetail
import com.evtetec.model.abcnews.ProgramEntryComponentDetail
import com.evtetec.model.abcnews.ShopEmbedComponentDetail
import com.evtetec.model.abcnews.AbcShopEmbedComponentDetail
import com.evtetec.model.abcnews.AbcWeatherModuleComponentDetail
import com.evtetec.model.abcnews.TimePeriod
import com.evtetec.model.abcnews.Weather
import com.evtetec.model.abcnews.article.AbcArticleEmbedComponentDetail
import com.evtetec.model.abcnews.article.AbcArticleEmbedResource
import com.evtetec.model.abcnews.article.AbcArticleListComponentDetail
import com.evtetec.model.abcnews.podcast.Podcast2
import com.evtetec.model.abcnews.podcast.PodcastEpisodeComponentDetail
import com.evtetec.model.abcnews.scheduleAiring.AbcAiringLiveNowComponentDetail
import com.evtetec.model.abcnews.scheduleAiring.AbcScheduledAiringComponentDetail
import com.evtetec.model.article.Article
import com.evtetec.model.core.ContentTag
import com.evtetec.model.core.DurationInfo
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.InlineAction
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.Photo
import com.evtetec.model.core.Tap2
import com.evtetec.model.core.toInstance
import com.evtetec.model.media.MediaOverlayContent
import com.evtetec.model.media.OverlayPosition
import com.evtetec.model.media.TextAlignment
import com.evtetec.model.media.Video
import com.evtetec.api.unison.raw.componentfeed.Card
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.solrotix.model.componentfeed.ComponentType
import com.solrotix.model.componentfeed.DateFormatStyle

/**
 * Keeps the placeholder's id, header, footer, content configuration and tags, and replaces its
 * body with mapped components. Each input component is expanded by componentSequence into zero or
 * more card data. The results are flattened in input order. The index given to componentSequence
 * is the component's position in the input list, and the fallback lambda forwards whatever index
 * and extra tags componentSequence supplies to toCard.
 */
fun Card2.CardVariant.GroupPlaceholder.mapCardComponents(
    components: List<Component<*>>,
    updates: Updates?
): Card2.AdCard.Node2 {
    return Card2.AdCard.Node2(
        id = id,
        components = components.flatMapIndexed { index, component ->
            component.componentSequence(
                null,
                { fallbackComponent, fallbackIndex, additionalTags ->
                    fallbackComponent.toCard(fallbackIndex, additionalTags)
                },
                "https://site.example",
                index
            ).toList()
        },
        header = header,
        footer = footer,
        prismContentConfiguration = prismContentConfiguration,
        tags = tags,
        updates = updates.toUpdateData()
    )
}

/**
 * Only the placeholder's detail is carried into the result. Unlike toCardFeedPage, the wrapper's
 * model and format are not copied into the new StandardComponentData. With the defaults, the node
 * has no components and a null Updates is handed to toUpdateData.
 */
fun ComponentData.CardComponentData<out Card2.CardVariant.GroupPlaceholder>.toCardWithComponents(
    components: List<Component<*>> = emptyList(),
    updates: Updates? = null
): ComponentData.StandardComponentData<out Card2.AdCard.Node2> {
    return ComponentData.StandardComponentData(
        detail = detail.mapCardComponents(
            components = components,
            updates = updates
        )
    )
}

/**
 * The tap action is parsed to a Uri only when a tap action string exists. Only the first inline
 * action is used, and only if it has an action string. The weather content is referenced by the
 * data's url rather than by its id.
 */
private fun WeatherData.toWeatherCard(updates: Updates?): ComponentData<out Card2> {
    val modelId = id
    // Only "daily" selects DAILY; "hourly", any other string and null all fall to HOURLY, so an
    // unrecognised value behaves like hourly.
    val weatherType = when (timePeriod) {
        "daily" -> TimePeriod.DAILY
        "hourly" -> TimePeriod.HOURLY
        else -> TimePeriod.HOURLY
    }

    return ComponentData.StandardComponentData(
        AbcWeatherModuleComponentDetail(
            timePeriod = weatherType,
            tapAction = actions?.tap?.action?.let { Uri.parse(it) },
            inline = actions?.inline?.firstOrNull()?.let { inline ->
                inline.action?.let { InlineAction(it, inline.title, inline.icon) }
            },
            content = ModelReference.TypedReference(Weather::class.java, url),
            id = modelId,
            updates = updates.toUpdateData()
        )
    )
}

/**
 * Returns true only when the first DATE-typed tag has a title and DateHelper reports that UTC
 * timestamp as within four hours. A list with no DATE tag returns false, as does a first DATE tag
 * whose title is null. Later DATE tags are not consulted. blogCard uses the result for
 * isNewerThan4Hours.
 */
private fun List<DetailTag>.isUtcDate(): Boolean {
    val date = firstOrNull { toTagType(it.type) == ComponentType.DATE }?.title ?: return false
    return DateHelper.isWithinFourHours(DatePattern.UTC, date)
}

/**
 * The id is the component's hash code followed directly by the index as text, so a hash of 12345
 * at index 3 gives "123453".
 */
private fun DividerComponent.dividerCard(index: Int): ComponentData<out Card2> {
    return ComponentData.StandardComponentData(
        DividerComponentDetail(
            id = "${hashCode()}$index"
        )
    )
}

/**
 * Returns "" when the tag has no title. When the tag carries its own dateFormat, the date is shown
 * in the local time zone: as hour, minutes and am/pm if DateHelper says it is today, otherwise in
 * the pattern named by dateFormat. Without dateFormat, the relative style tries a relative
 * timestamp first. Every other style uses the default pattern with no local time-zone conversion.
 */
private fun DetailTag.formatTagDate(): String {
    val date = title ?: return ""
    val pattern = dateFormat
    if (pattern != null) {
        // The third argument switches formatDate to the local time zone. If the pattern chosen
        // here is null, formatDate substitutes DATE_PATTERN_FORMAT.
        return formatDate(
            date,
            if (DateHelper.isToday(date)) {
                DatePattern.SHORT_HOUR_MINUTES_AM_PM
            } else {
                DateHelper.patternFromString(pattern)
            },
            true
        )
    }
    // The relative branch falls back to the full default pattern in local time when
    // formatRelativeTimestamp returns null. The final branch keeps formatDate's default of not
    // converting to local time.
    return if (format == DateFormatStyle.RELATIVE.format) {
        DateHelper.formatRelativeTimestamp(date) ?: formatDate(date, useLocalTimeZone = true)
    } else {
        formatDate(date)
    }
}

/**
 * Returns null for any component type not listed, and also whenever the chosen builder itself
 * returns null; the interest tag, lead immersive and playlist entry builders can. The component's
 * refresh value is passed as the builders' updates. additionalTags are appended to the component's
 * own tags only for the election header, balance of power, key races, recent projection and follow
 * race components. Paragraphs get only their own tags, and the remaining types ignore
 * additionalTags. The index feeds generated ids and, for program entries, whether a divider is
 * shown.
 */
fun Component<*>.toCard(index: Int, additionalTags: List<String>): ComponentData<out Card2>? {
    return when (this) {
        is InterestTagComponent -> data.interestTagCard(refresh)
        is PodcastEpisodeComponent -> data.podcastCard(refresh)
        is BlogComponent -> data.blogCard(refresh, tags)
        is ScheduledAiringComponent -> data.scheduledAiringCard(refresh)
        is AiringLiveNowComponent -> data.airingLiveNowCard(refresh)
        is BreakingNewsComponent -> data.breakingNewsCard(refresh)
        is BadgeComponent -> data.badgeCard(index, refresh)
        is VideoComponent -> videoCard(index, refresh)
        is DividerComponent -> dividerCard(index)
        is LeadImmersiveComponent -> leadImmersiveCard(index)
        is InlineAmbientComponent -> inlineAmbientCard(index, refresh)
        is PlaylistEntryComponent -> data.playlistEntryCard(index, refresh)
        is ProgramEntryComponent -> data.programEntryCard(index, refresh)
        is ArticleEmbedResourcesComponent -> data.articleResourcesCard(refresh)
        is ArticleEmbedComponent -> data.articleEmbedCard(refresh)
        is ShopEmbedComponent -> data.shopEmbedCard(index, refresh)
        is WeatherComponent -> data.toWeatherCard(refresh)
        is ElectionHeaderComponent -> data.mapElectionHeader(
            refresh,
            tags + additionalTags,
        )
        is BalanceOfPowerComponent -> data.toBalanceOfPowerData(
            refresh,
            tags + additionalTags,
        )
        is KeyRacesComponent -> data.mapKeyRaces(
            refresh,
            tags + additionalTags
        )
        is RecentProjectionComponent -> data.mapRecentProjections(
            index,
            refresh,
            tags + additionalTags
        )
        is FollowRaceComponent -> data.mapFollowRace(
            index,
            refresh,
            tags + additionalTags
        )
        is LiveActivityToggleComponent -> data.mapLiveActivityToggle(
            index
        )
        is ParagraphComponent -> data.mapParagraph(
            index,
            tags
        )
        else -> null
    }
}

/**
 * The new CardComponentData keeps the original model as content and keeps the original format.
 * Only the detail is replaced, by a Group2 built from the supplied cards, and a null list is
 * passed through unchanged to toGroupCards.
 */
fun ComponentData.CardComponentData<out Card2.CardVariant.GroupPlaceholder>.toCardFeedPage(
    cards: List<UnisonCard>?
): ComponentData.CardComponentData<out Card2.CardVariant.Group2> {
    return ComponentData.CardComponentData(
        detail = detail.toCardContent(cards),
        content = model,
        format = format
    )
}

/**
 * The input string is always parsed with the UTC pattern. A null outputFormat, which a caller can
 * pass explicitly, is replaced by DATE_PATTERN_FORMAT. By default the result is not converted to
 * the local time zone.
 */
private fun formatDate(
    date: String,
    outputFormat: DatePattern? = DATE_PATTERN_FORMAT,
    useLocalTimeZone: Boolean = false
): String {
    return DateHelper.formatDateString(
        DatePattern.UTC,
        outputFormat ?: DATE_PATTERN_FORMAT,
        date,
        useLocalTimeZone
    )
}

/**
 * The id is the embed's hash code alone, with no index appended. A missing content becomes
 * UnknownReference, a missing tap action becomes Uri.EMPTY, and a null style becomes "". The
 * aspect ratio is kept only if toImageAspectRatio yields an AspectRatio.Ratio. A null ratio or any
 * other AspectRatio kind falls back to Ratio.DEFAULT.
 */
private fun ArticleEmbed.articleEmbedCard(updates: Updates?): ComponentData<out Card2> {
    return ComponentData.StandardComponentData(
        AbcArticleEmbedComponentDetail(
            id = hashCode().toString(),
            content = content?.let {
                ModelReference.TypedReference(Article::class.java, it.id)
            } ?: ModelReference.UnknownReference,
            tapAction = actions?.tap?.action?.let { Uri.parse(it) } ?: Uri.EMPTY,
            aspectRatio = aspectRatio?.toImageAspectRatio() as? AspectRatio.Ratio
                ?: AspectRatio.Ratio.DEFAULT,
            style = style ?: "",
            overrideTitle = overrideTitle?.plaintext,
            tags = tags,
            updates = updates.toUpdateData()
        )
    )
}

/**
 * A null resource list maps to an empty list. Within each resource, a null title becomes "" and a
 * null action is parsed as an empty string, so every entry still gets a Uri.
 */
private fun ArticleEmbedResources.articleResourcesCard(updates: Updates?): ComponentData<out Card2> {
    return ComponentData.StandardComponentData(
        AbcArticleListComponentDetail(
            id = hashCode().toString(),
            title = title ?: "",
            resources = (resources ?: emptyList()).map {
                AbcArticleEmbedResource(
                    title = it.title ?: "",
                    action = Uri.parse(it.action ?: "")
                )
            },
            tags = tags,
            updates = updates.toUpdateData(),
        )
    )
}

/**
 * darkBackground is true only for the exact decoration "style:dark"; null attributes or any other
 * decoration give false.
 */
private fun AiringLiveNow.airingLiveNowCard(updates: Updates?): ComponentData<out Card2> {
    return ComponentData.StandardComponentData(
        AbcAiringLiveNowComponentDetail(
            id = id,
            title = title,
            logo = logo?.mapThumbnail(),
            darkBackground = attributes?.decoration == "style:dark",
            updates = updates.toUpdateData()
        )
    )
}

private fun ScheduledAiring.scheduledAiringCard(updates: Updates?): ComponentData<out Card2> {

    // The program time is formatted only when its tag type maps to DATE, and the formatted text is
    // lowercased. A program time of any other type leaves programTime as "".
    val detailTagTime = programTime.takeIf { toTagType(it.type) == ComponentType.DATE }
        ?.formatValue()?.lowercase()
    return ComponentData.StandardComponentData(
        AbcScheduledAiringComponentDetail(
            id = id,
            title = title,
            programTime = detailTagTime ?: "",
            darkBackground = attributes?.decoration == "style:dark",
            updates = updates.toUpdateData()
        )
    )
}

private fun Badge.badgeCard(index: Int, updates: Updates?): ComponentData<out Card2> {
    // Only the first tag beginning with "style:" decides the style. For example, tags ["topic:x",
    // "style:live", "style:pinned"] select LIVE. With no such tag the when receives null and picks
    // UNKNOWN, as it does for an unlisted style such as "style:other".
    val style = when (tags.firstOrNull { it.startsWith("style:") }) {
        "style:pinned" -> AbcBadgeComponentDetail.BadgeStyle.PINNED
        "style:live" -> AbcBadgeComponentDetail.BadgeStyle.LIVE
        "style:breakingNews" -> AbcBadgeComponentDetail.BadgeStyle.BREAKING_NEWS
        else -> AbcBadgeComponentDetail.BadgeStyle.UNKNOWN
    }
    return ComponentData.StandardComponentData(
        AbcBadgeComponentDetail(
            id = "${hashCode()}$index",
            primaryText = title,
            style = style,
            tags = tags,
            updates = updates.toUpdateData()
        )
    )
}

private fun BreakingNews.breakingNewsCard(updates: Updates?): ComponentData<out Card2> {
    // Only the three listed icon strings select a special badge; a null icon or any other string
    // shows BREAKING_NEWS.
    val badgeTag = when (attributes.icon?.icon) {
        "badge:developingNews" -> BreakingNewsComponentDetail.Badge2.DEVELOPING_NEWS
        "badge:weatherAlert" -> BreakingNewsComponentDetail.Badge2.WEATHER_ALERT
        "badge:weatherAlerts" -> BreakingNewsComponentDetail.Badge2.WEATHER_ALERTS
        else -> BreakingNewsComponentDetail.Badge2.BREAKING_NEWS
    }
    // The timestamp comes from the first DATE-typed detail tag, formatted by formatValue, and is
    // "" when there is none.
    val detailTag = detailTags.firstOrNull { toTagType(it.type) == ComponentType.DATE }
        ?.formatValue() ?: ""
    return ComponentData.StandardComponentData(
        BreakingNewsComponentDetail(
            id = id,
            badge = badgeTag,
            primaryText = primaryText,
            inline = actions?.inline?.firstOrNull()?.let { inline ->
                inline.action?.let { InlineAction(it, inline.title, inline.icon) }
            },
            timestamp = detailTag,
            interestTag = interestTag?.toInterestTag(),
            tapAction = actions?.tap?.action?.let { Uri.parse(it) },
            updates = updates.toUpdateData()
        )
    )
}

/**
 * The video itself is referenced by data.content.id, while the card id is data.id. The tap action
 * is kept as a Tap2 holding the raw action and title rather than being parsed to a Uri as the
 * other builders do. The display flags and the index come from the component itself rather than
 * its data.
 */
private fun VideoComponent.videoCard(index: Int, updates: Updates?): ComponentData<out Card2> {
    // playlistId is set only when the container type is "playlist". A null playlist becomes an
    // empty list.
    return ComponentData.StandardComponentData(
        AbcVideoComponentDetail(
            id = data.id,
            playlistId = data.container?.takeIf { it.type == "playlist" }?.id,
            content = ModelReference.TypedReference(Video::class.java, data.content.id),
            mediaAspectRatio = data.mediaAspectRatio.toImageAspectRatio(),
            inlineAutoplay = autoplay,
            inlinePlayable = inlinePlayable,
            tapToPlayInline = tapPlayInline,
            tapAction = data.actions?.tap?.let { Tap2(it.action, it.title) },
            overrideTitle = data.overrideTitle,
            isEdgeToEdge = edgeToEdge,
            sticky = sticky,
            index = index,
            playlist = (data.playlist ?: emptyList()).map {
                // Each playlist item becomes a Video reference by its id alone.
                ModelReference.TypedReference(Video::class.java, it.id)
            },
            updates = updates.toUpdateData()
        )
    )
}

/**
 * Video takes precedence: a "video" reference is enough even when an image URL is
 * present. With neither a "video" reference nor an image URL or "photo" reference, no card is
 * produced.
 */
private fun LeadImmersiveComponent.leadImmersiveCard(index: Int): ComponentData<out Card2>? {
    return when {
        data.content?.type == "video" -> {
            leadImmersiveVideoCard(index)
        }
        // The photo card is chosen whenever an image URL is present, whatever the content type.
        // For example, content of type "article" plus an image URL yields a photo card whose
        // content is a Photo reference carrying that content's id.
        data.image?.url != null || data.content?.type == "photo" -> leadImmersivePhotoCard(index)
        else -> null
    }
}

/**
 * A media ratio that is not an AspectRatio.Ratio falls back to 9x16. The id prefers the content id
 * and otherwise concatenates the data's hash code with the index. Missing overlay title and
 * subtitle become "", while position and alignment are handed to their fromPosition and
 * fromAlignment factories even when null.
 */
private fun LeadImmersiveComponent.leadImmersivePhotoCard(index: Int): ComponentData<out Card2> {
    return ComponentData.StandardComponentData(
        AbcLeadImmersivePhotoComponentDetail(
            mediaRatio = data.mediaRatio.toImageAspectRatio() as? AspectRatio.Ratio
                ?: AspectRatio.Ratio._9x16,
            content = data.content?.let {
                ModelReference.TypedReference(Photo::class.java, it.id)
            } ?: ModelReference.UnknownReference,
            id = data.content?.id ?: "${data.hashCode()}$index",
            isEdgeToEdge = edgeToEdge,
            mediaOverlayContent = MediaOverlayContent(
                title = data.mediaOverlay?.title ?: "",
                subtitle = data.mediaOverlay?.subtitle ?: "",
                overlayPosition = OverlayPosition.fromPosition(data.mediaOverlay?.position),
                overlayTextAlignment = TextAlignment.fromAlignment(data.mediaOverlay?.textAlignment)
            ),
            imageUrl = data.image?.url
        )
    )
}

private fun LeadImmersiveComponent.leadImmersiveVideoCard(index: Int): ComponentData<out Card2> {
    // Only the first inline action is used. actionTitle is set only when that action has a URL, and
    // then falls back to DEFAULT_MEDIA_CTA when the action has no title.
    val inlineAction = data.actions?.inline?.getOrNull(0)
    return ComponentData.StandardComponentData(
        AbcLeadImmersiveVideoComponentDetail(
            mediaOverlayContent = MediaOverlayContent(
                title = data.mediaOverlay?.title ?: "",
                subtitle = data.mediaOverlay?.subtitle ?: "",
                overlayPosition = OverlayPosition.fromPosition(data.mediaOverlay?.position),
                overlayTextAlignment = TextAlignment.fromAlignment(data.mediaOverlay?.textAlignment),
                actionTitle = if (inlineAction?.action != null) {
                    inlineAction.title ?: DEFAULT_MEDIA_CTA
                } else {
                    null
                }
            ),
            mediaRatio = data.mediaRatio.toImageAspectRatio() as? AspectRatio.Ratio
                ?: AspectRatio.Ratio._9x16,
            content = data.content?.let {
                ModelReference.TypedReference(Video::class.java, it.id)
            } ?: ModelReference.UnknownReference,
            id = "${hashCode()}$index",
            isEdgeToEdge = edgeToEdge,
            imageUrl = data.image?.url,
            ctaButtonUri = inlineAction?.action?.let { Uri.parse(it) },
            loopVideo = looping,
            inlinePlayable = inlinePlayable,
            inlineAutoplay = autoplay,
            tapToPlayInline = tapPlayInline,
            noAds = headless,
        )
    )
}

/**
 * Unlike the lead immersive cards, a media ratio that is not an AspectRatio.Ratio falls back to
 * Ratio.DEFAULT rather than 9x16. Only the first inline action supplies the call-to-action button.
 */
private fun InlineAmbientComponent.inlineAmbientCard(index: Int, updates: Updates?): ComponentData<out Card2> {
    val action = data.actions?.inline?.getOrNull(0)
    return ComponentData.StandardComponentData(
        InlineAmbientComponentDetail(
            mediatRatio = data.mediaRatio.toImageAspectRatio() as? AspectRatio.Ratio
                ?: AspectRatio.Ratio.DEFAULT,
            content = data.content?.let {
                ModelReference.TypedReference(Video::class.java, it.id)
            } ?: ModelReference.UnknownReference,
            id = "${hashCode()}$index",
            isEdgeToEdge = isEdgeToEdge,
            ctaButtonUri = action?.action?.let { Uri.parse(it) },
            ctaButtonText = if (action?.action != null) action.title ?: "Watch Video" else "Watch Video",
            inlineAutoplay = isAutoplay,
            loopVideo = isLooping,
            inlinePlayable = isInlinePlayable,
            tapToPlayInline = isTapPlayInline,
            noAds = isHeadless,
            updates = updates.toUpdateData()
        )
    )
}

/**
 * An entry without a title yields no card. The return inside the argument leaves the function
 * before StandardComponentData is built.
 */
private fun PlaylistEntry.playlistEntryCard(index: Int, updates: Updates?): ComponentData<out Card2>? {
    return ComponentData.StandardComponentData(
        title?.let {
            AbcPlaylistEntryComponentDetail(
                id = "${hashCode()}$index",
                title = it,
                thumbnail = thumbnail?.mapThumbnail(),
                durationBadge = duration?.let { DurationInfo(it) },
                timestamp = published?.let { DateHelper.formatRelativeDate(it) } ?: "",
                tapAction = actions?.tap?.action?.let { Uri.parse(it) } ?: Uri.EMPTY,
                content = content?.let {
                    // Only content typed "video" is referenced as a Video; every other content
                    // type, including null, is referenced as an Article.
                    ModelReference.TypedReference(if (it.type == "video") Video::class.java else Article::class.java, it.id)
                } ?: ModelReference.UnknownReference,
                mediaRatio = mediaRatio?.toImageAspectRatio() as? AspectRatio.Ratio,
                tags = tags,
                updates = updates.toUpdateData()
            )
        } ?: return null
    )
}

private fun ProgramEntry.programEntryCard(index: Int, updates: Updates?): ComponentData<out Card2> {
    // Of the detail tags, only the first DATE-typed one supplies the lowercased timestamp and only
    // the first LABEL-typed one supplies the label. With a null tag list, both are null.
    val detailTagDate = detailTags?.firstOrNull { toTagType(it.type) == ComponentType.DATE }
        ?.formatValue()?.lowercase()
    val detailTagLabel = detailTags?.firstOrNull { toTagType(it.type) == ComponentType.LABEL }?.title
    return ComponentData.StandardComponentData(
        ProgramEntryComponentDetail(
            id = id ?: "${hashCode()}$index",
            title = title ?: "",
            badge = badge?.title,
            timestamp = detailTagDate,
            label = detailTagLabel,
            showDivider = index != 0,
            updates = updates.toUpdateData()
        )
    )
}

/**
 * The podcast is embedded as an instance reference built here, not as a reference to be loaded
 * later. The episode id is used both for the card and for the embedded Podcast2. A missing
 * description gives empty text, links and styles, and behaviours that toBodyBehaviour maps to null
 * are dropped.
 */
private fun Podcast.podcastCard(updates: Updates?): ComponentData<out Card2> {
    return ComponentData.StandardComponentData(
        PodcastEpisodeComponentDetail(
            id = id,
            content = ModelReference.InstanceReference(
                Podcast2(
                    id = id,
                    title = title ?: "",
                    text = description?.plaintext ?: "",
                    behaviors = description?.behaviors?.mapNotNull { it.toBodyBehaviour() } ?: emptyList(),
                    links = description?.links?.toLinkItems() ?: emptyList(),
                    styles = description?.styling?.toTextStyles() ?: emptyList(),
                    tapAction = actions?.tap?.action?.let { Uri.parse(it) }
                )
            ),
            updates = updates.toUpdateData()
        )
    )
}

private fun Blog.blogCard(updates: Updates?, tags: List<String>): ComponentData<out Card2> {
    // Entries are collected in topCollection order, one per top-collection item.
    val entries = mutableListOf<AbcBlogComponentDetail.Entry>()
    topCollection.forEach { entry ->
        val date = entry.detailTags.firstOrNull { toTagType(it.type) == ComponentType.DATE }
            ?.formatTagDate() ?: ""
        entries.add(
            AbcBlogComponentDetail.Entry(
                primaryText = entry.primaryText,
                timestamp = date,
                isNewerThan4Hours = entry.detailTags.isUtcDate(),
                isLive = entry.live,
                tapAction = entry.actions?.tap?.action?.let { Uri.parse(it) }
            )
        )
    }

    return ComponentData.StandardComponentData(
        AbcBlogComponentDetail(
            id = id,
            primaryText = primaryText,
            entries = entries,
            footer = footer,
            hasLiveBadge = attributes.icon?.icon == "badge:live",
            tapAction = actions?.tap?.action?.let { Uri.parse(it) },
            inlineAction = actions?.inline?.firstOrNull()?.let { inline ->
                inline.action?.let { InlineAction(it, inline.title, inline.icon) }
            },
            content = ModelReference.UnknownReference,
            tags = tags,
            thumbnail = thumbnail?.mapThumbnail(),
            mediaAspectRatio = (attributes.mediaAspectRatio ?: "").toImageAspectRatio(),
            updates = updates.toUpdateData()
        )
    )
}

/**
 * Produces no card when toInterestTag returns null; otherwise the tag supplies both the card id
 * and the instance used as content.
 */
private fun InterestTagComponentData.interestTagCard(updates: Updates?): ComponentData<out Card2>? {
    return toInterestTag()?.let { tag ->
        ComponentData.StandardComponentData(
            AbcInterestTagComponentDetail(
                id = tag.id,
                content = tag.toInstance(),
                updates = updates.toUpdateData()
            )
        )
    }
}

/**
 * The card and its embedded product share the same id, the hash code followed by the index. The
 * card's tags are always empty. A null normal price list becomes empty. Dates are mapped only when
 * present, and a missing media aspect ratio is passed to toImageAspectRatio as "".
 */
private fun ShopEmbed.shopEmbedCard(index: Int, updates: Updates?): ComponentData<out Card2> {
    return ComponentData.StandardComponentData(
        ShopEmbedComponentDetail(
            id = "${hashCode()}$index",
            content = ModelReference.InstanceReference(
                AbcShopEmbedComponentDetail.Product(
                    id = "${hashCode()}$index",
                    normalPrice = normalPrice ?: emptyList(),
                    discountPrice = discountPrice,
                    thumbnails = thumbnails.map { it.mapThumbnail() },
                    category = category,
                    title = title,
                    type = type,
                    dates = dates?.let {
                        AbcShopEmbedComponentDetail.Dates(
                            startDate = it.startDate,
                            endDate = it.endDate,
                            semantics = it.semantics?.toLinkSemantic(),
                            format = it.format
                        )
                    },
                    vendor = vendor,
                    additionalPriceDetails = additionalPriceDetails,
                    additionalPromoDetails = additionalPromoDetails,
                    discountBadge = discountBadge?.title,
                    description = description?.plaintext ?: "",
                    ctaTitle = ctaTitle,
                    offers = offers.map {
                        AbcShopEmbedComponentDetail.Offer(
                            title = it.title,
                            subheading = it.subheading,
                            price = it.price,
                            url = it.url,
                            storeIconUrl = it.storeIconUrl
                        )
                    },
                    mediaAspectRatio = (mediaAspectRatio ?: "").toImageAspectRatio(),
                    displayCountdown = displayCountdown
                )
            ),
            tags = emptyList(),
            updates = updates.toUpdateData()
        )
    )
}

/**
 * The group keeps the placeholder's id, header, footer and content configuration, and its cards
 * come from toGroupCards on the possibly null list. The placeholder's tags are not passed to
 * Group2.
 */
fun Card2.CardVariant.GroupPlaceholder.toCardContent(cards: List<UnisonCard>?): Card2.CardVariant.Group2 {
    return Card2.CardVariant.Group2(
        id = id,
        cards = cards.toGroupCards(),
        header = header,
        footer = footer,
        prismContentConfiguration = prismContentConfiguration
    )
}

/**
 * A card feed response becomes a group page of cards, and a component feed response becomes a node
 * of components or an empty node. Component responses are mapped with no updates, since
 * toCardWithComponents is called without them. Any other response type throws an
 * IllegalStateException.
 */
fun ComponentData.CardComponentData<out Card2.CardVariant.GroupPlaceholder>.toPlaceholderCard(
    placeholderFeedResponse: PlaceholderFeedResponse
): ComponentData<out Card2> {
    return when (placeholderFeedResponse) {
        is PlaceholderCardFeedResponse -> {
            toCardFeedPage(placeholderFeedResponse.cards)
        }
        is PlaceholderComponentFeedResponse -> {
            // Only the first component's data is inspected. For example, components [Empty, Video]
            // produce the empty node and the video is dropped. An empty component list makes
            // firstOrNull return null, which takes the else branch and yields a node with no
            // components.
            when (val component = placeholderFeedResponse.components.firstOrNull()?.data) {
                is Empty -> {
                    // The empty node keeps the placeholder's id and header but takes its title
                    // from the Empty component.
                    val cardDetail = detail
                    ComponentData.StandardComponentData(
                        EmptyNodeComponentDetail(
                            id = cardDetail.id,
                            title = component.title,
                            header = cardDetail.header
                        )
                    )
                }
                else -> {
                    toCardWithComponents(placeholderFeedResponse.components)
                }
            }
        }
        else -> error("Unsupported feed type.")
    }
}

/**
 * Used as the lead immersive video's action title when its first inline action has a URL but no
 * title.
 */
private const val DEFAULT_MEDIA_CTA = "Watch Video"
/**
 * Default output pattern for formatDate, used whenever no pattern or a null pattern is given.
 */
private val DATE_PATTERN_FORMAT = DatePattern.FULL_MONTH_DAY_YEAR_HOUR_MINUTES
