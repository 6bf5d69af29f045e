/*
 * Assembles the entity screen's view model. The repository chosen by the topic flag feeds
 * SearchResultFactory, which is combined with the reducer, the side-effect factory, the default
 * state and the tracker in SearchViewModel. The instance comes from ViewModelProvider keyed to
 * EntityActivity, so it is reused across configuration changes. The factory lambda runs only when
 * the activity's store holds no SearchViewModel yet.
 */
package com.evtetec.search.libsearch.entity.injection

import com.evtetec.dependencyinjection.VIEW_MODEL_EXCEPTION_REPORTER
import javax.inject.Named
import androidx.lifecycle.ViewModelProvider
import com.evtetec.courier.EventChainNode
import com.evtetec.model.ContentService
import com.evtetec.model.collection.ModelCollection
import com.evtetec.model.core.FeatureContext
import com.evtetec.model.entity.CollectionItem
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.search.libsearch.entity.EntityActivity
import com.evtetec.search.libsearch.entity.viewModel.EntityViewState
import com.evtetec.search.libsearch.entity.viewModel.EntityViewStateReducer
import com.evtetec.search.libsearch.entity.viewModel.NavigationEffectFactory
import com.evtetec.search.libsearch.entity.viewModel.SearchResultFactory
import com.evtetec.search.libsearch.entity.viewModel.SearchViewModel
import dagger.Module
import dagger.Provides

@Module
class EntityModule {
    /**
     * Topic screens read from the CollectionItem source and all others from ModelCollection. Both
     * are returned as ContentService.
     */
    @Provides
    fun selectRepository(
        @Named(IS_TOPIC) isTopic: Boolean,
        topicRepository: CollectionItem,
        collectionRepository: ModelCollection
    ): ContentService = if (isTopic) topicRepository else collectionRepository

    /**
     * Receives the MviScope feature context builder, so the results share state with the courier's
     * context lambda.
     */
    @Provides
    fun provideResultFactory(
        @Named(PAGINATION_REQUEST_ITEM_COUNT) paginationRequestItemCount: Int,
        repository: ContentService,
        featureContextBuilder: FeatureContext.Builder,
        courier: EventChainNode
    ) = SearchResultFactory(paginationRequestItemCount, repository, featureContextBuilder, courier)

    @Provides
    fun provideViewStateFactory() = EntityViewStateReducer()

    @Provides
    fun provideSideEffectFactory() = NavigationEffectFactory()

    /**
     * All arguments are resolved on every provision. Once the activity's store already holds a
     * SearchViewModel, the provider returns it and the freshly built factories are discarded.
     */
    @Provides
    fun provideViewModel(
        activity: EntityActivity,
        resultFactory: SearchResultFactory,
        viewStateFactory: EntityViewStateReducer,
        sideEffectFactory: NavigationEffectFactory,
        defaultViewState: EntityViewState,
        @Named(VIEW_MODEL_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        breadCrumber: MviTracker
    ): SearchViewModel {
        return ViewModelFactoryBuilder()
            .addProvider(SearchViewModel::class.java) {
                createEntityViewModel(
                    resultFactory,
                    viewStateFactory,
                    sideEffectFactory,
                    defaultViewState,
                    breadCrumber,
                    exceptionHandler
                )
            }
            .build().let { factory ->
                ViewModelProvider(activity, factory).get(SearchViewModel::class.java)
            }
    }

    private fun createEntityViewModel(
        resultFactory: SearchResultFactory,
        viewStateFactory: EntityViewStateReducer,
        sideEffectFactory: NavigationEffectFactory,
        defaultViewState: EntityViewState,
        breadCrumber: MviTracker,
        exceptionHandler: (String, Throwable) -> Unit
    ): SearchViewModel {
        return SearchViewModel(
            resultFactory,
            viewStateFactory,
            sideEffectFactory,
            defaultViewState,
            { reportError(exceptionHandler, it) },
            breadCrumber
        )
    }

    /**
     * Adapts the two-argument reporter to the view model's one-argument error callback by fixing
     * the tag to SearchViewModel's class name.
     */
    private fun reportError(exceptionHandler: (String, Throwable) -> Unit, it: Throwable) {
        exceptionHandler(SearchViewModel::class.java.name, it)
    }
}
