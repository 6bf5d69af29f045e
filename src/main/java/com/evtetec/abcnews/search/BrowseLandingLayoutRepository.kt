package com.evtetec.abcnews.search

import com.evtetec.abcnews.application.configuration.endpoint.BrowseEndpoint
import com.evtetec.cuento.compose.abcnews.components.EmptyHeaderState
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.entity.layout.viewmodel.LayoutRepository
import com.evtetec.model.core.Destination
import com.evtetec.model.entity.layout.Layout
import com.evtetec.model.entity.layout.Layout2
import com.evtetec.model.entity.layout.LayoutSection
import com.evtetec.prism.card.ComponentData
import io.reactivex.Single

/**
 * Provides the layout for the Browse Landing page
 */
class BrowseLandingLayoutRepository(private val endpointRepository: BrowseEndpoint) : LayoutRepository {
    /**
     * The identifier is ignored, so every identifier gets the same layout. An error from
     * fetchBrowse fails the Single unchanged.
     */
    override fun fetch(identifier: LayoutIdentifier): Single<Layout2> {
        return endpointRepository.fetchBrowse().map { url ->
            buildLayout(url)
        }
    }

    /**
     * There is one section, whose source is the browse feed URL. BrowseLandingFeedRepository
     * accepts only Destination.Feed sources. The layout and the section share one id and have no
     * header content, filters or actions.
     */
    private fun buildLayout(url: String) =
        Layout2(
            id = "abc-browse-landing-layout",
            type = Layout.LayoutType.STANDARD,
            header = ComponentData.StandardComponentData(
                detail = EmptyHeaderState
            ),
            sections = listOf(
                LayoutSection(
                    id = "abc-browse-landing-layout",
                    title = "",
                    dataSource = Destination.Feed(url),
                    updates = emptyList(),
                    actionBar = LayoutSection.ActionBar(emptyList()),
                    null
                )
            )
        )
}
