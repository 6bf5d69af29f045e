/*
 * Attaches a content reference to a component's data and returns an updated copy, choosing how by
 * the data's variant and its detail type. Card data takes the reference directly. Standard data is
 * routed by detail type to one of several helpers, and each helper rechecks the detail type and
 * the reference's model class before copying the detail with the content set. When nothing
 * matches, the input object itself is returned, so callers get back either a copy carrying the new
 * content or the same instance. No state is kept between calls.
 */
package com.evtetec.abcnews.cfa.model.mapping

import com.evtetec.component.personalization.repository.ComponentDataUpdater
import com.evtetec.model.abcnews.AbcBlogComponentDetail
import com.evtetec.model.abcnews.AbcInlineAmbientComponentDetail
import com.evtetec.model.abcnews.AbcLeadImmersivePhotoComponentDetail
import com.evtetec.model.abcnews.AbcLeadImmersiveVideoComponentDetail
import com.evtetec.model.abcnews.AbcVideoComponentDetail
import com.evtetec.model.abcnews.AbcWeatherModuleComponentDetail
import com.evtetec.model.abcnews.Weather
import com.evtetec.model.abcnews.article.AbcArticleEmbedComponentDetail
import com.evtetec.model.abcnews.article.AbcArticleHeaderComponentDetail
import com.evtetec.model.article.Article
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.toReference
import com.evtetec.model.core.Photo
import com.evtetec.model.entity.blog.Blog
import com.evtetec.model.media.Video
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2

/**
 * It has no fields, so every result depends only on the two arguments passed in.
 */
class AbcNewsUpdateComponentDataWithContent : ComponentDataUpdater {
    /**
     * Generic over Data so the caller gets back the static type it passed in. Each branch reaches
     * that type with an unchecked cast to Data, which holds because the helpers only return the
     * same StandardComponentData class, with a copy of the same detail class, or the input itself.
     */
    override fun <Detail : Card2, Data : ComponentData<out Detail>> attachContent(
        componentData: Data,
        content: ModelReference.InstanceReference<*>
    ): Data {
        // Starts as the input, so other data variants and unmatched detail types fall through and
        // return it as is.
        var updated: Data = componentData
        if (componentData is ComponentData.CardComponentData<*>) {
            // Card data holds the reference at wrapper level, so it is replaced here with no check
            // on the model class.
            updated = componentData.copy(content = content) as Data
        } else if (componentData is ComponentData.StandardComponentData<*>) {
            updated = componentData as Data
            val detail = componentData.detail
            // Eleven detail types are routed in this chain, and the first match wins. Several
            // share a helper: DateBlock and Byline2 both go to updateDateOrBylineContent, and
            // three video details go to updateVideoContent.
            if (detail is Card2.AdCard.DateBlock) {
                updated =
                    updateDateOrBylineContent(
                        updated as ComponentData.StandardComponentData<*>,
                        content
                    ) as Data
            } else if (detail is Card2.AdCard.Photo2) {
                // Photo2 shares updatePhotoContent with the lead immersive photo detail, which is
                // why that helper checks the detail type again.
                updated =
                    updatePhotoContent(
                        updated as ComponentData.StandardComponentData<*>,
                        content
                    ) as Data
            } else if (detail is Card2.AdCard.Byline2) {
                updated =
                    updateDateOrBylineContent(
                        updated as ComponentData.StandardComponentData<*>,
                        content
                    ) as Data
            } else if (detail is AbcArticleHeaderComponentDetail) {
                updated =
                    updateArticleContent(
                        updated as ComponentData.StandardComponentData<*>,
                        content
                    ) as Data
            } else if (detail is AbcBlogComponentDetail) {
                updated =
                    updateBlogContent(
                        updated as ComponentData.StandardComponentData<*>,
                        content
                    ) as Data
            } else if (detail is AbcLeadImmersiveVideoComponentDetail) {
                // Lead immersive video, inline ambient and plain video details all use one helper,
                // which tells them apart by detail type.
                updated =
                    updateVideoContent(
                        updated as ComponentData.StandardComponentData<*>,
                        content
                    ) as Data
            } else if (detail is AbcInlineAmbientComponentDetail) {
                updated =
                    updateVideoContent(
                        updated as ComponentData.StandardComponentData<*>,
                        content
                    ) as Data
            } else if (detail is AbcVideoComponentDetail) {
                updated =
                    updateVideoContent(
                        updated as ComponentData.StandardComponentData<*>,
                        content
                    ) as Data
            } else if (detail is AbcLeadImmersivePhotoComponentDetail) {
                updated =
                    updatePhotoContent(
                        updated as ComponentData.StandardComponentData<*>,
                        content
                    ) as Data
            } else if (detail is AbcArticleEmbedComponentDetail) {
                updated =
                    updateArticleContent(
                        updated as ComponentData.StandardComponentData<*>,
                        content
                    ) as Data
            } else if (detail is AbcWeatherModuleComponentDetail) {
                // Weather content is attached only when the reference's model class is Weather.
                // Otherwise the helper hands back the same object.
                updated =
                    updateWeatherContent(
                        updated as ComponentData.StandardComponentData<*>,
                        content
                    ) as Data
            }
        }
        return updated
    }

