/*
 * Turns a component-feed API response into a ComponentFeed of Card2 models. toCardGroup walks the
 * response's components in order, and componentSequence picks a builder for each component by its
 * concrete type. Most builders yield zero or one ComponentData; a card list yields one per
 * mappable card. Container components (list nodes, flows, nodes, stacks, carousels, variants) pass
 * their children back through componentSequence, so the mapping recurses down the component tree.
 * Types with no branch of their own go to an optional caller-supplied mapper, and are dropped when
 * it is absent or returns null. Shared helpers convert raw links, styling spans, content
 * references, page info and update subscriptions, and when the data carries no id the card id is
 * the data's hashCode followed by the component's index.
 */
package com.evtetec.cuento.cfa.mapping

import android.net.Uri
import com.evtetec.api.unison.component.AdSlotComponent
import com.evtetec.api.unison.component.BadgeComponent
import com.evtetec.api.unison.component.Body
import com.evtetec.api.unison.component.BodyBehaviour
import com.evtetec.api.unison.component.BodyComponent
import com.evtetec.api.unison.component.Byline
import com.evtetec.api.unison.component.BylineComponent
import com.evtetec.api.unison.component.CaptionComponent
import com.evtetec.api.unison.component.CaptionContainer
import com.evtetec.api.unison.component.CardComponent
import com.evtetec.api.unison.component.CardListComponent
import com.evtetec.api.unison.component.CarouselComponent
import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.component.ComponentFeedResponse
import com.evtetec.api.unison.component.DateComponent
import com.evtetec.api.unison.component.DateComponentData
import com.evtetec.api.unison.component.Dek
import com.evtetec.api.unison.component.DekComponent
import com.evtetec.api.unison.component.Empty
import com.evtetec.api.unison.component.EmptyComponent
import com.evtetec.api.unison.component.ExpandableBodyBehaviour
import com.evtetec.api.unison.component.Flow
import com.evtetec.api.unison.component.FlowComponent
import com.evtetec.api.unison.component.Heading
import com.evtetec.api.unison.component.HeadingComponent
import com.evtetec.api.unison.component.ImageComponent
import com.evtetec.api.unison.component.ImageData
import com.evtetec.api.unison.component.InlineWebViewComponent
import com.evtetec.api.unison.component.InlineWebViewData
import com.evtetec.api.unison.component.ListNode
import com.evtetec.api.unison.component.ListNodeComponent
import com.evtetec.api.unison.component.Node
import com.evtetec.api.unison.component.NodeBanner
import com.evtetec.api.unison.component.NodeComponent
import com.evtetec.api.unison.component.Note
import com.evtetec.api.unison.component.NoteComponent
import com.evtetec.api.unison.component.PhotoComponent
import com.evtetec.api.unison.component.PhotoData
import com.evtetec.api.unison.component.PullQuote
import com.evtetec.api.unison.component.PullQuoteComponent
import com.evtetec.api.unison.component.Segment
import com.evtetec.api.unison.component.SegmentedControlComponent
import com.evtetec.api.unison.component.StackCardComponent
import com.evtetec.api.unison.component.StackComponent
import com.evtetec.api.unison.component.Title
import com.evtetec.api.unison.component.TitleComponent
import com.evtetec.api.unison.component.Updates
import com.evtetec.api.unison.component.VariantComponent
import com.evtetec.api.unison.entity.layout.EntityLayout
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.FormattedTextSpanStyle
import com.evtetec.api.unison.raw.Link
import com.evtetec.api.unison.raw.TextStyle2 as TextSpanStyle
import com.evtetec.api.unison.raw.componentfeed.AvailabilityBadge
import com.evtetec.api.unison.raw.componentfeed.Card
import com.evtetec.api.unison.raw.componentfeed.ItemWidth
import com.evtetec.api.unison.raw.componentfeed.PageInfo
import com.evtetec.extension.collections.singleOrEmptySequence
import com.evtetec.helper.app.DateHelper
import com.evtetec.helper.app.DatePattern
import com.evtetec.model.article.Article2
import com.evtetec.model.core.Actions2
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.AvailabilityBadge2
import com.evtetec.model.core.BadgeType
import com.evtetec.model.core.ContentTag
import com.evtetec.model.core.DateSemantic
import com.evtetec.model.core.DateType
import com.evtetec.model.core.DetailTag2
import com.evtetec.model.core.Dimensions
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.FilterQueryParameter
import com.evtetec.model.core.GroupCardSection2
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Link2
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.PageInfo2
import com.evtetec.model.core.Photo2
import com.evtetec.model.core.SearchResultsContent
import com.evtetec.model.core.SearchSuggestionContent
import com.evtetec.model.core.Tap2
import com.evtetec.model.core.TextStyle2
import com.evtetec.model.entity.blog.Blog2
import com.evtetec.model.entity.blog.BlogEntry2
import com.evtetec.model.entity.readinglist.ReadingListEntity
import com.evtetec.model.entity.series.SeriesEntity
import com.evtetec.model.media.Video2
import com.evtetec.model.prism.GroupStyle
import com.evtetec.model.prism.ItemWidth2
import com.evtetec.model.prism.PrismContentConfiguration
import com.evtetec.practical.Alignment2
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardType
import com.evtetec.prism.card.createCardType
import com.evtetec.prism.card.CollapsableBodyBehavior
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentFeed
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.StylingInfo
import com.evtetec.widget.styleabletext.TextCase
import com.evtetec.widget.styleabletext.TypefaceStyle
import java.util.UUID

