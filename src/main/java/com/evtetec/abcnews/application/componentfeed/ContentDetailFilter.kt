/*
 * Reports whether a card detail type carries personalization metadata.
 */
package com.evtetec.abcnews.application.componentfeed

import com.evtetec.component.personalization.repository.PersonalizationMetadataRepository
import com.evtetec.model.abcnews.BreakingNewsComponentDetail
import com.evtetec.model.abcnews.InlineAmbientComponentDetail
import com.evtetec.model.abcnews.elections.FollowRaceComponentDetail
import com.evtetec.model.abcnews.elections.LiveActivityToggleComponent
import com.evtetec.model.abcnews.podcast.PodcastEpisodeComponentDetail
import com.evtetec.prism.card.Card2

class ContentDetailFilter : PersonalizationMetadataRepository {
    /**
     * Only these five detail types answer true, and every other Card2 answers false. Subtypes of
     * the listed types also match, because `is` checks include subclasses.
     */
    override fun hasMetadata(detail: Card2): Boolean = when (detail) {
        is InlineAmbientComponentDetail,
        is PodcastEpisodeComponentDetail,
        is BreakingNewsComponentDetail,
        is FollowRaceComponentDetail,
        is LiveActivityToggleComponent,
        -> true

        else -> false
    }
}
