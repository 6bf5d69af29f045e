/*
 * Dagger providers for the view model side of entity selection: the result, view state and side
 * effect factories, and the SelectionViewModel built from them. provideViewModel registers a
 * creation lambda with ViewModelFactoryBuilder and asks ViewModelProvider for the instance. The
 * factories and default state passed in are therefore used only when the activity does not yet
 * hold a SelectionViewModel.
 */
package com.evtetec.entityselection.injection

import com.evtetec.dependencyinjection.VIEW_MODEL_EXCEPTION_REPORTER
import javax.inject.Named
import dagger.Provides
import dagger.Module
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.evtetec.courier.EventChainNode
import com.evtetec.entityselection.data.ApplicationPreference
import com.evtetec.entityselection.data.EntitySelectionService
import com.evtetec.entityselection.data.EntitySelectionStateUpdater
import com.evtetec.entityselection.viewmodel.SelectionResultFactory
import com.evtetec.entityselection.viewmodel.SelectionViewModel
import com.evtetec.entityselection.viewmodel.EntitySelectionViewState
import com.evtetec.entityselection.viewmodel.SelectionViewStateFactory
import com.evtetec.entityselection.viewmodel.SideEffectFactory
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder

@Module
class EntitySelectionViewModelModule {

    /**
     * The unqualified courier here is the ConstantContextNode from CourierModule, not the named
     * parent courier.
     */
    @Provides
    fun createResultFactory(
        entitySelectionService: EntitySelectionService,
        applicationPreference: ApplicationPreference,
        updateEntitySelectionState: EntitySelectionStateUpdater,
        courier: EventChainNode
    ): SelectionResultFactory = SelectionResultFactory(
        entitySelectionService,
        applicationPreference,
        updateEntitySelectionState,
        courier,
    )

    @Provides
    fun createSideEffectFactory(): SideEffectFactory = SideEffectFactory()

    @Provides
    fun provideViewModel(
        activity: FragmentActivity,
        resultFactory: SelectionResultFactory,
        viewStateFactory: SelectionViewStateFactory,
        sideEffectFactory: SideEffectFactory,
        defaultViewState: EntitySelectionViewState,
        @Named(VIEW_MODEL_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        breadCrumber: MviTracker
    ): SelectionViewModel {
        // The lambda runs only when the provider has to create a view model, and it captures the
        // arguments of this call.
        val factory = ViewModelFactoryBuilder()
            .addProvider(SelectionViewModel::class.java) {
                // The two-argument reporter is narrowed to one argument that reports under
                // SelectionViewModel's class name.
                SelectionViewModel(
                    resultFactory,
                    viewStateFactory,
                    sideEffectFactory,
                    defaultViewState,
                    { throwable: Throwable -> exceptionHandler(SelectionViewModel::class.java.name, throwable) },
                    breadCrumber
                )
            }
            .build()
        // The instance is stored by class in the activity's ViewModelStore, so a recreated
        // activity, for example after a rotation, gets the same view model and its state back.
        return ViewModelProvider(activity, factory)[SelectionViewModel::class.java]
    }

    @Provides
    fun createViewStateFactory(): SelectionViewStateFactory = SelectionViewStateFactory()
}
