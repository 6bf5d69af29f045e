/*
 * Wires blog and blog-entry data in Dagger. Each fetcher resolves a slug through sportsEndpoint
 * and then calls the matching entity API. Each store uses its own LRU storage keyed by id. The
 * blog store is built by createStore with the associated-store registry. The entry store is a
 * DefaultStore that adds itself to that same registry, so blog entries that arrive as associated
 * data can be written into it. Both stores then feed BlogLayoutRepository.
 */
package com.evtetec.abcnews.application.injection.service

import com.evtetec.abcnews.application.repository.helper.AssociatedStoreRegistry
import com.evtetec.abcnews.application.repository.helper.createStore
import com.evtetec.abcnews.application.repository.RepositoryResponse
import com.evtetec.abcnews.blog.layout.BlogLayoutRepository
import com.evtetec.api.unison.entity.blog.Blog
import com.evtetec.api.unison.entity.blog.BlogEntityApi
import com.evtetec.api.unison.entity.blog.BlogEntityResponse
import com.evtetec.api.unison.entity.blog.BlogEntry
import com.evtetec.api.unison.entity.blog.BlogEntryEntityApi
import com.evtetec.api.unison.entity.blog.BlogEntryEntityResponse
import com.evtetec.cuento.cfa.mapping.mapBlog
import com.evtetec.cuento.cfa.mapping.mapBlogEntry
import com.evtetec.model.entity.blog.BlogEntry2 as BlogEntryEntity
import com.evtetec.model.entity.blog.Blog2 as BlogEntity
import com.evtetec.model.entity.blog.BlogRepository
import com.evtetec.store.AbstractStore
import com.evtetec.store.Storage
import com.evtetec.store.Store
import com.evtetec.store.LruCacheStorage
import com.evtetec.store.writeAll
import dagger.Module
import dagger.Provides
import io.reactivex.Single

/**
 * The slug goes to fetchBlog on sportsEndpoint and flatMap passes its result to api.fetchBlog; if
 * the first step fails, the API is not called.
 */
@Module
class BlogStoreModule {
    /* Configuration */

    @Provides
    fun createBlogFetcher(
        configurationComponent: ConfigurationComponent,
        api: BlogEntityApi
    ): (String) -> Single<BlogEntityResponse> = { _slug ->
        configurationComponent.sportsEndpoint.fetchBlog(_slug)
            .flatMap { api.fetchBlog(it) }
    }

    /**
     * Follows the same two-step pattern for entries; the different response type argument is what
     * lets Dagger tell this binding apart from the blog fetcher.
     */
    @Provides
    fun createBlogEntryFetcher(
        configurationComponent: ConfigurationComponent,
        api: BlogEntryEntityApi
    ): (String) -> Single<BlogEntryEntityResponse> = { _slug ->
        configurationComponent.sportsEndpoint.fetchBlogEntry(_slug)
            .flatMap { api.fetchBlogEntry(it) }
    }

    /**
     * Holds at most 100 blogs, and the identifier lambda makes each entity's id its key.
     */
    @Provides
    fun createBlogStorage(): Storage<BlogEntity, String> = LruCacheStorage(100, identifier = { it.id })

    /**
     * Entries get a larger cache of 1000, again keyed by each entity's id.
     */
    @Provides
    fun createBlogEntryStorage(): Storage<BlogEntryEntity, String> = LruCacheStorage(1000, identifier = { it.id })

    /**
     * writePreprocessor returns each entity unchanged, so blogs are stored exactly as mapped.
     * headRequest and certificateAuthority always emit true.
     */
    @Provides
    fun createBlogStore(
        storage: Storage<BlogEntity, String>,
        associatedEntityStoreRegistry: AssociatedStoreRegistry,
        fetcher: @JvmSuppressWildcards (String) -> Single<BlogEntityResponse>
    ): Store<Blog, BlogEntity, String> =
        createStore(
            // Wraps each fetched response so the store sees the blog and its associated entities
            networkFetch = { id -> fetcher(id).map<RepositoryResponse<Blog>> { BlogResponseAdapter(it) } },
            apiEntityToFeature = Blog::mapBlog,
            storage = storage,
            headRequest = { Single.just(true) },
            certificateAuthority = { Single.just(true) },
            associatedToApiEntities = { it.blogs },
            associatedEntityStoreRegistry = associatedEntityStoreRegistry,
            writePreprocessor = { it }
        )

    /**
     * apiResponseToApiEntity takes blogEntry out of each response, and authorizeStorageContent
     * always emits true. The registered lambda calls writeAll on the associated blogEntries.
     * addStore runs on every call to this unscoped provider, not just once.
     */
    @Provides
    fun createBlogEntryStore(
        storage: Storage<BlogEntryEntity, String>,
        associatedEntityStoreRegistry: AssociatedStoreRegistry,
        fetcher: @JvmSuppressWildcards (String) -> Single<BlogEntryEntityResponse>
    ): Store<BlogEntry, BlogEntryEntity, String> =
        AbstractStore.DefaultStore(
            networkFetch = fetcher,
            apiResponseToApiEntity = BlogEntryEntityResponse::blogEntry,
            apiEntityToFeature = BlogEntry::mapBlogEntry,
            storage = storage,
            authorizeStorageContent = { Single.just(true) }
        ).also { delegate ->
            associatedEntityStoreRegistry.addStore { associated -> delegate.writeAll(associated.blogEntries) }
        }

    /**
     * The layout repository receives both full Store types rather than Reader views.
     */
    @Provides
    fun createBlogLayout(
        blogEntityStore: Store<Blog, BlogEntity, String>,
        blogEntryEntityStore: Store<BlogEntry, BlogEntryEntity, String>
    ): BlogRepository =
        BlogLayoutRepository(
            blogEntityStore,
            blogEntryEntityStore
        )
}
