package com.evtetec.abcnews.application.componentfeed

import com.evtetec.component.personalization.repository.ContentFetchPredicate
import com.evtetec.model.abcnews.BreakingNewsComponentDetail
import com.evtetec.model.abcnews.InlineAmbientComponentDetail
import com.evtetec.model.abcnews.elections.FollowRaceComponentDetail
import com.evtetec.model.abcnews.elections.LiveActivityToggleComponent
import com.evtetec.model.abcnews.podcast.PodcastEpisodeComponentDetail
import com.evtetec.prism.card.Card

/**
 * Only these five detail types request a fetch. Every other card returns false, so a new type must
 * be listed here to be fetched.
 */
class ContentDetailFilter : ContentFetchPredicate {
    override fun shouldFetch(detail: Card): Boolean = when (detail) {
        is InlineAmbientComponentDetail,
        is PodcastEpisodeComponentDetail,
        is BreakingNewsComponentDetail,
        is FollowRaceComponentDetail,
        is LiveActivityToggleComponent,
        -> true

        else -> false
    }
}
