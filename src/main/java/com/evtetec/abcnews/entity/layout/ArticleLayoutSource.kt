/*
 * Builds the layout for an article screen. The endpoint repository first turns the article id into
 * a layout id, and that layout is then fetched with the configured feature list. The response
 * becomes a Layout whose header points at the article and whose sections come from the shared
 * section mapping.
 */
package com.evtetec.abcnews.entity.layout

import com.evtetec.abcnews.application.configuration.endpoint.ArticleLayoutEndpoint
import com.evtetec.api.unison.entity.layout.EntityLayout
import com.evtetec.api.unison.entity.layout.EntityLayoutApi
import com.evtetec.api.unison.entity.layout.EntityLayoutResponse
import com.evtetec.cuento.cfa.mapping.mapLayoutSections
import com.evtetec.cuento.entity.layout.viewmodel.IdLayoutSource
import com.evtetec.model.abcnews.article.AbcArticleHeaderComponentDetail
import com.evtetec.model.article.Article
import com.evtetec.model.core.ModelReference
import com.evtetec.model.entity.layout.Layout
import com.evtetec.prism.card.ComponentData
import io.reactivex.Single

class ArticleLayoutSource(
    private val endpointConfigurationRepository: ArticleLayoutEndpoint,
    private val entityLayoutApi: EntityLayoutApi,
    private val featureList: List<String>
) : IdLayoutSource() {
    override fun fetchById(id: String): Single<Layout> {
        // The endpoint lookup has to finish before the layout request, because the layout API gets
        // the id that this lookup emits, not the article id. An error from either call fails the
        // returned Single.
        return endpointConfigurationRepository.fetchArticleLayout(id).flatMap {
            fetchArticleLayout(it)
        }.map { response ->
            toArticleLayout(response, id)
        }
    }

    private fun fetchArticleLayout(articleId: String): Single<EntityLayoutResponse> {
        return entityLayoutApi.fetchLayout(articleId, featureList)
    }

    private fun toArticleLayout(arrowResponse: EntityLayoutResponse, articleId: String): Layout {
        val arrowEntityLayout = arrowResponse.entityLayout
        return buildArticleLayout(arrowEntityLayout, articleId)
    }

    /**
     * The card takes the layout's id as its own id, but its content points at the article by the
     * original article id, so the header resolves to that article rather than to the layout.
     */
    private fun buildArticleCard(entityLayout: EntityLayout, articleId: String): ComponentData.StandardComponentData<AbcArticleHeaderComponentDetail> {
        return ComponentData.StandardComponentData(
            AbcArticleHeaderComponentDetail(
                id = entityLayout.id,
                content = ModelReference.TypedReference<Article>(Article::class.java, articleId)
            )
        )
    }

    private fun buildArticleLayout(entityLayout: EntityLayout, articleId: String): Layout {
        return Layout(
            id = entityLayout.id,
            header = buildArticleCard(entityLayout, articleId),
            sections = entityLayout.mapLayoutSections()
        )
    }
}
