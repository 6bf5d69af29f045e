/*
 * Converts a raw Article into an Article2 model by mapping its lead entities and content
 * components into ContentBlock values. Lead entities go through the same Content mapping as body
 * content, and photos and videos among them are then turned into lead variants placed ahead of the
 * body blocks. Body components are mapped one at a time into zero or more blocks; notes and nodes
 * recurse through mapComponents, passing their accumulated tags down as parent tags. Text
 * components with null or blank text are dropped, and a Separator is inserted after the last
 * byline of the finished list.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.Article
import com.evtetec.api.unison.raw.ArticleComponent
import com.evtetec.api.unison.raw.ContentData
import com.evtetec.api.unison.raw.Contributor
import com.evtetec.api.unison.raw.Metadata
import com.evtetec.extension.collections.asSequenceOrEmpty
import com.evtetec.extension.collections.entriesSequence
import com.evtetec.extension.collections.singleOrEmptySequence
import com.evtetec.model.article.Article2
import com.evtetec.model.article.ContentBlock
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.ContributionType
import com.evtetec.model.core.DateInfo
import com.evtetec.model.core.DateType
import com.evtetec.model.core.Dimensions
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.ModelTarget
import com.evtetec.model.core.PathType
import com.evtetec.model.core.Photo2
import com.evtetec.model.core.TextStyle2
import com.evtetec.model.media.Audio2
import com.evtetec.model.media.Video2

/**
 * A null title or subtitle becomes an empty string, and a null base URL becomes "" for web views
 * that have HTML but no URL. Lead blocks come first; the combined sequence is copied into a
 * mutable list so insertAfterByline can insert into it.
 */
fun Article.toArticle(webViewHtmlDefaultBaseUrl: String? = null): Article2 {
    return Article2(
        id = id,
        title = title ?: "",
        subtitle = subtitle ?: "",
        metadata = metadata.mapMetadata(),
        thumbnail = thumbnail?.mapThumbnail(),
        sections = insertAfterByline((leadMediaComponents(this) + mapArticleComponents(this, webViewHtmlDefaultBaseUrl ?: "")).toMutableList())
    )
}

/**
 * Top-level components start with no parent tags, so each block's tags are only its own.
 */
private fun mapArticleComponents(article: Article, webViewHtmlDefaultBaseUrl: String): Sequence<ContentBlock> {
    return mapComponents(article.content.components, article.metadata, webViewHtmlDefaultBaseUrl = webViewHtmlDefaultBaseUrl)
}

/**
 * Wraps the lead entity as a Content component with no parent tags, so a lead entity with a blank
 * id or an unsupported data type yields null and is filtered out by leadMediaComponents.
 */
private fun leadContentComponent(data: ContentData): ContentBlock? {
    return ArticleComponent.Content(data).toContentComponent(emptyList())
}

/**
 * Only photos and videos get lead variants; galleries and audio pass through as ordinary blocks.
 */
private fun toLeadComponent(block: ContentBlock): ContentBlock {
    return when (block) {
        is ContentBlock.Photo -> block.toPhotoThumbnail()
        is ContentBlock.Video -> block.toVideoThumbnail()
        else -> block
    }
}

/**
 * Falls back to Fit when the string is null or toImageAspectRatio gives null for it.
 */
private fun parseAspectRatio(aspectRatio: String?): AspectRatio {
    return aspectRatio?.toImageAspectRatio() ?: AspectRatio.Fit
}

/**
 * A null lead or null entity list gives an empty sequence rather than failing.
 */
private fun leadMediaComponents(article: Article): Sequence<ContentBlock> {
    return (article.content.lead?.entities.asSequenceOrEmpty()
            .map { leadContentComponent(it) }
            .filterNotNull()
            .map { toLeadComponent(it) })
}

private fun parseWebViewSize(webView: ArticleComponent.WebView): Pair<AspectRatio?, Dimensions?> {
    // A null ratio is parsed as "", so the result is whatever toImageAspectRatio gives for an
    // empty string and may be null.
    val aspectRatio = (webView.ratio ?: "").toImageAspectRatio()

    // Dimensions are built only when both width and height are present; one without the other
    // gives null.
    val dimensions = if (webView.width != null && webView.height != null) {
        Dimensions(width = webView.width?.toInt(), height = webView.height?.toInt())
    } else {
        null
    }

    return aspectRatio to dimensions
}