/**
 * Builds the whole feed: the title comes from the section, and the default item width comes from
 * the section's default attributes. Each top-level component is mapped with its position in
 * components, and the per-component sequences are flattened, so one component may add no item, one
 * item or several. Without contentSiftingInfo the feed gets an empty filter list and a null sort
 * option.
 */
fun ComponentFeedResponse.toCardGroup(
    section: EntityLayout.Section? = null,
    additionalComponentMapper: ((Component<*>, Int, List<String>) -> ComponentData<out Card2>?)?,
    webViewHtmlDefaultBaseUrl: String
): ComponentFeed {
    val title = section?.title
    // Null when there is no section or the section sets no width. Otherwise toItemWidth applies,
    // which falls back to 12 columns when mapItemWidth gives null.
    val defaultItemWidth = section?.defaultAttributes?.itemWidth?.toItemWidth()
    // The index is the component's position in the response, not in the output. If component 0
    // maps to nothing, component 1 still gets index 1, so hash-based ids do not shift with earlier
    // drops.
    val cardData = components.asSequence()
        .mapIndexed { componentIndex, component ->
            component.componentSequence(defaultItemWidth, additionalComponentMapper, webViewHtmlDefaultBaseUrl, componentIndex)
        }
        .flatten()
        .toList()

    val pageInfo = this.pageInfo?.toPageInfoData()
    // Each selected filter's query and value become one FilterQueryParameter, in the same order.
    val selectedFilters = contentSiftingInfo?.selectedFilters?.map { FilterQueryParameter(it.query, it.value) } ?: emptyList()
    val selectedSortOption = contentSiftingInfo?.selectedSort
    return ComponentFeed(data = cardData, pageInfo = pageInfo, title = title, selectedFilters = selectedFilters, selectedSortOption = selectedSortOption)
}

/**
 * Dispatches on the runtime type of the component; the first matching branch wins. additionalTags
 * reaches only the CardComponent branch and the fallback mapper, and context reaches only the
 * CardComponent branch. Nested calls from variants, list nodes and flows leave both at their empty
 * defaults; only nodeCard fills them.
 */
