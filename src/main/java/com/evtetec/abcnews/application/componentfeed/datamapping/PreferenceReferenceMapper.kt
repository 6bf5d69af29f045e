/*
 * Maps bookmarks between raw preferences, id and type string pairs, and typed model references.
 * The pair converter only reads pairs. The preference translator converts both ways through two
 * private functions that mirror each other over five preference types. Both converters are built
 * once per mapper, and their getters return those same instances.
 */
package com.evtetec.abcnews.application.componentfeed.datamapping

import com.evtetec.api.unison.raw.preference.Preference
import com.evtetec.api.unison.raw.preference.PreferenceType
import com.evtetec.bookmark.mapper.BookmarkMapper
import com.evtetec.core.Converter
import com.evtetec.core.TypeTranslator
import com.evtetec.model.article.Article2
import com.evtetec.model.core.ModelReference.TypedReference
import com.evtetec.model.core.Photo2
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.entity.blog.Blog2
import com.evtetec.model.media.Video2

class PreferenceReferenceMapper : BookmarkMapper {
    private val pairMapper = Converter<Pair<String, String>, TypedReference<*>> {
        pairToReference(it)
    }

    private val preferenceConverter =
        TypeTranslator<Preference, TypedReference<*>>(Converter { preferenceToReference(it) },
                Converter { referenceToPreference(it) })

    private fun pairToReference(it: Pair<String, String>): TypedReference<*> {
        // The pair's first value is the id and the second is the type string, so ("42", "video")
        // becomes TypedReference(Video2, "42").
        val (id, type) = it
        // Matching is exact and case sensitive and has no blog entry, so ("42", "VIDEO") throws
        // IllegalArgumentException, and Blog2 is reachable only through preferences.
        return when (type) {
            "video" -> TypedReference(Video2::class.java, id)
            "article" -> TypedReference(Article2::class.java, id)
            "gallery" -> TypedReference(ImageGallery::class.java, id)
            "photo" -> TypedReference(Photo2::class.java, id)
            else -> throw IllegalArgumentException("Unsupported type ${it.second}")
        }
    }

    override fun getIdentifierMapper(): Converter<Pair<String, String>, TypedReference<*>> {
        return pairMapper
    }

    override fun getPreferenceMapper(): TypeTranslator<Preference, TypedReference<*>> {
        return preferenceConverter
    }

    private fun preferenceToReference(preference: Preference): TypedReference<*> {
        val id = preference.id
        val type = when (preference.type) {
            PreferenceType.VIDEO -> Video2::class.java
            PreferenceType.ARTICLE -> Article2::class.java
            PreferenceType.GALLERY -> ImageGallery::class.java
            PreferenceType.PHOTO -> Photo2::class.java
            PreferenceType.LIVE_BLOG -> Blog2::class.java
            else -> throw IllegalArgumentException("Unsupported type ${preference.type}")
        }
        return TypedReference(type, id)
    }

    private fun referenceToPreference(it: TypedReference<*>): Preference {
        val id = it.id
        // The when compares classes by equality, so only these five exact classes map back, and
        // any other class, including a subclass, throws. Preference("7", ARTICLE) round-trips
        // through Article2 back to Preference("7", ARTICLE).
        val type = when (it.modelClass) {
            Video2::class.java -> PreferenceType.VIDEO
            Article2::class.java -> PreferenceType.ARTICLE
            ImageGallery::class.java -> PreferenceType.GALLERY
            Photo2::class.java -> PreferenceType.PHOTO
            Blog2::class.java -> PreferenceType.LIVE_BLOG
            else -> throw IllegalArgumentException("Unsupported type ${it.modelClass}")
        }
        return Preference(id, type)
    }

}
