/*
 * Chooses which personalization state slots a component needs from the exact class of its model.
 * Followable content tags get follow state, articles and blogs get bookmark state, and podcasts
 * get a model key. Every slot starts empty, and any other model gets no slots.
 */
package com.evtetec.abcnews.application.componentfeed

import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.model.abcnews.podcast.Podcast
import com.evtetec.model.article.Article
import com.evtetec.model.core.ContentTag
import com.evtetec.model.entity.blog.Blog
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.modelClass
import com.evtetec.prism.card.personalization.BookmarkStateKey
import com.evtetec.prism.card.personalization.FollowStateKey
import com.evtetec.prism.card.personalization.ModelKey
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.prism.card.personalization.StateKey.StateValue

@StabilityInferred(parameters = 1)
class ComponentPersonalizationFactory : StateKey.StateBinder {
    /**
     * Matching uses KClass equality, so a subclass of a listed model class falls through to the
     * empty map. Example: an Article gives {BookmarkStateKey to Empty}.
     */
    override fun bind(componentData: ComponentData<*>): Map<StateKey<*>, StateValue<*>> {
        val modelClass = componentData.modelClass
        return when {
            // The five content-tag kinds share one follow slot.
            modelClass == ContentTag.Interest::class ||
                modelClass == ContentTag.Topic::class ||
                modelClass == ContentTag.Location::class ||
                modelClass == ContentTag.Election::class ||
                modelClass == ContentTag.LiveActivity::class -> personalizationMapOf(FollowStateKey)
            modelClass == Article::class -> personalizationMapOf(BookmarkStateKey)
            // Podcasts get the model key rather than bookmark or follow state.
            modelClass == Podcast::class -> personalizationMapOf(ModelKey)
            modelClass == Blog::class -> personalizationMapOf(BookmarkStateKey)
            else -> mapOf()
        }
    }
}
