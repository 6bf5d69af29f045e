package com.evtetec.abcnews.application.injection;

import com.evtetec.component.personalization.repository.FetchContentRepository;
import com.evtetec.model.article.ArticleRepository;
import com.evtetec.model.core.repository.ContentRepository;
import com.evtetec.model.entity.blog.BlogRepository;
import com.evtetec.model.media.VideoRepository;
import com.evtetec.weather.repository.WeatherRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds FetchContentRepository via ComponentFeedRepositoryModule.componentFeedRepository, which
 * takes article, content, video, blog and weather repositories.
 */
public final class FetchContentRepositoryFactory implements Factory<FetchContentRepository> {
    @Override
    public FetchContentRepository get() {
        return proxyProvidePersonalizationRepo(null, null, null, null, null, null);
    }

    /**
     * Static form; the five repositories are passed in the order article, content, video, blog,
     * weather.
     */
    public static FetchContentRepository proxyProvidePersonalizationRepo(ComponentFeedRepositoryModule instance, ArticleRepository articleRepository, ContentRepository contentRepository, VideoRepository videoRepository, BlogRepository blogRepository, WeatherRepository weatherRepository) {
        return Preconditions.checkNotNullFromProvides(instance.componentFeedRepository(articleRepository, contentRepository, videoRepository, blogRepository, weatherRepository));
    }
}
