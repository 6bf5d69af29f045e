/*
 * Models article content as a closed set of block kinds, each an immutable data class holding its
 * payload plus a list of tags. Media blocks point at audio, photos, videos or galleries through
 * ModelTarget, while text blocks pair a string with formatted spans. Node holds further blocks, so
 * content can nest as a tree. Because the hierarchy is sealed, a `when` over ContentBlock can be
 * checked for exhaustiveness.
 */
package com.evtetec.model.article

import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.ContributionType
import com.evtetec.model.core.DateInfo
import com.evtetec.model.core.Dimensions
import com.evtetec.model.core.FormattedTextSpan
import com.evtetec.model.core.Image2
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.ModelTarget
import com.evtetec.model.core.Photo2
import com.evtetec.model.core.TextStyle2
import com.evtetec.model.media.Audio2
import com.evtetec.model.media.Video2

/**
 * Each subclass below calls this constructor with no arguments, so id keeps its default. Each
 * subclass overrides tags with its own constructor property, so tags counts in that subclass's
 * equals and hashCode while id does not.
 */
sealed class ContentBlock(
        val id: String = "",
        open val tags: List<String> = emptyList(),
) {
    data class Audio(
            val audio: ModelTarget<Audio2>,
            override val tags: List<String>,
    ) : ContentBlock()

    data class Body(
            val text: String,
            override val tags: List<String>,
            val styles: List<FormattedTextSpan>
    ) : ContentBlock()

    /**
     * Every field except contributions has a default, so a byline can be built from contributions
     * alone.
     */
    data class Byline(
            val name: String = "",
            val contributions: List<ContributionType>,
            val title: String = "",
            val override: String = "",
            val styles: List<FormattedTextSpan> = emptyList(),
            override val tags: List<String> = emptyList(),
    ) : ContentBlock()

    data class Credit(
            val text: String,
            override val tags: List<String>,
    ) : ContentBlock()

    data class Date(
            val date: DateInfo,
            override val tags: List<String>,
    ) : ContentBlock()

    data class Gallery(
            val gallery: ModelTarget<ImageGallery>,
            val aspectRatio: AspectRatio,
            override val tags: List<String>,
    ) : ContentBlock()

    data class Header(
            val text: String,
            val level: TextStyle2,
            val styles: List<FormattedTextSpan>,
            override val tags: List<String>
    ) : ContentBlock()

    data class Image(
            val image: Image2,
            val aspectRatio: AspectRatio,
            override val tags: List<String>,
    ) : ContentBlock()

    /**
     * Unlike Photo, tags defaults to empty here, so a lead photo needs only its target.
     */
    data class LeadPhoto(
            val photo: ModelTarget<Photo2>,
            override val tags: List<String> = emptyList(),
    ) : ContentBlock()

    /**
     * Tags defaults to empty here as well, unlike Video, which requires it.
     */
    data class LeadVideo(
            val video: ModelTarget<Video2>,
            val aspectRatio: AspectRatio,
            override val tags: List<String> = emptyList(),
    ) : ContentBlock()

    data class MediaCredit(
            val title: String,
            val caption: String,
            val contributors: String,
            val videoCredit: Boolean,
            val leadCredit: Boolean,
            override val tags: List<String> = emptyList(),
            val styles: List<FormattedTextSpan> = emptyList(),
    ) : ContentBlock()

    /**
     * Components may contain further Node blocks. Equality compares the whole subtree element by
     * element through the nested data classes.
     */
    data class Node(
            override val tags: List<String>,
            val components: List<ContentBlock>
    ) : ContentBlock()

    data class Photo(
            val photo: ModelTarget<Photo2>,
            val aspectRatio: AspectRatio,
            override val tags: List<String>,
    ) : ContentBlock()

    data class Quote(
            val text: String,
            val attribution: String,
            val title: String,
            override val tags: List<String>,
    ) : ContentBlock()

    /**
     * Has no payload beyond tags, so two separators with equal tags are equal.
     */
    data class Separator(override val tags: List<String> = emptyList()) : ContentBlock()

    data class Summary(
            val text: String,
            override val tags: List<String>,
            val styles: List<FormattedTextSpan>
    ) : ContentBlock()

    data class Video(
            val video: ModelTarget<Video2>,
            val aspectRatio: AspectRatio,
            override val tags: List<String>,
    ) : ContentBlock()

    /**
     * The ratio and size fields are nullable, so either may be absent. The content field selects
     * the URL form or the inline HTML form.
     */
    data class WebView(
            val content: WebContent,
            val ratio: AspectRatio?,
            val size: Dimensions?,
            val title: String,
            val description: String,
            override val tags: List<String>,
    ) : ContentBlock() {

        // Being sealed, WebContent forces a `when` over it to handle both the Url and the Html
        // form.
        sealed class WebContent {
            data class Url(
                    val url: String,
            ) : WebContent()

            data class Html(
                    val html: String,
                    val baseUrl: String,
            ) : WebContent()
        }
    }
}