fun Component<*>.componentSequence(
    itemWidth: ItemWidth2?,
    additionalComponentMapper: ((Component<*>, Int, List<String>) -> ComponentData<out Card2>?)?,
    webViewHtmlDefaultBaseUrl: String,
    index: Int,
    additionalTags: List<String> = emptyList(),
    context: Map<String, String> = emptyMap()
): Sequence<ComponentData<out Card2>> =
    when (val component = this@componentSequence) {
        is CarouselComponent -> {
            // Carousels use neither the item width nor the index.
            component.data.toCarousel(additionalComponentMapper, webViewHtmlDefaultBaseUrl, component.refresh, component.tags)
                .singleOrEmptySequence()
        }
        is StackComponent -> {
            // Stack and stack-card components share the same toStackCard conversion, with the
            // index and inherited item width.
            component.data.toStackCard(index, itemWidth, additionalComponentMapper, webViewHtmlDefaultBaseUrl, component.refresh)
                .singleOrEmptySequence()
        }
        is StackCardComponent -> {
            component.data.toStackCard(index, itemWidth, additionalComponentMapper, webViewHtmlDefaultBaseUrl, component.refresh)
                .singleOrEmptySequence()
        }
        is SegmentedControlComponent -> {
            component.segmentedControlCard(component.refresh).singleOrEmptySequence()
        }
        is HeadingComponent -> {
            headingCard(component.data, index, component.refresh, component.tags).singleOrEmptySequence()
        }
        is AdSlotComponent -> {
            // Yields an empty sequence when adSlotCard finds no usable ad provider tag.
            adSlotCard(component, component.refresh).singleOrEmptySequence()
        }
        is VariantComponent -> {
            // The lambda sends a chosen variant component back through this dispatcher with the
            // same index and item width. This call's additionalTags and context are not passed on.
            component.data.toConditionalVariants(component.refresh) {
                it.componentSequence(itemWidth, additionalComponentMapper, webViewHtmlDefaultBaseUrl, index)
            }
        }
        is BylineComponent -> {
            bylineCard(component.data, component.refresh).singleOrEmptySequence()
        }
        is DateComponent -> {
            dateCard(component.data, index, component.refresh, component.tags).singleOrEmptySequence()
        }
        is PullQuoteComponent -> {
            pullQuoteCard(component.data, index, component.refresh).singleOrEmptySequence()
        }
        is NoteComponent -> {
            noteCard(component.data, index, component.refresh).singleOrEmptySequence()
        }
        is DekComponent -> {
            dekCard(component.data, index, component.refresh).singleOrEmptySequence()
        }
        is PhotoComponent -> {
            photoCard(component.data, index, component.refresh, component.tags).singleOrEmptySequence()
        }
        is ImageComponent -> {
            imageCard(component.data, index, component.refresh, component.tags).singleOrEmptySequence()
        }
        is InlineWebViewComponent -> {
            inlineWebViewCard(component.data, index, webViewHtmlDefaultBaseUrl, component.refresh, component.tags).singleOrEmptySequence()
        }
        is ListNodeComponent -> {
            // List nodes, flows and nodes receive the width, mapper and base URL so their children
            // can be mapped through this same function.
            listNodeCard(component.data, index, itemWidth, additionalComponentMapper, webViewHtmlDefaultBaseUrl, component.refresh, component.tags).singleOrEmptySequence()
        }
        is FlowComponent -> {
            flowCard(component.data, index, itemWidth, additionalComponentMapper, webViewHtmlDefaultBaseUrl, component.refresh, component.tags).singleOrEmptySequence()
        }
        is NodeComponent -> {
            nodeCard(component.data, index, itemWidth, additionalComponentMapper, webViewHtmlDefaultBaseUrl, component.refresh, component.tags).singleOrEmptySequence()
        }
        is EmptyComponent -> {
            emptyCard(component.data, index).singleOrEmptySequence()
        }
        is CardListComponent -> {
            // The only branch that can yield several items. Each card is converted without tags,
            // context or updates, and cards that convert to null are skipped.
            component.data.cards.asSequence().map { it.toItem() }.filterNotNull()
        }
        is CardComponent -> {
            // The component's own tags come first, then tags from a parent node such as
            // "NestedInNode"; context carries the parent's group data from nodeCard.
            component.data.card.toItem(component.tags + additionalTags, context, component.refresh).singleOrEmptySequence()
        }
        is BodyComponent -> {
            component.data.bodyCard(index, component.refresh, component.tags).singleOrEmptySequence()
        }
        is TitleComponent -> {
            titleCard(component.data, index, component.refresh).singleOrEmptySequence()
        }
        is BadgeComponent -> {
            component.data.toBadgeComponent(index, component.refresh).singleOrEmptySequence()
        }
        is CaptionComponent -> {
            captionCard(component.data, index, component.refresh).singleOrEmptySequence()
        }
        else -> {
            // Any other component type is handed to the caller's mapper with its index and
            // additionalTags. With no mapper, or a null result, the component produces nothing.
            additionalComponentMapper?.invoke(this, index, additionalTags)?.singleOrEmptySequence() ?: emptySequence()
        }
    }

/**
 * The id is the quote's own id or its hashCode joined with the index: hash 1234 at index 5 gives
 * "12345". A missing attribution, title or headshot becomes an empty string.
 */
private fun pullQuoteCard(pullQuote: PullQuote, componentIndex: Int, updates: Updates?): ComponentData<Card2.AdCard.PullQuote2> {
    val id = pullQuote.id ?: "${pullQuote.hashCode()}$componentIndex"
    val text = pullQuote.plaintext
    val attribution = pullQuote.attribution ?: ""
    val title = pullQuote.title ?: ""
    val attributionImageUrl = pullQuote.headshot?.url ?: ""
    val pullQuote2 = Card2.AdCard.PullQuote2(
        id = id,
        text = text,
        attribution = attribution,
        title = title,
        attributionImageUrl = attributionImageUrl,
        updates = updates.toUpdateData()
    )
    return ComponentData.StandardComponentData(pullQuote2)
}

/**
 * Declared on a nullable receiver, so null and any other Updates subtype both give null.
 * FastcastUpdate keeps topic, hints and refresh URL; Fastcast keeps only the topic id.
 */
fun Updates?.toUpdateData(): FastcastMessage? =
    when (this) {
        is Updates.FastcastUpdate -> FastcastMessage.FastcastUpdate(data.topicId, data.hints, data.refreshUrl)
        is Updates.Fastcast -> FastcastMessage.FastcastTopic(data.topicId)
        else -> null
    }

/**
 * Titles have no id field, so the id is always hashCode plus index.
 */
