/*
 * Builds the search view model and the result, reducer and side-effect factories it uses.
 * provideViewModel registers a provider that constructs SearchViewModel from these parts. It then
 * passes the factory to a ViewModelProvider scoped to SearchActivity, so an instance already in
 * the activity's store is returned instead of a new one.
 */
package com.evtetec.search.libsearch.search.injection

import com.evtetec.dependencyinjection.VIEW_MODEL_EXCEPTION_REPORTER
import javax.inject.Named
import androidx.lifecycle.ViewModelProvider
import com.evtetec.courier.EventChainNode
import com.evtetec.model.search.SearchRepository
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.search.libsearch.search.SearchActivity
import com.evtetec.search.libsearch.search.viewModel.SearchReducer
import com.evtetec.search.libsearch.search.viewModel.SearchResultFactory
import com.evtetec.search.libsearch.search.viewModel.SearchViewModel
import com.evtetec.search.libsearch.search.viewModel.SearchSideEffectFactory
import dagger.Module
import dagger.Provides

@Module
class SearchViewModelModule {

    @Provides
    fun provideViewModel(
        activity: SearchActivity,
        resultFactory: SearchResultFactory,
        viewStateFactory: SearchReducer,
        sideEffectFactory: SearchSideEffectFactory,
        @Named(VIEW_MODEL_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        breadCrumber: MviTracker
    ): SearchViewModel =
        ViewModelFactoryBuilder()
            .addProvider(SearchViewModel::class.java) {
                // Adapts the two-argument reporter to the one-argument handler the view model
                // takes, tagging each exception with SearchViewModel's class name.
                SearchViewModel(
                    resultFactory,
                    viewStateFactory,
                    sideEffectFactory,
                    exceptionHandler = {
                        exceptionHandler(SearchViewModel::class.java.name, it)
                    },
                    breadCrumber = breadCrumber
                )
            }.build().let { factory ->
                ViewModelProvider(activity, factory)[SearchViewModel::class.java]
            }

    /**
     * The page size comes from SearchDependencies under PAGINATION_REQUEST_ITEM_COUNT, and the
     * courier is the one SearchModule.createCourier chains to the parent courier.
     */
    @Provides
    fun createResultFactory(@Named(PAGINATION_REQUEST_ITEM_COUNT) paginationRequestItemCount: Int, searchRepository: SearchRepository, courier: EventChainNode): SearchResultFactory =
        SearchResultFactory(paginationRequestItemCount, searchRepository, courier)

    @Provides
    fun createViewStateFactory(): SearchReducer =
        SearchReducer()

    @Provides
    fun createSideEffectFactory(): SearchSideEffectFactory =
        SearchSideEffectFactory()
}
