package com.evtetec.api.unison.raw

import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Polymorphic adapter for [ArticleComponent] types.
 */
internal fun articleComponentAdapter() =
    PolymorphicJsonAdapterFactory.of(ArticleComponent::class.java, Type.Key.apiValue)
        .withSubtype(ArticleComponent.Body::class.java, Type.Body.apiValue)
        .withSubtype(ArticleComponent.Byline::class.java, Type.Byline.apiValue)
        .withSubtype(ArticleComponent.Date::class.java, Type.Date.apiValue)
        .withSubtype(ArticleComponent.Dek::class.java, Type.Dek.apiValue)
        .withSubtype(ArticleComponent.Heading::class.java, Type.Heading.apiValue)
        .withSubtype(ArticleComponent.Note::class.java, Type.Note.apiValue)
        .withSubtype(ArticleComponent.PullQuote::class.java, Type.PullQuote.apiValue)
        .withSubtype(ArticleComponent.Title::class.java, Type.Title.apiValue)
        .withSubtype(ArticleComponent.Contributors::class.java, Type.Contributors.apiValue)
        .withSubtype(ArticleComponent.Content::class.java, Type.Content.apiValue)
        .withSubtype(ArticleComponent.Group::class.java, Type.Group.apiValue)
        .withSubtype(ArticleComponent.WebView::class.java, Type.WebView.apiValue)
        .withSubtype(ArticleComponent.Image::class.java, Type.ArticleImage.apiValue)
        .withSubtype(ArticleComponent.Node::class.java, Type.Node.apiValue)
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
 * Both factories choose the subtype from the "type" field. A label with no registered subtype
 * decodes to that factory's Invalid value instead of failing, and every unknown label decoded
 * through one factory gets the same Invalid instance.
 */
internal fun allAdapters() : Set<PolymorphicJsonAdapterFactory<*>> {
    // The two factories handle different base types, so their order here does not change which one
    // handles a type. Each call builds new factory instances.
    return setOf(contentDataAdapter(), articleComponentAdapter())
}

/**
 * Null-safe adapter for [TextStyle2]; unknown values are read as null.
 */
internal fun textStyleAdapter() = EnumJsonAdapter.create<TextStyle2>(TextStyle2::class.java).withUnknownFallback(null).nullSafe()
