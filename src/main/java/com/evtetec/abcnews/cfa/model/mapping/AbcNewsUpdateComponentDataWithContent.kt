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
import com.evtetec.model.core.Content
import com.evtetec.model.core.Photo
import com.evtetec.model.entity.blog.Blog
import com.evtetec.model.media.Video
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

/**
 * Puts freshly loaded content into component data. Only known detail types are updated, and only
 * when the content's model class matches what the detail holds. Anything else comes back as the
 * same instance.
 */
class AbcNewsUpdateComponentDataWithContent : ComponentDataUpdater {
    override fun <Detail : ComponentDetail, Data : ComponentData<out Detail>> invoke(
        componentData: Data,
        content: Content.Instance<*>
    ): Data {
        // Starting from the input means every branch that matches nothing returns componentData
        // itself.
        var updated: Data = componentData
        if (componentData is ComponentData.CardComponentData<*>) {
            // Card data takes the content whatever its model class. The unchecked cast to Data
            // holds because copy keeps the runtime class.
            updated = componentData.copy(content = content) as Data
        } else if (componentData is ComponentData.Standard<*>) {
            // Standard data whose detail matches no branch below is returned unchanged.
            updated = componentData as Data
            val detail = componentData.detail
            // Date and byline details both go to updateDateOrBylineContent, which dispatches again
            // on the detail type.
            if (detail is ComponentDetail.Standard.Date) {
                updated =
                    updateDateOrBylineContent(
                        updated as ComponentData.Standard<*>,
                        content
                    ) as Data
            } else if (detail is ComponentDetail.Standard.Photo) {
                updated =
                    updatePhotoContent(
                        updated as ComponentData.Standard<*>,
                        content
                    ) as Data
            } else if (detail is ComponentDetail.Standard.Byline) {
                updated =
                    updateDateOrBylineContent(
                        updated as ComponentData.Standard<*>,
                        content
                    ) as Data
            } else if (detail is AbcArticleHeaderComponentDetail) {
                // Header and embed details both take Article content through one updater.
                updated =
                    updateArticleContent(
                        updated as ComponentData.Standard<*>,
                        content
                    ) as Data
            } else if (detail is AbcBlogComponentDetail) {
                updated =
                    updateBlogContent(
                        updated as ComponentData.Standard<*>,
                        content
                    ) as Data
            } else if (detail is AbcLeadImmersiveVideoComponentDetail) {
                // The three video-backed details share one updater, which checks the detail type
                // again and requires Video content.
                updated =
                    updateVideoContent(
                        updated as ComponentData.Standard<*>,
                        content
                    ) as Data
            } else if (detail is AbcInlineAmbientComponentDetail) {
                updated =
                    updateVideoContent(
                        updated as ComponentData.Standard<*>,
                        content
                    ) as Data
            } else if (detail is AbcVideoComponentDetail) {
                updated =
                    updateVideoContent(
                        updated as ComponentData.Standard<*>,
                        content
                    ) as Data
            } else if (detail is AbcLeadImmersivePhotoComponentDetail) {
                updated =
                    updatePhotoContent(
                        updated as ComponentData.Standard<*>,
                        content
                    ) as Data
            } else if (detail is AbcArticleEmbedComponentDetail) {
                updated =
                    updateArticleContent(
                        updated as ComponentData.Standard<*>,
                        content
                    ) as Data
            } else if (detail is AbcWeatherModuleComponentDetail) {
                updated =
                    updateWeatherContent(
                        updated as ComponentData.Standard<*>,
                        content
                    ) as Data
            }
        }
        return updated
    }

    private fun updateArticleContent(
        componentData: ComponentData.Standard<*>,
        content: Content<*>
    ): ComponentData.Standard<out ComponentDetail.Standard> {
        val detail = componentData.detail
        // Content of another model class leaves the header unchanged instead of failing the cast
        // below.
        if (detail is AbcArticleHeaderComponentDetail && content.modelClass.kotlin == Article::class) {
            return (componentData as ComponentData.Standard<AbcArticleHeaderComponentDetail>).copy(
                detail = detail.copy(content = content as Content<Article>)
            )
        } else if (detail is AbcArticleEmbedComponentDetail && content.modelClass.kotlin == Article::class) {
            return (componentData as ComponentData.Standard<AbcArticleEmbedComponentDetail>).copy(
                detail = detail.copy(content = content as Content<Article>)
            )
        }
        // Reached when the model class does not match, or when the detail is a type this method
        // does not handle.
        return componentData as ComponentData.Standard<out ComponentDetail.Standard>
    }

