/*
 * Loads a blog's layout in two chained requests and reshapes the response into the Layout2 model
 * that IdLayoutSource consumers receive.
 */
package com.evtetec.abcnews.blog.layout

import com.evtetec.abcnews.application.configuration.endpoint.BlogEndpoint
import com.evtetec.api.unison.entity.layout.EntityLayoutApi
import com.evtetec.cuento.cfa.mapping.mapLayoutSections
import com.evtetec.cuento.entity.layout.viewmodel.IdLayoutSource
import com.evtetec.model.abcnews.AbcBlogComponentDetail
import com.evtetec.model.core.ModelReference.TypedReference
import com.evtetec.model.entity.blog.Blog2
import com.evtetec.model.entity.layout.Layout2
import com.evtetec.prism.card.ComponentData.StandardComponentData
import io.reactivex.Single

class BlogLayoutRepository2(private val blogEndpointConfigurationRepository: BlogEndpoint, private val layoutApi: EntityLayoutApi, private val featureList: List<String>) : IdLayoutSource() {

    /**
     * The endpoint call maps the blog id to a layout request, which layoutApi then fetches
     * together with featureList. An error from either Single ends the chain with that error.
     */
    override fun fetchById(id: String): Single<Layout2> {
        return blogEndpointConfigurationRepository.fetchBlogLayout(id)
                .flatMap { layoutApi.fetchLayout(it, featureList) }
                .map {
                    // The header is built locally as a blog detail with empty text, no entries and
                    // no footer. Its content points at Blog2 by the requested id, while the layout
                    // id comes from the response.
                    Layout2(
                            id = it.entityLayout.id,
                            header = StandardComponentData(
                                    AbcBlogComponentDetail(
                                            id = id,
                                            primaryText = "",
                                            entries = listOf(),
                                            footer = null,
                                            content = TypedReference(Blog2::class.java, id)
                                    )),
                            sections = it.entityLayout.mapLayoutSections())
                }
    }
}
