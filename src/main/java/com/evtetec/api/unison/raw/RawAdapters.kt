/*
 * Builds the Moshi pieces that turn raw API JSON into the article-component and content-data class
 * families and the text-style enum. Each polymorphic factory reads the label stored under the
 * "type" key, which is the Key entry's apiValue, and picks the subclass registered for that label.
 * A label value with no registered subclass yields a new Invalid instance instead of an error.
 * allAdapters bundles the two factories, while textStyleAdapter is a separate enum adapter that
 * reads JSON null and unknown strings as null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Each builder call makes a new instance. Component labels that have an enum entry but no
 * registered subtype, such as "video" or "invalid", decode to Invalid like any unknown label.
 */
object RawAdapters {

/**
 * Polymorphic adapter for [ArticleComponent] types.
 */
internal fun articleComponentAdapter() =
    PolymorphicJsonAdapterFactory.of(ArticleComponent::class.java, ArticleComponentType.Key.apiValue)
        .withSubtype(ArticleComponent.Body::class.java, ArticleComponentType.Body.apiValue)
        .withSubtype(ArticleComponent.Byline::class.java, ArticleComponentType.Byline.apiValue)
        .withSubtype(ArticleComponent.Date::class.java, ArticleComponentType.Date.apiValue)
        .withSubtype(ArticleComponent.Dek::class.java, ArticleComponentType.Dek.apiValue)
        .withSubtype(ArticleComponent.Heading::class.java, ArticleComponentType.Heading.apiValue)
        .withSubtype(ArticleComponent.Note::class.java, ArticleComponentType.Note.apiValue)
        .withSubtype(ArticleComponent.PullQuote::class.java, ArticleComponentType.PullQuote.apiValue)
        .withSubtype(ArticleComponent.Title::class.java, ArticleComponentType.Title.apiValue)
        .withSubtype(ArticleComponent.Contributors::class.java, ArticleComponentType.Contributors.apiValue)
        .withSubtype(ArticleComponent.Content::class.java, ArticleComponentType.Content.apiValue)
        .withSubtype(ArticleComponent.Group::class.java, ArticleComponentType.Group.apiValue)
        .withSubtype(ArticleComponent.WebView::class.java, ArticleComponentType.WebView.apiValue)
        .withSubtype(ArticleComponent.Image::class.java, ArticleComponentType.ArticleImage.apiValue)
        .withSubtype(ArticleComponent.Node::class.java, ArticleComponentType.Node.apiValue)
        .withDefaultValue(ArticleComponent.Invalid())


/**
 * Polymorphic Adapter for Content Data type.
 */
internal fun contentDataAdapter() =
    PolymorphicJsonAdapterFactory.of(ContentData::class.java, ContentDataType.Key.apiValue)
        .withSubtype(ContentData.Photo::class.java, ContentDataType.Photo.apiValue)
        .withSubtype(ContentData.Gallery::class.java, ContentDataType.Gallery.apiValue)
        .withSubtype(ContentData.Video::class.java, ContentDataType.Video.apiValue)
        .withSubtype(ContentData.Audio::class.java, ContentDataType.Audio.apiValue)
        .withDefaultValue(ContentData.Invalid())

/**
 * Returns only the two polymorphic factories; the text-style adapter is a plain JsonAdapter, not a
 * factory, so this set's element type cannot hold it.
 */
internal fun allAdapters() : Set<PolymorphicJsonAdapterFactory<*>> {
    return setOf(contentDataAdapter(), articleComponentAdapter())
}

/**
 * Null-safe adapter for [TextStyle2]; unknown values are read as null.
 */
internal fun textStyleAdapter() = EnumJsonAdapter.create<TextStyle2>(TextStyle2::class.java).withUnknownFallback(null).nullSafe()
}