private fun titleCard(title: Title, componentIndex: Int, updates: Updates?): ComponentData<Card2.AdCard.Title2> {
    return Card2.AdCard.Title2(
        id = "${title.hashCode()}$componentIndex",
        text = title.title,
        updates = updates.toUpdateData()
    ).let { ComponentData.StandardComponentData(it) }
}

/**
 * A missing link or styling list becomes an empty list, and a missing title or text becomes an
 * empty string.
 */
private fun noteCard(note: Note, componentIndex: Int, updates: Updates?): ComponentData<Card2.AdCard.Note2> {
    val links = note.links?.toLinkItems() ?: emptyList()
    val styles = note.styling?.toTextStyles() ?: emptyList()

    return Card2.AdCard.Note2(
        id = "${note.hashCode()}$componentIndex",
        title = note.title ?: "",
        text = note.plaintext ?: "",
        links = links,
        styles = styles,
        updates = updates.toUpdateData()
    ).let { ComponentData.StandardComponentData(it) }
}

/**
 * The id is built by string concatenation of hashCode and index, giving the same shape as the
 * template-built ids elsewhere.
 */
private fun emptyCard(empty: Empty, componentIndex: Int) = ComponentData.StandardComponentData(
    Card2.AdCard.EmptyBlock(
        id = empty.hashCode().toString() + componentIndex,
        title = empty.title
    )
)

/**
 * Returns null when no tag yields a non-blank ad provider. The id is a fresh random UUID, so the
 * same slot gets a different id each time the feed is mapped.
 */
private fun adSlotCard(adSlot: AdSlotComponent, updates: Updates?): ComponentData<Card2.AdCard.AdSlotCard>? {
    val adProvider = adSlot.tags.extractAdProvider() ?: return null
    return Card2.AdCard.AdSlotCard(
        id = UUID.randomUUID().toString(),
        adSystem = adProvider,
        pathSuffix = adSlot.data.pathSuffix,
        parameters = adSlot.data.parameters,
        adStyle = adSlot.data.adStyle ?: "",
        tags = adSlot.tags,
        updates = updates.toUpdateData()
    ).let { ComponentData.StandardComponentData(it) }
}

// First non-blank value of an "adProvider:" tag; blank values are skipped.
private fun List<String>.extractAdProvider(): String? =
    firstNotNullOfOrNull { tag ->
        if (tag.startsWith("adProvider:")) {
            // startsWith guarantees indexOf returns 0 here, so this keeps the text after the
            // prefix: "adProvider:foo" gives "foo".
            tag.substring(tag.indexOf("adProvider:") + "adProvider:".length)
                .takeIf { it.isNotBlank() }
        } else {
            null
        }
    }

/**
 * The card takes its id straight from the data, and each segment becomes one Actions2 in the same
 * order.
 */
fun SegmentedControlComponent.segmentedControlCard(updates: Updates?): ComponentData<out Card2> {
    val id = data.id
    val actions = data.segments.map(Segment::toSegmentItem)
    return ComponentData.StandardComponentData(
        Card2.AdCard.SegmentedControl(
            id = id,
            actions = actions,
            updates = updates.toUpdateData()
        )
    )
}

/**
 * The action's action string and title form the tap; type, invocation and icon are copied across
 * unchanged.
 */
private fun Segment.toSegmentItem(): Actions2 {
    val data = this.action
    return Actions2(
        tap = Tap2(action = data.action, title = data.title),
        type = data.type,
        invocation = data.invocation,
        icon = data.icon
    )
}

/**
 * An unrecognized heading level falls back to Headline. An absent or unrecognized alignment leaves
 * the alignment null.
 */
private fun headingCard(heading: Heading, componentIndex: Int, updates: Updates?, tags: List<String>): ComponentData<Card2.AdCard.HeadingNode> {
    val id = heading.hashCode().toString() + componentIndex
    val text = heading.plaintext
    val level = heading.level.toHeadlineType() ?: TextStyle2.Headline
    val links = heading.links?.toLinkItems() ?: emptyList()
    val alignment = heading.alignment?.toAlignment()
    return Card2.AdCard.HeadingNode(
        id = id,
        text = text,
        level = level,
        links = links,
        tags = tags,
        updates = updates.toUpdateData(),
        alignment = alignment
    ).let { ComponentData.StandardComponentData(it) }
}

/**
 * Matching ignores case, so "Leading" and "LEADING" both give LEFT; any other value gives null.
 */
private fun String.toAlignment(): Alignment2? =
    when (lowercase()) {
        "leading" -> Alignment2.LEFT
        "trailing" -> Alignment2.RIGHT
        "center" -> Alignment2.CENTER
        else -> null
    }

/**
 * Defaults: an absent or unmappable content becomes UnknownReference, a missing value becomes
 * Publication, and missing semantics become Absolute. The format is null only when no format
 * string is sent; a string that patternFromString cannot parse falls back to
 * FULL_MONTH_DAY_YEAR_HOUR_MINUTES.
 */
