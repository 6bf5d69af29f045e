/*
 * Models the parts of an article as a sealed family of immutable data classes that Moshi maps from
 * JSON, one subclass per kind of component. Each subclass carries a type string that defaults to
 * its ArticleComponentType apiValue, so an instance built in code, or parsed from JSON that omits
 * type, still says which kind it is. The JSON key plaintext becomes plainText wherever it appears.
 * Group, Node and Note hold lists of ArticleComponent, so components nest into a tree of any
 * depth.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because the class is sealed, a when over ArticleComponent can cover every subclass without an
 * else branch.
 */
sealed class ArticleComponent{

    /**
     * Almost every field is nullable, so a missing key gives null instead of a parse failure, and
     * tags defaults to null.
     */
    @JsonClass(generateAdapter = true)
    data class Body(
            @Json(name = "plaintext") val plainText: String?,
            val links: List<Link>?,
            val styling: List<FormattedTextSpanStyle>?,
            val tags: List<String>? = null,
            val type: String? = ArticleComponentType.Body.apiValue
    ) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class Byline(
            @Json(name = "plaintext") val plainText: String?,
            val contributions: List<String>?,
            val styling: List<FormattedTextSpanStyle>?,
            val tags: List<String>? = null,
            val type: String? = ArticleComponentType.Byline.apiValue
    ) : ArticleComponent()

    /**
     * When mediaRatio is absent, the generated adapter uses the empty-string default here. Image
     * below has no default for aspectRatio, so the same absence gives null there.
     */
    @JsonClass(generateAdapter = true)
    data class Content(
            @Json(name = "content") val contentData: ContentData?,
            @Json(name = "mediaRatio") val aspectRatio: String? = "",
            val tags: List<String>? = null,
            val type: String? = ArticleComponentType.Content.apiValue
    ) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class Contributors(
            @Json(name = "plaintext") val plainText: String?,
            val contribution: List<String>?,
            val tags: List<String>? = null,
            val type: String? = ArticleComponentType.Contributors.apiValue
    ) : ArticleComponent()

    /**
     * showReadTime is a nullable Boolean, so a missing key stays null and is not read as false.
     */
    @JsonClass(generateAdapter = true)
    data class Date(
            val value: String?,
            val semantics: String?,
            val showReadTime: Boolean?,
            val tags: List<String>? = null,
            val type: String? = ArticleComponentType.Date.apiValue
    ) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class Dek(
            @Json(name = "plaintext") val plainText: String?,
            val tags: List<String>? = null,
            val links: List<Link>?,
            val styling: List<FormattedTextSpanStyle>?,
            val type: String? = ArticleComponentType.Dek.apiValue
    ) : ArticleComponent()

    /**
     * The JSON title is an object rather than a string, so its text is reached through
     * groupTitle.plainText.
     */
    @JsonClass(generateAdapter = true)
    data class Group(
            val grouping: String?,

            @Json(name = "title") val groupTitle: GroupTitle?,
            val tags: List<String>? = null,
            val components: List<ArticleComponent>?,
            val type: String? = ArticleComponentType.Group.apiValue
    ) : ArticleComponent() {
        @JsonClass(generateAdapter = true)
        data class GroupTitle(
                @Json(name = "plaintext") val plainText: String?
        )
    }

    @JsonClass(generateAdapter = true)
    data class Heading(
            @Json(name = "plaintext") val plainText: String?,
            val level: String?,
            val links: List<Link>?,
            val styling: List<FormattedTextSpanStyle>?,
            val tags: List<String>? = null,
            val type: String? = ArticleComponentType.Heading.apiValue
    ) : ArticleComponent()

    /**
     * The image property names the package-level Image class in full, because inside this class
     * the simple name Image means this nested class itself.
     */
    @JsonClass(generateAdapter = true)
    data class Image(
            @Json(name = "mediaRatio")
            val aspectRatio: String?,
            val image: com.evtetec.api.unison.raw.Image?,
            val tags: List<String>? = null,
            val type: String? = ArticleComponentType.ArticleImage.apiValue
    ) : ArticleComponent()

    data class Invalid(
            val type: String? = ArticleComponentType.Invalid.apiValue
    ) : ArticleComponent()

    /**
     * Unlike the other tags fields, tags here is non-null and has no default, so the generated
     * adapter rejects JSON where tags is missing or null.
     */
    @JsonClass(generateAdapter = true)
    data class Node(
            val tags: List<String>,
            val components: List<ArticleComponent>?,
            val type: String? = ArticleComponentType.Node.apiValue
    ) : ArticleComponent()

    /**
     * A note carries its own title and text and also a list of child components.
     */
    @JsonClass(generateAdapter = true)
    data class Note(
            val title: String?,
            @Json(name = "plaintext") val plainText: String?,
            val components: List<ArticleComponent>?,
            val tags: List<String>? = null,
            val type: String? = ArticleComponentType.Note.apiValue
    ) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class PullQuote(
            @Json(name = "plaintext") val plainText: String?,
            val attribution: String?,
            val title: String?,
            val tags: List<String>? = null,
            val type: String? = ArticleComponentType.PullQuote.apiValue
    ) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class Title(
            @Json(name = "plaintext") val plainText: String?,
            val tags: List<String>? = null,
            val type: String? = ArticleComponentType.Title.apiValue
    ) : ArticleComponent()

    /**
     * height, width and ratio are kept as strings, so any numeric use has to parse them first.
     */
    @JsonClass(generateAdapter = true)
    data class WebView(
            val title: String?,
            val id: String?,
            val height: String?,
            val width: String?,
            val html: String?,
            val url: String?,
            val ratio: String?,
            @Json(name = "plaintext") val plainText: String?,
            val tags: List<String>? = null,
            val type: String? = ArticleComponentType.WebView.apiValue
    ) : ArticleComponent()

}
