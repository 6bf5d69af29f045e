/*
 * Builds the FilterMenuViewModel through the Android ViewModelProvider so one instance is kept for
 * the fragment. The intent mapper, reducer and side-effect factory are created new on each
 * request, and createViewModel registers a factory lambda that calls newViewModel only when the
 * provider holds no instance yet.
 */
package com.evtetec.filterMenu.injection

import com.evtetec.dependencyinjection.VIEW_MODEL_EXCEPTION_REPORTER
import javax.inject.Named
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evtetec.filterMenu.viewmodel.FilterMenuIntentMapper
import com.evtetec.filterMenu.viewmodel.FilterMenuSideEffectFactory
import com.evtetec.filterMenu.viewmodel.FilterMenuViewModel
import com.evtetec.filterMenu.viewmodel.FilterMenuViewState
import com.evtetec.filterMenu.viewmodel.FilterMenuViewStateReducer
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import dagger.Module
import dagger.Provides

/**
 * Dagger Module for the FilterMenuViewModel.
 */
@Module
class FilterMenuViewModelModule {

    /**
     * The two-argument exception reporter is narrowed to a one-argument handler that tags each
     * report with the view model's class name.
     */
    private fun newViewModel(
            resultFactory: FilterMenuIntentMapper,
            viewStateFactory: FilterMenuViewStateReducer,
            sideEffectFactory: FilterMenuSideEffectFactory,
            defaultViewState: FilterMenuViewState,
            breadCrumber: MviTracker,
            exceptionHandler: (String, Throwable) -> Unit
    ): FilterMenuViewModel =
            FilterMenuViewModel(
                    resultFactory,
                    viewStateFactory,
                    sideEffectFactory,
                    defaultViewState,
                    { throwable: Throwable -> exceptionHandler(FilterMenuViewModel::class.java.name, throwable) },
                    breadCrumber
            )

    @Provides
    fun createResultFactory(): FilterMenuIntentMapper = FilterMenuIntentMapper()

    @Provides
    fun createSideEffectFactory(): FilterMenuSideEffectFactory = FilterMenuSideEffectFactory()

    /**
     * ViewModelProvider keeps the instance in the fragment's ViewModelStore, so after a
     * configuration change the stored view model is returned and the dependencies injected on this
     * call go unused.
     */
    @Provides
    fun createViewModel(
            fragment: Fragment,
            resultFactory: FilterMenuIntentMapper,
            viewStateFactory: FilterMenuViewStateReducer,
            sideEffectFactory: FilterMenuSideEffectFactory,
            defaultViewState: FilterMenuViewState,
            @Named(VIEW_MODEL_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
            breadCrumber: MviTracker
    ): FilterMenuViewModel = ViewModelProvider(
            fragment,
            ViewModelFactoryBuilder()
                    .addProvider(FilterMenuViewModel::class.java, {
                        // Runs only when no FilterMenuViewModel is stored yet for this fragment.
                        newViewModel(
                                resultFactory,
                                viewStateFactory,
                                sideEffectFactory,
                                defaultViewState,
                                breadCrumber,
                                exceptionHandler)
                    })
                    .build()
    ).get(FilterMenuViewModel::class.java)

    @Provides
    fun createViewStateFactory(): FilterMenuViewStateReducer = FilterMenuViewStateReducer()

}