private fun dateCard(date: DateComponentData, componentIndex: Int, updates: Updates?, tags: List<String>): ComponentData<Card2.AdCard.DateBlock> {
    val id = date.id ?: "${date.hashCode()}$componentIndex"
    val content = date.content?.toContentRef() ?: ModelReference.UnknownReference
    val type = date.value?.toDateType() ?: DateType.Publication
    val semantics = date.semantics?.toLinkSemantic() ?: DateSemantic.Absolute
    val format = date.format?.let {
        DateHelper.patternFromString(it) ?: DatePattern.FULL_MONTH_DAY_YEAR_HOUR_MINUTES
    }
    return Card2.AdCard.DateBlock(
        id = id,
        content = content,
        type = type,
        semantics = semantics,
        format = format,
        tags = tags,
        updates = updates.toUpdateData()
    ).let { ComponentData.StandardComponentData(it) }
}

/**
 * Contributions that toContributionType cannot map are dropped. Detail tags are copied field by
 * field, and an absent list becomes empty.
 */
private fun bylineCard(byline: Byline, updates: Updates?): ComponentData<Card2.AdCard.Byline2>? {
    val content = byline.content?.toContentRef() ?: ModelReference.UnknownReference
    val contribution = byline.contributions?.mapNotNull { it.toContributionType() } ?: emptyList()
    val override = byline.plaintext ?: ""
    val detailsTag: List<DetailTag2> = byline.detailTags?.map { detailTag ->
        DetailTag2(
            detailTag.format,
            detailTag.quantity,
            detailTag.title,
            detailTag.type,
            detailTag.dateFormat
        )
    } ?: emptyList()

    // Shown only with a known content and contributions, or with override text.
    if ((content is ModelReference.UnknownReference || contribution.isEmpty()) && override.isBlank()) {
        // For example, an unknown content with empty plaintext returns null here, while the same
        // byline with plaintext "By Staff" still produces a card.
        return null
    }

    return Card2.AdCard.Byline2(
        id = byline.id,
        content = content,
        contributions = contribution,
        override = override,
        detailsTag = detailsTag,
        updates = updates.toUpdateData()
    ).let {
        ComponentData.StandardComponentData(it)
    }
}

/**
 * The id is always hashCode plus index, and missing plaintext becomes an empty string.
 */
private fun dekCard(dek: Dek, componentIndex: Int, updates: Updates?): ComponentData<Card2.AdCard.DekBlock> {

    return Card2.AdCard.DekBlock(
        id = "${dek.hashCode()}$componentIndex",
        text = dek.plaintext ?: "",
        updates = updates.toUpdateData()
    ).let {
        ComponentData.StandardComponentData(it)
    }
}

/**
 * Gives a card only when the content maps to a typed reference and its type string equals the
 * photo card type. That check is what backs the cast to ModelReference<Photo2> below; anything
 * else returns null and the component is dropped.
 */
private fun photoCard(photo: PhotoData, componentIndex: Int, updates: Updates?, tags: List<String>): ComponentData<Card2.AdCard.Photo2>? {
    val contentRef = photo.content.toContentRef()
    if (contentRef is ModelReference.TypedReference<*> && photo.content.type == CardType.PHOTO.type) {
        val id = photo.id ?: "${photo.hashCode()}$componentIndex"
        // An absent or unrecognized media ratio falls back to Fit.
        val aspectRatio = photo.mediaRatio.toImageAspectRatio() ?: AspectRatio.Fit
        return Card2.AdCard.Photo2(
            id = id,
            content = contentRef as ModelReference<Photo2>,
            aspectRatio = aspectRatio,
            tags = tags,
            updates = updates.toUpdateData()
        ).let { ComponentData.StandardComponentData(it) }
    }
    return null
}

/**
 * Maps an image component to a Divider card. The tap action is parsed into a Uri only when
 * present, and the caption is the description's plaintext, or null.
 */
private fun imageCard(image: ImageData, componentIndex: Int, updates: Updates?, tags: List<String>): ComponentData<Card2.AdCard.Divider> {
    val id = image.hashCode().toString() + componentIndex
    val imageV2 = image.image.toImage()
    val tapAction = image.actions?.tap?.action?.let { Uri.parse(it) }
    val caption = image.description?.plaintext
    return Card2.AdCard.Divider(
        id = id,
        image = imageV2,
        tapAction = tapAction,
        caption = caption,
        tags = tags,
        updates = updates.toUpdateData()
    ).let {
        ComponentData.StandardComponentData(it)
    }
}

/**
 * Text, links and styles all come from the nested caption; missing link or styling lists become
 * empty.
 */