    /**
     * Shared by the article header and article embed details. The model class must be exactly
     * Article, compared as a KClass, so a reference to any other class, a subclass included,
     * leaves the data unchanged.
     */
    private fun updateArticleContent(
        componentData: ComponentData.StandardComponentData<*>,
        content: ModelReference<*>
    ): ComponentData.StandardComponentData<out Card2> {
        val detail = componentData.detail
        if (detail is AbcArticleHeaderComponentDetail && content.modelClass.kotlin == Article::class) {
            // The cast to the concrete detail type lets copy take a typed detail. The generic
            // argument is not checked at runtime, but the is check on detail above guarantees it.
            return (componentData as ComponentData.StandardComponentData<AbcArticleHeaderComponentDetail>).copy(
                detail = detail.copy(content = content as ModelReference<Article>)
            )
        } else if (detail is AbcArticleEmbedComponentDetail && content.modelClass.kotlin == Article::class) {
            return (componentData as ComponentData.StandardComponentData<AbcArticleEmbedComponentDetail>).copy(
                detail = detail.copy(content = content as ModelReference<Article>)
            )
        }
        // Reached when the detail type or the model class does not match. The same object comes
        // back, not a copy.
        return componentData as ComponentData.StandardComponentData<out Card2>
    }

    // Date and byline details take any content, without checking its model class.
    private fun updateDateOrBylineContent(
        componentData: ComponentData.StandardComponentData<*>,
        content: ModelReference<*>
    ): ComponentData.StandardComponentData<out Card2> {
        val detail = componentData.detail
        if (detail is Card2.AdCard.DateBlock) {
            // No model class is checked here, so the content keeps its wildcard type. For example,
            // an Article reference given to a DateBlock is stored as is.
            return (componentData as ComponentData.StandardComponentData<Card2.AdCard.DateBlock>).copy(
                detail = detail.copy(content = content)
            )
        } else if (detail is Card2.AdCard.Byline2) {
            return (componentData as ComponentData.StandardComponentData<Card2.AdCard.Byline2>).copy(
                detail = detail.copy(content = content)
            )
        }
        return componentData as ComponentData.StandardComponentData<out Card2>
    }

    private fun updateVideoContent(
        componentData: ComponentData.StandardComponentData<*>,
        content: ModelReference<*>
    ): ComponentData.StandardComponentData<out Card2> {
        val detail = componentData.detail
        // Each of the three video details needs an exact Video model class. Any other class falls
        // through to return the input.
        if (detail is AbcVideoComponentDetail && content.modelClass.kotlin == Video::class) {
            // The plain video detail stores content as its playlist, which replaces any existing
            // entries with one item. Because the cast is to a nullable type, listOfNotNull yields
            // an empty playlist if toReference returns null.
            return (componentData as ComponentData.StandardComponentData<AbcVideoComponentDetail>).copy(
                detail = detail.copy(playlist = listOfNotNull(content.toReference() as ModelReference.TypedReference<Video>?))
            )
        } else if (detail is AbcLeadImmersiveVideoComponentDetail && content.modelClass.kotlin == Video::class) {
            return (componentData as ComponentData.StandardComponentData<AbcLeadImmersiveVideoComponentDetail>).copy(
                detail = detail.copy(content = content as ModelReference<Video>)
            )
        } else if (detail is AbcInlineAmbientComponentDetail && content.modelClass.kotlin == Video::class) {
            return (componentData as ComponentData.StandardComponentData<AbcInlineAmbientComponentDetail>).copy(
                detail = detail.copy(content = content as ModelReference<Video>)
            )
        }
        return componentData as ComponentData.StandardComponentData<out Card2>
    }

    private fun updatePhotoContent(
        componentData: ComponentData.StandardComponentData<*>,
        content: ModelReference<*>
    ): ComponentData.StandardComponentData<out Card2> {

        val detail = componentData.detail
        // Photo2 needs an exact Photo KClass match before its content is replaced.
        if (detail is Card2.AdCard.Photo2 && content.modelClass.kotlin == Photo::class) {
            return (componentData as ComponentData.StandardComponentData<Card2.AdCard.Photo2>).copy(
                detail = detail.copy(content = content as ModelReference<Photo>)
            )
        } else if (detail is AbcLeadImmersivePhotoComponentDetail && content.modelClass == Photo::class.java) {
            // The cast to InstanceReference is checked against that class at runtime. Content
            // passed in from attachContent is already an InstanceReference, so the cast holds on
            // that path.
            return (componentData as ComponentData.StandardComponentData<AbcLeadImmersivePhotoComponentDetail>).copy(
                detail = detail.copy(content = content as ModelReference.InstanceReference<Photo>)
            )
        }
        return componentData as ComponentData.StandardComponentData<out Card2>
    }

    private fun updateBlogContent(
        componentData: ComponentData.StandardComponentData<*>,
        content: ModelReference<*>
    ): ComponentData.StandardComponentData<out Card2> {
        val detail = componentData.detail
        // Only a blog detail whose reference has exactly the Blog model class is updated.
        if (detail is AbcBlogComponentDetail && content.modelClass.kotlin == Blog::class) {
            return (componentData as ComponentData.StandardComponentData<AbcBlogComponentDetail>).copy(
                detail = detail.copy(content = content as ModelReference<Blog>)
            )
        }
        // A mismatch returns the input unchanged rather than throwing, the same as in every other
        // helper.
        return componentData as ComponentData.StandardComponentData<out Card2>
    }

    private fun updateWeatherContent(
        componentData: ComponentData.StandardComponentData<*>,
        content: ModelReference<*>
    ): ComponentData.StandardComponentData<out Card2> {
        val detail = componentData.detail
        if (detail is AbcWeatherModuleComponentDetail && content.modelClass.kotlin == Weather::class) {
            return (componentData as ComponentData.StandardComponentData<AbcWeatherModuleComponentDetail>).copy(
                detail = detail.copy(content = content as ModelReference<Weather>)
            )
        }
        return componentData as ComponentData.StandardComponentData<out Card2>
    }
}