private fun mapComponents(components: List<ArticleComponent>,
                   articleMetadata: Metadata?,
                   tags: List<String> = emptyList(),
                   webViewHtmlDefaultBaseUrl: String = ""): Sequence<ContentBlock> {
    return (components.asSequenceOrEmpty()
            .flatMap { mapComponent(tags, articleMetadata, webViewHtmlDefaultBaseUrl, it) })
}

/**
 * Mutates and returns the same list. For [Title, Byline, Byline, Body] the last byline is at index
 * 2, so a Separator carrying that byline's tags goes in at index 3, before Body. With no byline
 * the list is returned unchanged.
 */
private fun insertAfterByline(list: MutableList<ContentBlock>): MutableList<ContentBlock> {
    val insertAt = list.indexOfLast { it is ContentBlock.Byline } // last matching element
    if (insertAt > -1) {
        list.add(insertAt + 1, ContentBlock.Separator(list[insertAt].tags))
    }
    return list
}

private fun mapComponent(tags: List<String>,
                  articleMetadata: Metadata?,
                  webViewHtmlDefaultBaseUrl: String,
                  component: ArticleComponent): Sequence<ContentBlock> {
    // Most component types yield at most one block. A Byline can yield several, and Group, Invalid
    // and any other type yield nothing.
    return when (component) {
        is ArticleComponent.Dek -> component.toDekComponent(tags).singleOrEmptySequence()
        is ArticleComponent.Byline -> {
            (component.toBylineComponent(tags)?.let { it.singleOrEmptySequence() }
                    ?: (articleMetadata?.groupContributors().asSequenceOrEmpty()))
        }
        is ArticleComponent.Contributors -> component.toContributorsComponent(tags).singleOrEmptySequence()
        is ArticleComponent.PullQuote -> component.toPullQuoteComponent(tags).singleOrEmptySequence()
        is ArticleComponent.Note -> component.toNoteComponent(articleMetadata, tags, webViewHtmlDefaultBaseUrl).singleOrEmptySequence()
        is ArticleComponent.Heading -> component.toHeadingComponent(tags).singleOrEmptySequence()
        is ArticleComponent.Date -> component.toDateComponent(articleMetadata, tags).singleOrEmptySequence()
        is ArticleComponent.Title -> component.toTitleComponent(tags).singleOrEmptySequence()
        is ArticleComponent.Body -> component.toBodyComponent(tags).singleOrEmptySequence()
        is ArticleComponent.Group -> emptySequence()
        is ArticleComponent.Image -> component.toImageComponent(tags).singleOrEmptySequence()
        is ArticleComponent.WebView -> component.toWebViewComponent(tags, webViewHtmlDefaultBaseUrl).singleOrEmptySequence()
        is ArticleComponent.Content -> component.toContentComponent(tags).singleOrEmptySequence()
        is ArticleComponent.Node -> component.toNodeComponent(articleMetadata, tags, webViewHtmlDefaultBaseUrl).singleOrEmptySequence()
        is ArticleComponent.Invalid -> emptySequence()
        else -> emptySequence()
    }
}

private fun ArticleComponent.Content.toContentComponent(parentTags: List<String>): ContentBlock? {
    val id = contentData?.id
    return when {
        // A null or blank id drops the component whatever its data type. In each branch the parent
        // tags come first, followed by the component's own tags.
        id.isNullOrBlank() || contentData == null -> null
        contentData is ContentData.Photo -> ContentBlock.Photo(ModelTarget.Reference(Photo2::class.java, id), parseAspectRatio(aspectRatio), parentTags + (tags.orEmpty()))
        contentData is ContentData.Gallery -> ContentBlock.Gallery(ModelTarget.Reference(ImageGallery::class.java, id), parseAspectRatio(aspectRatio), parentTags + (tags.orEmpty()))
        contentData is ContentData.Video -> ContentBlock.Video(ModelTarget.Reference(Video2::class.java, id), parseAspectRatio(aspectRatio), parentTags + (tags.orEmpty()))
        // Audio blocks carry no aspect ratio, unlike photo, gallery and video.
        contentData is ContentData.Audio -> ContentBlock.Audio(ModelTarget.Reference(Audio2::class.java, id), parentTags + (tags.orEmpty()))
        else -> null
    }
}

private fun ArticleComponent.Image.toImageComponent(parentTags: List<String>): ContentBlock.Image? {
    // A null image drops the component; any image that is present is always shown with Fit.
    return image?.let {
        ContentBlock.Image(
                image = it.toImage(),
                aspectRatio = AspectRatio.Fit,
                tags = parentTags + (tags.orEmpty())
        )
    }
}