private fun captionCard(captionContainer: CaptionContainer, componentIndex: Int, updates: Updates?): ComponentData<Card2.AdCard.CaptionComponent2> {
    val id = "${captionContainer.hashCode()}$componentIndex"
    val text = captionContainer.caption.plainText
    val links = captionContainer.caption.links?.toLinkItems() ?: listOf()
    val styles = captionContainer.caption.styling?.toTextStyles() ?: listOf()

    return Card2.AdCard.CaptionComponent2(
        id = id,
        text = text,
        links = links,
        styles = styles,
        updates = updates.toUpdateData()
    ).let { ComponentData.StandardComponentData(it) }
}

/**
 * Returns null when the data has neither a full fixed size nor a ratio, or has neither HTML nor a
 * URL.
 */
private fun inlineWebViewCard(webView: InlineWebViewData, componentIndex: Int, webViewDefaultHtmlUrl: String, updates: Updates?, tags: List<String>): ComponentData<Card2.AdCard.WebView2>? {
    val webSource = webView.toWebViewSource(webViewDefaultHtmlUrl) ?: return null

    val id = webView.id ?: "${webView.hashCode()}$componentIndex"
    return Card2.AdCard.WebView2(
        id = id,
        content = webSource,
        tags = tags,
        updates = updates.toUpdateData()
    ).let { ComponentData.StandardComponentData(it) }
}

/**
 * Each child is mapped with its own index within the list, not the parent's, and all child output
 * is appended in order. The children do not receive the parent's tags.
 */
private fun listNodeCard(listNode: ListNode, componentIndex: Int, defaultItemWidth: ItemWidth2?, additionalComponentMapper: ((Component<*>, Int, List<String>) -> ComponentData<out Card2>?)?, webViewHtmlDefaultBaseUrl: String, updates: Updates?, tags: List<String>): ComponentData<Card2.AdCard.ListNode2> {
    val id = listNode.id ?: "${listNode.hashCode()}$componentIndex"
    // Null or unknown style strings map to NONE.
    val style = listNode.style.toListStyle()
    val componentData = mutableListOf<ComponentData<out Card2>>()
    listNode.components.forEachIndexed { index, component ->
        componentData.addAll(component.componentSequence(defaultItemWidth, additionalComponentMapper, webViewHtmlDefaultBaseUrl, index))
    }
    val title = listNode.title

    return Card2.AdCard.ListNode2(
        id = id,
        style = style,
        components = componentData,
        title = title,
        tags = tags,
        updates = updates.toUpdateData()
    ).let { ComponentData.StandardComponentData(it) }
}

/**
 * Collects children like listNodeCard, but without a style or title.
 */
private fun flowCard(flow: Flow, componentIndex: Int, defaultItemWidth: ItemWidth2?, additionalComponentMapper: ((Component<*>, Int, List<String>) -> ComponentData<out Card2>?)?, webViewHtmlDefaultBaseUrl: String, updates: Updates?, tags: List<String>): ComponentData<Card2.AdCard.Flow> {
    val id = flow.id ?: "${flow.hashCode()}$componentIndex"
    val componentData = mutableListOf<ComponentData<out Card2>>()
    flow.components.forEachIndexed { index, component ->
        componentData.addAll(component.componentSequence(defaultItemWidth, additionalComponentMapper, webViewHtmlDefaultBaseUrl, index))
    }

    return Card2.AdCard.Flow(
        id = id,
        components = componentData,
        tags = tags,
        updates = updates.toUpdateData()
    ).let { ComponentData.StandardComponentData(it) }
}

/**
 * The group style comes from the layout and orientation attributes. Every child gets the group
 * tags plus a context map with GroupType, GroupOrientation, its own Index and ParentChildCount. In
 * a three-child node, the second child gets Index "1" and ParentChildCount "3".
 */
private fun nodeCard(node: Node, componentIndex: Int, defaultItemWidth: ItemWidth2?, additionalComponentMapper: ((Component<*>, Int, List<String>) -> ComponentData<out Card2>?)?, webViewHtmlDefaultBaseUrl: String, updates: Updates?, tags: List<String>): ComponentData<Card2.AdCard.Node2> {
    val groupStyle = node.attributes?.layout.toPrismLayout(node.attributes?.orientation)
    val id = node.id ?: "${node.hashCode()}$componentIndex"
    val componentData = mutableListOf<ComponentData<out Card2>>()
    val parentChildCount = node.components.size.toString()
    node.components.forEachIndexed { index, component ->
        componentData.addAll(component.componentSequence(defaultItemWidth, additionalComponentMapper, webViewHtmlDefaultBaseUrl, index, groupTags(groupStyle, tags), context = mapOf("GroupType" to groupStyle.type.name, "GroupOrientation" to groupStyle.orientation.name, "Index" to "$index", "ParentChildCount" to parentChildCount)))
    }

    // Header and footer use the node's id, or an empty string when there is none, whereas the card
    // id falls back to hashCode plus index.
    val header: GroupCardSection2? = node.header?.toNodeBannerItem(node.id ?: "")
    val footer: GroupCardSection2? = node.footer?.toNodeBannerItem(node.id ?: "")
    // Uses the node's own width when mapItemWidth gives one, otherwise the inherited default.
    // Unlike toItemWidth, there is no 12-column fallback here.
    val itemWidth = node.attributes?.itemWidth?.mapItemWidth() ?: defaultItemWidth
    val prismContentConfiguration = PrismContentConfiguration(groupStyle= groupStyle, itemWidth= itemWidth)

    return Card2.AdCard.Node2(
        id = id,
        components = componentData,
        header = header,
        footer = footer,
        prismContentConfiguration = prismContentConfiguration,
        tags = tags,
        updates = updates.toUpdateData()
    ).let { ComponentData.StandardComponentData(it) }
}

