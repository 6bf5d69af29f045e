/*
 * Builds the view model and its collaborators. The result factory gets the event-chain node, the
 * reducer serves as the view state factory, and the side-effect factory takes no arguments. All of
 * these, plus the default state, the tracker and an error callback, go into a ViewMenuViewModel.
 * That view model is obtained through a ViewModelProvider scoped to the fragment.
 */
package com.evtetec.viewMenu.injection

import com.evtetec.dependencyinjection.VIEW_MODEL_EXCEPTION_REPORTER
import javax.inject.Named
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evtetec.courier.EventChainNode
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.viewMenu.viewmodel.ViewMenuReducer
import com.evtetec.viewMenu.viewmodel.ViewMenuResultFactory
import com.evtetec.viewMenu.viewmodel.ViewMenuSideEffectFactory
import com.evtetec.viewMenu.viewmodel.ViewMenuViewModel
import com.evtetec.viewMenu.viewmodel.ViewMenuViewState
import dagger.Module
import dagger.Provides

@Module
internal class ViewMenuViewModelModule {

    @Provides
    fun provideResultFactory(courier: EventChainNode) = ViewMenuResultFactory(courier)

    @Provides
    fun provideSideEffectFactory() = ViewMenuSideEffectFactory()

    @Provides
    fun provideViewStateFactory() = ViewMenuReducer()

    @Provides
    fun provideViewModel(
        fragment: Fragment,
        resultFactory: ViewMenuResultFactory,
        viewStateFactory: ViewMenuReducer,
        sideEffectFactory: ViewMenuSideEffectFactory,
        defaultViewState: ViewMenuViewState,
        @Named(VIEW_MODEL_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        breadCrumber: MviTracker
    ): ViewMenuViewModel {
        // The lambda only defers construction; nothing is built until the provider needs a new
        // instance.
        val viewModelCreator = {
            newViewModel(
                resultFactory,
                viewStateFactory,
                sideEffectFactory,
                defaultViewState,
                breadCrumber,
                exceptionHandler
            )
        }

        // ViewModelProvider keeps the instance in the fragment's ViewModelStore. When an instance
        // already exists it is returned and the creator lambda is not called, so the arguments
        // passed to this call are unused in that case.
        return ViewModelProvider(
            fragment,
            ViewModelFactoryBuilder()
                .addProvider(ViewMenuViewModel::class.java, viewModelCreator)
                .build()
        ).get(ViewMenuViewModel::class.java)
    }

    private fun newViewModel(
        resultFactory: ViewMenuResultFactory,
        viewStateFactory: ViewMenuReducer,
        sideEffectFactory: ViewMenuSideEffectFactory,
        defaultViewState: ViewMenuViewState,
        breadCrumber: MviTracker,
        exceptionHandler: (String, Throwable) -> Unit
    ) = ViewMenuViewModel(
        resultFactory,
        viewStateFactory,
        sideEffectFactory,
        defaultViewState,
        { error -> handleViewModelError(exceptionHandler, error) },
        breadCrumber
    )

    /**
     * Reports every view model error with the ViewMenuViewModel class name as its tag, so these
     * reports can be told apart from the view's reports.
     */
    private fun handleViewModelError(exceptionHandler: (String, Throwable) -> Unit, error: Throwable) {
        exceptionHandler(ViewMenuViewModel::class.java.name, error)
    }
}