private fun ArticleComponent.Byline.toBylineComponent(parentTags: List<String>): ContentBlock.Byline? {
    // The byline text goes into override, and the contribution list is fixed to a single OTHER
    // entry.
    return plainText?.takeIf(String::isNotBlank)?.let {
        ContentBlock.Byline(
                contributions = listOf(ContributionType.OTHER),
                override = it,
                styles = styling.toTextSpans().toList(),
                tags = parentTags + (tags.orEmpty())
        )
    }
}

private fun ArticleComponent.Contributors.toContributorsComponent(parentTags: List<String>): ContentBlock.Credit? {
    return plainText?.takeIf(String::isNotBlank)?.let {
        ContentBlock.Credit(text = it, tags = parentTags + (tags.orEmpty()))
    }
}

private fun ArticleComponent.Dek.toDekComponent(parentTags: List<String>): ContentBlock.Summary? {
    return plainText?.takeIf(String::isNotBlank)?.let {
        ContentBlock.Summary(
                text = it,
                tags = parentTags + (tags.orEmpty()),
                styles = (styling.toTextSpans() + links.toLinkSpans()).toList()
        )
    }
}

private fun ArticleComponent.Heading.toHeadingComponent(parentTags: List<String>): ContentBlock.Header? {
    return plainText?.takeIf(String::isNotBlank)?.let {
        ContentBlock.Header(
                text = it,
                level = level?.toHeadlineType() ?: TextStyle2.Headline,
                styles = (styling.toTextSpans() + links.toLinkSpans()).toList(),
                tags = parentTags + (tags.orEmpty())
        )
    }
}

private fun ArticleComponent.Title.toTitleComponent(parentTags: List<String>): ContentBlock.Header? {
    return plainText?.takeIf(String::isNotBlank)?.let {
        // Titles always use the Main level and carry no spans.
        ContentBlock.Header(
                text = it,
                level = TextStyle2.Main,
                styles = emptyList(),
                tags = parentTags + (tags.orEmpty())
        )
    }
}

private fun ArticleComponent.Date.toDateComponent(articleMetadata: Metadata?, parentTags: List<String>): ContentBlock.Date? {
    // A missing or unmapped value defaults to Publication.
    val dateType = value?.toDateType() ?: DateType.Publication

    // A modified date is only used for modified-type dates; otherwise the publication date is shown
    return when {
        // For example, with dateType Modified, a blank modified date and a non-blank published
        // date, this branch fails and the next one produces a Date holding the published string
        // but still typed Modified. Null metadata or two blank dates give null.
        articleMetadata?.modified?.takeIf { dateType == DateType.Modified && it.isNotBlank() } != null -> ContentBlock.Date(
                DateInfo(
                        articleMetadata!!.modified!!,
                        dateType,
                        semantics?.toLinkSemantic() ?: PathType.Absolute
                ),
                parentTags + (tags.orEmpty())
        )
        articleMetadata?.published?.takeIf(String::isNotBlank) != null -> ContentBlock.Date(
                DateInfo(
                        articleMetadata!!.published!!,
                        dateType,
                        semantics?.toLinkSemantic() ?: PathType.Absolute
                ),
                parentTags + (tags.orEmpty())
        )
        else -> null
    }
}

private fun ArticleComponent.PullQuote.toPullQuoteComponent(parentTags: List<String>): ContentBlock.Quote? {
    return plainText?.takeIf(String::isNotBlank)?.let {
        ContentBlock.Quote(text = it,
                attribution = attribution ?: "",
                title = title ?: "",
                tags = parentTags + (tags.orEmpty())
        )
    }
}

private fun ArticleComponent.Note.toNoteComponent(articleMetadata: Metadata?, parentTags: List<String>, webViewHtmlDefaultBaseUrl: String): ContentBlock.Node? {
    val nodeComponents =  when {
        // Child components take priority over the note's plain text; text alone is wrapped into a
        // Body with its other fields null.
        components.isNullOrEmpty().not() -> components.orEmpty()
        plainText.isNullOrBlank().not()  -> listOf(ArticleComponent.Body(plainText, null, null, null))
        else                             -> emptyList<ArticleComponent>()
    }

    // The check is on the input children, not the mapped result, so a note whose children all map
    // to nothing still yields a Node with an empty list.
    return if (nodeComponents.isNotEmpty()) {
        // The note's own tags are not used; its children receive the parent tags plus
        // "style:editorsNote" as their parent tags.
        val nodeTags = parentTags + listOf("style:editorsNote")
        ContentBlock.Node(nodeTags, mapComponents(nodeComponents, articleMetadata, nodeTags, webViewHtmlDefaultBaseUrl).toList())
    } else {
        null
    }
}