/**
 * Adds "NestedInNode" only for a grid or a horizontal linear style, then "takeover" if the node's
 * tags contain it. A vertical linear node tagged ["takeover"] gives ["takeover"]; a grid with no
 * tags gives ["NestedInNode"].
 */
private fun groupTags(groupStyle: GroupStyle, componentTags: List<String>): List<String> =
    listOf<String?>(
        if ((groupStyle is GroupStyle.Grid) || (groupStyle == GroupStyle.Linear(
                GroupStyle.GroupOrientation.HORIZONTAL))
        ) "NestedInNode" else null,
        if (componentTags.contains("takeover")) "takeover" else null
    ).filterNotNull()

/**
 * The thumbnail is always null; the logo comes from images.logo and the icon from the availability
 * badge conversion.
 */
private fun NodeBanner.toNodeBannerItem(nodeId: String): GroupCardSection2 {

    return GroupCardSection2(
        actions = this.actions?.toModel(),
        primaryText = primaryText,
        secondaryText = secondaryText,
        thumbnail = null,
        logo = images?.logo?.mapThumbnail(),
        icon = icon?.toAvailabilityBadge2(),
        tags = tags,
        id = nodeId
    )
}

private fun String?.toListStyle() =
    when (this?.lowercase()) {
        "bullet" -> Card2.AdCard.ListNode2.ListStyle.BULLET
        "number" -> Card2.AdCard.ListNode2.ListStyle.NUMBER
        "icon" -> Card2.AdCard.ListNode2.ListStyle.ICON
        else -> Card2.AdCard.ListNode2.ListStyle.NONE
    }

/**
 * The size is resolved first; without one, the content is never built.
 */
private fun InlineWebViewData.toWebViewSource(webViewHtmlDefaultBaseUrl: String): Card2.AdCard.WebView2.WebContent? {
    val size = toWebViewSize() ?: return null

    return this.toWebViewSourceWithSize(size, webViewHtmlDefaultBaseUrl)
}

/**
 * A fixed size needs both width and height and takes priority over a ratio. Width alone with a
 * ratio gives RatioSize; an unrecognized ratio falls back to Fit.
 */
private fun InlineWebViewData.toWebViewSize(): Card2.AdCard.WebView2.WebSize? {
    val width = size?.width
    val height = size?.height
    val ratio = ratio

    return when {
        (width != null && height != null) ->
            Card2.AdCard.WebView2.WebSize.FixedSize(Dimensions(width, height))
        (ratio != null) ->
            Card2.AdCard.WebView2.WebSize.RatioSize(ratio.toImageAspectRatio() ?: AspectRatio.Fit)
        else -> null
    }
}

/**
 * HTML takes priority over a URL. When both are present, the URL becomes the base URL for the
 * HTML; HTML alone uses the default base URL.
 */
private fun InlineWebViewData.toWebViewSourceWithSize(sizeConfiguration: Card2.AdCard.WebView2.WebSize, webViewHtmlDefaultBaseUrl: String): Card2.AdCard.WebView2.WebContent? {
    val html = this.html
    val url = this.url
    return when {
        (html != null) -> Card2.AdCard.WebView2.WebContent.HtmlContent(html, url ?: webViewHtmlDefaultBaseUrl, sizeConfiguration)
        (url != null) -> Card2.AdCard.WebView2.WebContent.UrlContent(url, sizeConfiguration)
        else -> null
    }
}

/**
 * Expandable behaviours start collapsed with the sent line count. Any other behaviour gives null,
 * and bodyCard drops it.
 */
fun BodyBehaviour.toBodyBehaviour(): Card2.AdCard.BodyComponent2.Behavior? =
    when (this) {
        is ExpandableBodyBehaviour -> CollapsableBodyBehavior(collapsed = true, collapsedLineCount = this.collapsedLineCount)
        else -> null
    }

/**
 * The id is hashCode plus index. Missing behaviours, links or styles become empty lists.
 */
