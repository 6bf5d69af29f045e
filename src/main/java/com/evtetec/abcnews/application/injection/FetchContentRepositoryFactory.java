/*
 * Supplies the FetchContentRepository that ComponentFeedRepositoryModule.componentFeedRepository
 * builds from five repositories: article, content, video, blog and weather. get resolves the five
 * providers in that order on each call and passes them with the module to the static proxy. The
 * proxy can also be called directly with already resolved repositories. A null result from the
 * module is rejected with a NullPointerException through checkNotNullFromProvides. The constructor
 * stores the module and the five providers as given, with no checks.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.component.personalization.repository.FetchContentRepository;
import com.evtetec.model.article.ArticleRepository;
import com.evtetec.model.core.repository.ContentRepository;
import com.evtetec.model.entity.blog.BlogRepository;
import com.evtetec.model.media.VideoRepository;
import com.evtetec.weather.repository.WeatherRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FetchContentRepositoryFactory implements Factory<FetchContentRepository> {
    private final ComponentFeedRepositoryModule module;
    private final Provider<ArticleRepository> articleRepositoryProvider;
    private final Provider<ContentRepository> contentRepositoryProvider;
    private final Provider<VideoRepository> videoRepositoryProvider;
    private final Provider<BlogRepository> blogRepositoryProvider;
    private final Provider<WeatherRepository> weatherRepositoryProvider;

    public FetchContentRepositoryFactory(ComponentFeedRepositoryModule module, Provider<ArticleRepository> articleRepositoryProvider, Provider<ContentRepository> contentRepositoryProvider, Provider<VideoRepository> videoRepositoryProvider, Provider<BlogRepository> blogRepositoryProvider, Provider<WeatherRepository> weatherRepositoryProvider) {
        this.module = module;
        this.articleRepositoryProvider = articleRepositoryProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.videoRepositoryProvider = videoRepositoryProvider;
        this.blogRepositoryProvider = blogRepositoryProvider;
        this.weatherRepositoryProvider = weatherRepositoryProvider;
    }

    @Override
    public FetchContentRepository get() {
        // Arguments are matched by position, and all five have distinct types, so a reordered
        // module signature fails to compile here rather than silently mixing repositories up.
        return proxyProvidePersonalizationRepo(module, articleRepositoryProvider.get(), contentRepositoryProvider.get(), videoRepositoryProvider.get(), blogRepositoryProvider.get(), weatherRepositoryProvider.get());
    }

    public static FetchContentRepository proxyProvidePersonalizationRepo(ComponentFeedRepositoryModule instance, ArticleRepository articleRepository, ContentRepository contentRepository, VideoRepository videoRepository, BlogRepository blogRepository, WeatherRepository weatherRepository) {
        return Preconditions.checkNotNullFromProvides(instance.componentFeedRepository(articleRepository, contentRepository, videoRepository, blogRepository, weatherRepository));
    }
}
