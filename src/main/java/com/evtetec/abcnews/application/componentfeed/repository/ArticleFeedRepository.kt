/*
 * Wraps another component repository so that every feed it fetches or refreshes has its video
 * details rewritten, while placeholder updates pass through unchanged. Each emitted feed goes
 * through mapFeedStream. There, every AbcVideoComponentDetail gets this repository's article id as
 * its container id, plus the override taken from the feed's first Byline2. That Byline2 lookup
 * runs at most once per feed and is shared by all of the feed's video details.
 */
package com.evtetec.abcnews.application.componentfeed.repository

import com.evtetec.componentfeed.data.ComponentFeedRequestParameters
import com.evtetec.componentfeed.viewmodel.repository.ComponentDataRepository
import com.evtetec.model.abcnews.AbcVideoComponentDetail
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.Card2.AdCard.Byline2
import com.evtetec.prism.card.Card2.CardVariant.GroupPlaceholder
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentData.CardComponentData
import com.evtetec.prism.card.ComponentData.StandardComponentData
import com.evtetec.prism.card.ComponentFeed
import io.reactivex.Observable

/**
 * [ComponentDataRepository] that wraps [delegate] and copies the article id and a value of the
 * feed's first [Byline2] into every [AbcVideoComponentDetail] of the fetched [ComponentFeed].
 */
class ArticleFeedRepository(
    private val articleId: String,
    private val delegate: ComponentDataRepository,
) : ComponentDataRepository {
    private fun mapFeedStream(feedStream: Observable<ComponentFeed>) = feedStream
        .map { feed ->
            val findVideoDetail = lazy { findVideoDetailId(feed) }
            // Components whose detail is not a video detail are kept as the same objects. Video
            // ones are rebuilt as StandardComponentData from the copied detail alone.
            feed.copy(
                data = feed.data.map { component ->
                    when (val detail = component.detail) {
                        is AbcVideoComponentDetail -> {
                            StandardComponentData(
                                detail.copy(
                                    containerId = articleId,
                                    containerByline = findVideoDetail.readLazyId()
                                )
                            )
                        }
                        else -> component
                    }
                }
            )
        }

    /**
     * Null when the feed has no Byline2, or when the first one has no override.
     */
    private fun findVideoDetailId(feed: ComponentFeed) : String? {
        return findVideoDetail(feed.data)
            ?.override
    }

    private fun Lazy<String?>.readLazyId():String? = value

    /**
     * The sequence stops at the first match. For components [video, Byline2 with override "x",
     * Byline2 with override "y"] the result is the "x" Byline2.
     */
    private fun findVideoDetail(data: List<ComponentData<out Card2>>) : Byline2? =
        data.asSequence()
            .map{ component ->
                extractComponent(component)
            }
            .filterIsInstance<Byline2>()
            .firstOrNull()

    private fun extractComponent(component: ComponentData<out Card2>): Card2 =
        component.detail


    /**
     * Fetch and refresh both get the rewrite, so refreshed feeds keep the same container values.
     */
    override fun fetchComponent(
        parameters: ComponentFeedRequestParameters
    ) = mapFeedStream(delegate.fetchComponent(parameters))


    /**
     * Placeholder updates are not rewritten.
     */
    override fun placeholderUpdates(
        placeholderComponentData: CardComponentData<GroupPlaceholder>
    ) = delegate.placeholderUpdates(placeholderComponentData)


    override fun refreshComponent(
        parameters: ComponentFeedRequestParameters
    ) = mapFeedStream(delegate.refreshComponent(parameters))
}