private fun ArticleComponent.Body.toBodyComponent(parentTags: List<String>): ContentBlock.Body? {
    return plainText?.takeIf(String::isNotBlank)?.let {
        ContentBlock.Body(
                it,
                parentTags + (tags.orEmpty()),
                styles = (styling.toTextSpans() + links.toLinkSpans()).toList()
        )
    }
}

private fun ArticleComponent.WebView.toWebViewComponent(parentTags: List<String>, webViewHtmlDefaultBaseUrl: String): ContentBlock.WebView? {
    val sizeConfiguration = parseWebViewSize(this)

    // The web view is dropped unless it has a ratio or dimensions and also has HTML or a URL.
    return toWebViewSourceIfSized(sizeConfiguration, webViewHtmlDefaultBaseUrl)?.let { source ->
        ContentBlock.WebView(
                content = source,
                ratio = sizeConfiguration.first,
                size = sizeConfiguration.second,
                title = title ?: "",
                description = plainText ?: "",
                tags = parentTags + (tags.orEmpty())
        )
    }
}

private fun ArticleComponent.WebView.toWebViewSourceIfSized(sizeConfiguration: Pair<AspectRatio?, Dimensions?>, webViewHtmlDefaultBaseUrl: String): ContentBlock.WebView.WebContent? {
    return when {
        // Either a parsed ratio or dimensions alone is enough to continue.
        sizeConfiguration.first == null && sizeConfiguration.second == null -> null
        else -> toWebViewSource(webViewHtmlDefaultBaseUrl)
    }
}

private fun ArticleComponent.Node.toNodeComponent(articleMetadata: Metadata?, parentTags: List<String>, webViewHtmlDefaultBaseUrl: String): ContentBlock.Node? {
    // The node's own tags are appended to the parent tags, and the result is passed to every child
    // as their parent tags.
    val nodeTags = parentTags + tags

    // A null child list, or children that all map to nothing, gives null instead of an empty Node.
    val components = this.components?.let { mapComponents(it, articleMetadata, nodeTags, webViewHtmlDefaultBaseUrl).toList() }?.takeIf {
        it.isNotEmpty()
    }

    return components?.let { ContentBlock.Node(nodeTags, it) }
}

private fun ArticleComponent.WebView.toWebViewSource(webViewHtmlDefaultBaseUrl: String): ContentBlock.WebView.WebContent? {

   return when {
        // HTML takes precedence over the URL. With both set, the result is Html(html, url), so the
        // URL serves as the base; with HTML alone the default base URL is used.
        html != null -> ContentBlock.WebView.WebContent.Html(html!!, url ?: webViewHtmlDefaultBaseUrl)
        url  != null -> ContentBlock.WebView.WebContent.Url(url!!)
        else -> null
    }
}

private fun ContentBlock.Photo.toPhotoThumbnail(): ContentBlock.LeadPhoto {
    // The lead photo keeps only the photo reference, dropping the aspect ratio and tags.
    return ContentBlock.LeadPhoto(
            photo = photo
    )
}

private fun ContentBlock.Video.toVideoThumbnail(): ContentBlock.LeadVideo {
    // The lead video keeps the video reference and aspect ratio but drops the tags.
    return ContentBlock.LeadVideo(
            video = video,
            aspectRatio = aspectRatio
    )
}

private fun Metadata.groupContributors(): List<ContentBlock.Byline> {
    // groupBy keeps the order in which names first appear, so bylines follow the contributor
    // order. Each distinct name becomes one entry holding every contributor with that name.
    return contributors?.groupBy { it.name }
            .entriesSequence()
            .map { it.toContributorComponent() }
            .filterNotNull()
            .toList()
}

private fun Map.Entry<String, List<Contributor>>.toContributorComponent(): ContentBlock.Byline? {
    val (name, group) = this
    // For two entries named "A", one writer and one photographer, this gives one Byline "A" with
    // two contributions. Any contribution toContributionType cannot map becomes OTHER. An empty
    // name drops the whole group.
    return when {
        name.isNotEmpty() -> ContentBlock.Byline(name,
                contributions = group.map {
                    it.contribution.toContributionType() ?: ContributionType.OTHER
                },
                title = group.firstOrNull()?.affiliation ?: "")
        else -> null
    }
}
