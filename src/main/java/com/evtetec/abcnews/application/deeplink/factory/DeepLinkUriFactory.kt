/*
 * Builds deep-link URIs for model references by mapping the referenced model class to a host word
 * and combining it with the app's deep-link scheme and the reference id, while search URIs are
 * handed to an EmptyUriProvider. The class is open so subclasses can add hosts and fall back to
 * this mapping.
 */
package com.evtetec.abcnews.application.deeplink.factory

import android.net.Uri
import com.evtetec.abcnews.core.CoreResources
import com.evtetec.cuento.entity.layout.view.EmptyUriProvider
import com.evtetec.cuento.entity.layout.view.LayoutUriBuilder
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.abcnews.podcast.Podcast2
import com.evtetec.model.article.Article2
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.Photo2
import com.evtetec.model.entity.blog.Blog2
import com.evtetec.model.entity.topic.TopicEntity
import com.evtetec.model.media.Video2

open class DeepLinkUriFactory(val stringHelper: StringHelper) : LayoutUriBuilder {

    private val searchUriBuilder = EmptyUriProvider()

    override fun buildSearchUri(query: String, autoCorrect: Boolean?): Uri {
        return searchUriBuilder.buildSearchUri(query, autoCorrect)
    }

    override fun buildReferenceUri(reference: ModelReference.TypedReference<Identifiable>): Uri {
        // The when compares the exact class by equality, so a subclass of a listed model gets no
        // host and ends as Uri.EMPTY.
        val resource = when (reference.modelClass) {
            Article2::class.java -> "article"
            Blog2::class.java -> "liveblog"
            ImageGallery::class.java -> "gallery"
            Photo2::class.java -> "photo"
            Podcast2::class.java -> "podcast-show"
            TopicEntity::class.java -> "topic"
            Video2::class.java -> "androidFullscreenVideo"
            else -> null
        }

        // Example: an Article2 reference with id 123 yields <scheme>://article/123, with
        // appendPath encoding the id; unlisted classes return Uri.EMPTY instead of null.
        return resource?.let {
            Uri.Builder()
                    .scheme(stringHelper.getString(CoreResources.deepLinkScheme))
                    .authority(it)
                    .appendPath(reference.id)
                    .build()
        } ?: Uri.EMPTY
    }
}
