/*
 * Binds FetchContentRepository to a ContentReferenceRepository assembled from five content-source
 * repositories that Dagger resolves from other bindings in the graph.
 */
package com.evtetec.abcnews.application.injection

import com.evtetec.abcnews.application.componentfeed.repository.ContentReferenceRepository
import com.evtetec.component.personalization.repository.FetchContentRepository
import com.evtetec.model.article.ArticleRepository
import com.evtetec.model.core.repository.ContentRepository
import com.evtetec.model.entity.blog.BlogRepository
import com.evtetec.model.media.VideoRepository
import com.evtetec.weather.repository.WeatherRepository
import dagger.Module
import dagger.Provides

@Module
class ComponentFeedRepositoryModule {

    /**
     * Unscoped, so each injection gets a new ContentReferenceRepository; arguments are passed by
     * position, so their order must match that constructor's parameter list.
     */
    @Provides
    fun componentFeedRepository(
        articleRepository: ArticleRepository,
        imageGalleryRepository: ContentRepository,
        videoRepository: VideoRepository,
        blogRepository: BlogRepository,
        weatherRepository: WeatherRepository
    ): FetchContentRepository = ContentReferenceRepository(
        articleRepository,
        imageGalleryRepository,
        videoRepository,
        blogRepository,
        weatherRepository
    )
}