    // Date and byline details take any content, without checking its model class.
    private fun updateDateOrBylineContent(
        componentData: ComponentData.Standard<*>,
        content: Content<*>
    ): ComponentData.Standard<out ComponentDetail.Standard> {
        val detail = componentData.detail
        if (detail is ComponentDetail.Standard.Date) {
            return (componentData as ComponentData.Standard<ComponentDetail.Standard.Date>).copy(
                detail = detail.copy(content = content)
            )
        } else if (detail is ComponentDetail.Standard.Byline) {
            return (componentData as ComponentData.Standard<ComponentDetail.Standard.Byline>).copy(
                detail = detail.copy(content = content)
            )
        }
        return componentData as ComponentData.Standard<out ComponentDetail.Standard>
    }

    private fun updateVideoContent(
        componentData: ComponentData.Standard<*>,
        content: Content<*>
    ): ComponentData.Standard<out ComponentDetail.Standard> {
        val detail = componentData.detail
        // This detail keeps the video in its playlist field, while the other two video details use
        // content.
        if (detail is AbcVideoComponentDetail && content.modelClass.kotlin == Video::class) {
            return (componentData as ComponentData.Standard<AbcVideoComponentDetail>).copy(
                detail = detail.copy(playlist = content as Content<Video>)
            )
        } else if (detail is AbcLeadImmersiveVideoComponentDetail && content.modelClass.kotlin == Video::class) {
            return (componentData as ComponentData.Standard<AbcLeadImmersiveVideoComponentDetail>).copy(
                detail = detail.copy(content = content as Content<Video>)
            )
        } else if (detail is AbcInlineAmbientComponentDetail && content.modelClass.kotlin == Video::class) {
            return (componentData as ComponentData.Standard<AbcInlineAmbientComponentDetail>).copy(
                detail = detail.copy(content = content as Content<Video>)
            )
        }
        return componentData as ComponentData.Standard<out ComponentDetail.Standard>
    }

    private fun updatePhotoContent(
        componentData: ComponentData.Standard<*>,
        content: Content<*>
    ): ComponentData.Standard<out ComponentDetail.Standard> {

        val detail = componentData.detail
        if (detail is ComponentDetail.Standard.Photo && content.modelClass.kotlin == Photo::class) {
            return (componentData as ComponentData.Standard<ComponentDetail.Standard.Photo>).copy(
                detail = detail.copy(content = content as Content<Photo>)
            )
        } else if (detail is AbcLeadImmersivePhotoComponentDetail && content.modelClass == Photo::class.java) {
            // The cast to Content.Instance holds because invoke, the only caller, passes a
            // Content.Instance. This branch compares against the Java class, while the others
            // compare Kotlin classes; both test the same model class.
            return (componentData as ComponentData.Standard<AbcLeadImmersivePhotoComponentDetail>).copy(
                detail = detail.copy(content = content as Content.Instance<Photo>)
            )
        }
        return componentData as ComponentData.Standard<out ComponentDetail.Standard>
    }

    private fun updateBlogContent(
        componentData: ComponentData.Standard<*>,
        content: Content<*>
    ): ComponentData.Standard<out ComponentDetail.Standard> {
        val detail = componentData.detail
        if (detail is AbcBlogComponentDetail && content.modelClass.kotlin == Blog::class) {
            return (componentData as ComponentData.Standard<AbcBlogComponentDetail>).copy(
                detail = detail.copy(content = content as Content<Blog>)
            )
        }
        return componentData as ComponentData.Standard<out ComponentDetail.Standard>
    }

    private fun updateWeatherContent(
        componentData: ComponentData.Standard<*>,
        content: Content<*>
    ): ComponentData.Standard<out ComponentDetail.Standard> {
        val detail = componentData.detail
        if (detail is AbcWeatherModuleComponentDetail && content.modelClass.kotlin == Weather::class) {
            return (componentData as ComponentData.Standard<AbcWeatherModuleComponentDetail>).copy(
                detail = detail.copy(content = content as Content<Weather>)
            )
        }
        return componentData as ComponentData.Standard<out ComponentDetail.Standard>
    }
}
