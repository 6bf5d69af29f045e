/*
 * Wires the article data path in Dagger. A fetcher takes an article slug to the configuration
 * component's analyticsEndpoint and sends what comes back to ArticleApi. A store joins that
 * fetcher with a 100-entry LRU storage keyed by entity id and with the AssociatedStoreRegistry.
 * The store is then handed out only as a Reader, which the repository combines with the photo,
 * audio and video repositories and the event courier.
 */
package com.evtetec.abcnews.application.injection.service

import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.repository.helper.AssociatedStoreRegistry
import com.evtetec.abcnews.application.repository.helper.createStore
import com.evtetec.abcnews.application.repository.RepositoryResponse
import com.evtetec.abcnews.repository.ArticleRepositoryImpl
import com.evtetec.api.unison.ArticleApi
import com.evtetec.api.unison.raw.Article
import com.evtetec.api.unison.raw.ArticleResponse
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.cfa.mapping.toArticle
import com.evtetec.model.article.Article2 as ArticleEntity
import com.evtetec.model.article.ArticleRepository
import com.evtetec.model.core.repository.ContentRepository
import com.evtetec.model.media.AudioRepository
import com.evtetec.model.media.VideoRepository
import com.evtetec.net.RetrofitClient
import com.evtetec.store.Reader
import com.evtetec.store.Storage
import com.evtetec.store.Store
import com.evtetec.store.LruCacheStorage
import dagger.Module
import dagger.Provides
import io.reactivex.Single

/**
 * None of these providers has a scope annotation, so Dagger calls them again for each injection
 * point and two consumers of the storage get separate LRU caches. In the fetcher, flatMap sends
 * the value emitted by fetchArticle2 to api.fetchArticle, so an error from the first call ends the
 * Single without an API request.
 */
@Module
class ArticleModule {

    /* API management */

    @Provides
    fun provideArticleApi(
        retrofitClient: RetrofitClient
    ): ArticleApi = retrofitClient.create(ArticleApi::class.java)

    /* Configuration */

    @Provides
    fun provideArticleFetcher(
        configurationComponent: ConfigurationComponent,
        api: ArticleApi
    ): (String) -> Single<ArticleResponse> = { _slug ->
        configurationComponent.analyticsEndpoint.fetchArticle2(_slug)
            .flatMap { api.fetchArticle(it) }
    }

    /* Operating environment */

    @Provides
    fun provideArticleStorage(): Storage<ArticleEntity, String> = LruCacheStorage(100, identifier = { it.id })

    @Provides
    fun createArticleStore(
        storage: Storage<ArticleEntity, String>,
        associatedEntityStoreRegistry: AssociatedStoreRegistry,
        fetcher: @JvmSuppressWildcards (String) -> Single<ArticleResponse>
    ): Store<Article, ArticleEntity, String> =
        createStore(
            // Wraps each fetched response so the store sees the article and its associated entities
            networkFetch = { id -> fetcher(id).map<RepositoryResponse<Article>> { ArticleResponseAdapter(it) } },
            apiEntityToFeature = { it.toArticle() },
            storage = storage,
            headRequest = { Single.just(true) },
            certificateAuthority = { Single.just(true) },
            associatedToApiEntities = { it.articles },
            associatedEntityStoreRegistry = associatedEntityStoreRegistry,
            writePreprocessor = { article -> article.copy(sections = ArrayList(article.sections)) }
        )

    /**
     * Returns the same Store instance under the narrower Reader type, so the repository can only
     * read through it.
     */
    @Provides
    fun provideArticleEntityStore(store: Store<Article, ArticleEntity, String>): Reader<ArticleEntity, String> = store

    /**
     * Create an article repository.
     * @param entityStore Store for Article entities.
     * @param audioRepository Audio repository.
     * @param videoRepository Video repository.
     */
    @Provides
    fun createArticleRepository(
        entityStore: Reader<ArticleEntity, String>,
        photoRepository: ContentRepository,
        audioRepository: AudioRepository,
        videoRepository: VideoRepository,
        courier: EventChainNode
    ): ArticleRepository =
        ArticleRepositoryImpl(
            entityStore,
            photoRepository,
            audioRepository,
            videoRepository,
            courier
        )

    /**
     * The courier comes from the AppSubcomponent passed in, whatever that component returns for
     * courier.
     */
    @Provides
    fun provideCourier(telemetrySubComponent: AppSubcomponent): EventChainNode {
        return telemetrySubComponent.courier
    }
}
