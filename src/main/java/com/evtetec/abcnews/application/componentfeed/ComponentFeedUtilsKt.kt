/*
 * Provides two helpers for the component feed: an infix check for whether a list shares any
 * element with a collection, and a private step that puts a new component id on a piece of
 * component data. The id step first relies on withComponentId. Only when that leaves a standard
 * detail's old id in place does it copy the detail with the id and rebuild the wrapper. Every path
 * ends in a require, so a caller gets either data whose detail carries the requested id or an
 * IllegalArgumentException.
 */
package com.evtetec.abcnews.application.componentfeed

import com.evtetec.componentfeed.overflow.OverflowComponentDetail
import com.evtetec.cuento.cfa.mapping.withComponentId
import com.evtetec.media.video.model.VideoPlayerOverflowComponent
import com.evtetec.model.abcnews.AbcBadgeComponentDetail
import com.evtetec.model.abcnews.AbcBlogComponentDetail
import com.evtetec.model.abcnews.BreakingNewsComponentDetail
import com.evtetec.model.abcnews.AbcInterestTagComponentDetail
import com.evtetec.model.abcnews.AbcPlaylistEntryComponentDetail
import com.evtetec.model.abcnews.ProgramEntryComponentDetail
import com.evtetec.model.abcnews.ShopEmbedComponentDetail
import com.evtetec.model.abcnews.ShowLeadComponentDetail
import com.evtetec.model.abcnews.AbcTopicLeadComponentDetail
import com.evtetec.model.abcnews.AbcVideoComponentDetail
import com.evtetec.model.abcnews.AbcWeatherComponentDetail
import com.evtetec.model.abcnews.EntitySelectionComponentDetail
import com.evtetec.model.abcnews.InlineAmbientComponentDetail
import com.evtetec.model.abcnews.article.AbcArticleEmbedComponentDetail
import com.evtetec.model.abcnews.article.AbcArticleHeaderComponentDetail
import com.evtetec.model.abcnews.article.AbcArticleListComponentDetail
import com.evtetec.model.abcnews.elections.BalanceOfPowerComponent2
import com.evtetec.model.abcnews.elections.ElectionHeaderComponent2
import com.evtetec.model.abcnews.elections.FollowRaceComponentDetail
import com.evtetec.model.abcnews.elections.KeyRacesComponent2
import com.evtetec.model.abcnews.elections.RecentProjectionComponent2
import com.evtetec.model.abcnews.podcast.PodcastEpisodeComponentDetail
import com.evtetec.model.abcnews.podcast.PodcastLeadComponentDetail
import com.evtetec.model.abcnews.scheduleAiring.AbcAiringLiveNowComponentDetail
import com.evtetec.model.abcnews.scheduleAiring.AbcScheduledAiringComponentDetail
import com.evtetec.practical.stack.StackCardComponent as StackCardComponent2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2

/**
 * Calls contains on what once for each list element and stops at the first hit, so an empty
 * receiver gives false. For example listOf(1, 2) anyInCollection setOf(2, 3) is true. Passing a
 * Set keeps each lookup cheap, while a List makes the check scan what for every element.
 */
internal infix fun <E> List<E>.anyInCollection(what: Collection<E>): Boolean = any { what.contains(it) }

// Returns the component data carrying the given id; custom standard details are copied with that id.
private fun ComponentData<out Card2>.applyComponentId(id: String): ComponentData<out Card2> {
    // The result of withComponentId is checked below, not assumed correct, since a standard detail
    // may still hold the old id.
    val clone = withComponentId(id)
    // Only standard data whose detail still has a different id needs the manual copy; any other
    // mismatch goes straight to the final require.
    if (id != clone.detail.id && clone is ComponentData.StandardComponentData<*>) {
        if (clone.detail is Card2.AdCard.AdCardBase) {
            // Each listed detail type gets its own copy(id = id), so the new id lands in a fresh
            // detail object. A type not listed falls to else unchanged and then fails the require
            // below, so each new detail type needs its own branch here.
            val newDetail: Card2.AdCard.AdCardBase = when (val copyDetail = clone.detail) {
                is AbcBadgeComponentDetail -> copyDetail.copy(id = id)
                is AbcBlogComponentDetail -> copyDetail.copy(id = id)
                is BreakingNewsComponentDetail -> copyDetail.copy(id = id)
                is AbcInterestTagComponentDetail -> copyDetail.copy(id = id)
                is AbcPlaylistEntryComponentDetail -> copyDetail.copy(id = id)
                is ProgramEntryComponentDetail -> copyDetail.copy(id = id)
                is ShopEmbedComponentDetail -> copyDetail.copy(id = id)
                is ShowLeadComponentDetail -> copyDetail.copy(id = id)
                is AbcTopicLeadComponentDetail -> copyDetail.copy(id = id)
                is AbcVideoComponentDetail -> copyDetail.copy(id = id)
                is AbcWeatherComponentDetail -> copyDetail.copy(id = id)
                is EntitySelectionComponentDetail -> copyDetail.copy(id = id)
                is InlineAmbientComponentDetail -> copyDetail.copy(id = id)
                is AbcArticleEmbedComponentDetail -> copyDetail.copy(id = id)
                is AbcArticleHeaderComponentDetail -> copyDetail.copy(id = id)
                is AbcArticleListComponentDetail -> copyDetail.copy(id = id)
                is BalanceOfPowerComponent2 -> copyDetail.copy(id = id)
                is ElectionHeaderComponent2 -> copyDetail.copy(id = id)
                is FollowRaceComponentDetail -> copyDetail.copy(id = id)
                is KeyRacesComponent2 -> copyDetail.copy(id = id)
                is RecentProjectionComponent2 -> copyDetail.copy(id = id)
                is PodcastEpisodeComponentDetail -> copyDetail.copy(id = id)
                is PodcastLeadComponentDetail -> copyDetail.copy(id = id)
                is AbcAiringLiveNowComponentDetail -> copyDetail.copy(id = id)
                is AbcScheduledAiringComponentDetail -> copyDetail.copy(id = id)
                is OverflowComponentDetail -> copyDetail.copy(id = id)
                is StackCardComponent2 -> copyDetail.copy(id = id)
                is VideoPlayerOverflowComponent -> copyDetail.copy(id = id)
                else -> copyDetail as Card2.AdCard.AdCardBase
            }
            require(id == newDetail.id)
            // The cast to StandardComponentData<Card2> lets copy take the new detail in place of
            // the old one.
            return (clone as ComponentData.StandardComponentData<Card2>).copy(newDetail)
        }
    }
    // Reached when no manual copy happened: either withComponentId already set the id, or the data
    // is not standard or its detail is not an AdCardBase, and then a mismatched id throws here.
    require(id == clone.detail.id)
    return clone
}
