/*
 * Creates the action processor, reducer and side-effect factory, then obtains SortMenuViewModel
 * through a ViewModelProvider scoped to the fragment. Errors are reported under the view model's
 * class name.
 */
package com.evtetec.sortMenu.injection

import com.evtetec.dependencyinjection.VIEW_MODEL_EXCEPTION_REPORTER
import javax.inject.Named
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evtetec.courier.EventChainNode
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.sortMenu.viewmodel.SortMenuActionProcessor
import com.evtetec.sortMenu.viewmodel.SortMenuReducer
import com.evtetec.sortMenu.viewmodel.SortMenuSideEffectFactory
import com.evtetec.sortMenu.viewmodel.SortMenuViewModel
import com.evtetec.sortMenu.viewmodel.SortMenuViewState

class SortMenuViewModelModule {

    /**
     * The action processor gets the courier node.
     */
    fun provideResultFactory(courier: EventChainNode): SortMenuActionProcessor = SortMenuActionProcessor(courier)

    fun provideViewStateFactory(): SortMenuReducer = SortMenuReducer()

    fun provideSideEffectFactory(): SortMenuSideEffectFactory = SortMenuSideEffectFactory()

    /**
     * ViewModelProvider returns the instance already stored for this fragment if one exists, so
     * the provider lambda runs only when none exists yet.
     */
    fun provideViewModel(
        fragment: Fragment,
        resultFactory: SortMenuActionProcessor,
        viewStateFactory: SortMenuReducer,
        sideEffectFactory: SortMenuSideEffectFactory,
        defaultViewState: SortMenuViewState,
        @Named(VIEW_MODEL_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        breadCrumber: MviTracker
    ): SortMenuViewModel = ViewModelFactoryBuilder()
        .addProvider(
            SortMenuViewModel::class.java
        ) {
            createViewModel(
                resultFactory,
                viewStateFactory,
                sideEffectFactory,
                defaultViewState,
                breadCrumber
            ) {
                // The two-argument reporter is narrowed to one argument by fixing the tag to
                // SortMenuViewModel's class name.
                exceptionHandler(SortMenuViewModel::class.java.name, it)
            }
        }.build().let { viewModelFactory ->
            ViewModelProvider(
                fragment,
                viewModelFactory
            ).get(SortMenuViewModel::class.java)
        }

    /**
     * The constructor takes exceptionHandler before breadCrumber, the reverse of this parameter
     * list; keep that order if either changes.
     */
    private fun createViewModel(
        resultFactory: SortMenuActionProcessor,
        viewStateFactory: SortMenuReducer,
        sideEffectFactory: SortMenuSideEffectFactory,
        defaultViewState: SortMenuViewState,
        breadCrumber: MviTracker,
        exceptionHandler: (Throwable) -> Unit
    ): SortMenuViewModel = SortMenuViewModel(
        resultFactory,
        viewStateFactory,
        sideEffectFactory,
        defaultViewState,
        exceptionHandler,
        breadCrumber
    )
}