fun Body.bodyCard(index: Int, updates: Updates?, tags: List<String>): ComponentData<out Card2> {
    val behaviours = behaviors?.mapNotNull { it.toBodyBehaviour() } ?: emptyList()
    val links = links?.toLinkItems() ?: listOf()
    val styles = styling?.toTextStyles() ?: listOf()

    return Card2.AdCard.BodyComponent2(
        id = hashCode().toString() + index,
        text = plaintext,
        behaviors = behaviours,
        links = links,
        styles = styles,
        tags = tags,
        updates = updates.toUpdateData()
    ).let { ComponentData.StandardComponentData(it) }
}

/**
 * Spans that lack a start, a length or a mappable style are dropped. The value named end holds the
 * span's length and is passed as the length; start is converted with toInt.
 */
fun List<FormattedTextSpanStyle>.toTextStyles(): List<StylingInfo> =
    mapNotNull<FormattedTextSpanStyle, StylingInfo> {
        val start = it.start
        val end = it.length
        val style = it.style?.toStyling()

        if ((start == null) || (end == null) || (style == null)) {
            return@mapNotNull null
        }

        StylingInfo(styling = style, startIndex = start.toInt(), length = end)
    }

/**
 * The when has no else, so it compiles only while these cases cover every TextSpanStyle value. The
 * first four set a typeface style, and the last two set a text case.
 */
fun TextSpanStyle.toStyling(): Styling =
    when (this) {
        TextSpanStyle.Italic -> Styling.TextStyle(TypefaceStyle.ITALIC)
        TextSpanStyle.Bold -> Styling.TextStyle(TypefaceStyle.BOLD)
        TextSpanStyle.Underline -> Styling.TextStyle(TypefaceStyle.UNDERLINE)
        TextSpanStyle.Strikethrough -> Styling.TextStyle(TypefaceStyle.STRIKE_THROUGH)
        TextSpanStyle.SmallCaps -> Styling.TextCase(TextCase.LOWERCASE)
        TextSpanStyle.Uppercase -> Styling.TextCase(TextCase.UPPERCASE)
    }

/**
 * Links without a URL or a length are dropped, and the order of the rest is kept.
 */
fun List<Link>.toLinkItems(): List<Link2> =
    mapNotNull {
        it.toLinkItem()
    }

/**
 * Null when the content type maps to no model class; callers then use UnknownReference.
 */
fun Content.toContentRef(): ModelReference<*>? {
    return toContentClass()?.let { contentClass ->
        ModelReference.TypedReference(contentClass, id)
    }
}

fun Content.toContentClass(): Class<out Identifiable>? {
    // Content type strings are resolved through createCardType; any card type not listed here
    // gives null.
    return when (createCardType(this.type)) {
        CardType.ARTICLE -> Article2::class.java
        CardType.GALLERY -> ImageGallery::class.java
        CardType.PHOTO -> Photo2::class.java
        CardType.SEARCH_RESULT -> SearchResultsContent::class.java
        CardType.SEARCH_SUGGESTION -> SearchSuggestionContent::class.java
        CardType.VIDEO -> Video2::class.java
        CardType.READING_LIST -> ReadingListEntity::class.java
        CardType.SERIES -> SeriesEntity::class.java
        CardType.INTEREST_TAG -> ContentTag::class.java
        CardType.BLOG -> Blog2::class.java
        CardType.BLOG_ENTRY -> BlogEntry2::class.java
        else -> null
    }
}

/**
 * Requires a URL and a length. A missing start defaults to 0, and the URL is stored as its string
 * form.
 */
private fun Link.toLinkItem(): Link2? {
    return when (val url = this.url) {
        null -> null
        else ->
            when (val length = this.length) {
                null -> null
                else ->
                    Link2(start = this.start ?: 0, length = length.toInt(), location = url.toString())
            }
    }
}

/**
 * A field-for-field copy into the model type.
 */
fun PageInfo.toPageInfoData(): PageInfo2 =
    PageInfo2(
        endCursor = this.endCursor,
        hasNextPage = this.hasNextPage,
        hasPreviousPage = this.hasPreviousPage,
        startCursor = this.startCursor,
        totalCount = this.totalCount,
        totalPages = this.totalPages
    )

/**
 * The badge type is always LOCAL_RESOURCE; only the icon and title come from the data.
 */
fun AvailabilityBadge.toAvailabilityBadge2(): AvailabilityBadge2 =
    AvailabilityBadge2(
        badgeType = BadgeType.LOCAL_RESOURCE,
        icon = this.icon,
        title = this.title
    )

/**
 * A null input gives null. A present width that mapItemWidth cannot map becomes 12 columns.
 */
fun ItemWidth?.toItemWidth(): ItemWidth2? {
    if (this == null) return null
    return mapItemWidth() ?: ItemWidth2(value = 12f, unit = com.evtetec.model.prism.ItemWidth.ItemWidthUnit.COLUMNS)
}
