/*
 * Dagger module that builds BootstrapViewModel and the actor, reducer and side-effect factory it
 * is made from. The view model comes from a ViewModelProvider tied to the activity, so the
 * constructor lambda runs only when the activity's store has no instance yet. On later requests,
 * such as after a configuration change, the stored view model is returned and the Provider
 * arguments are never read.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection

import com.evtetec.dependencyinjection.VIEW_MODEL_EXCEPTION_REPORTER
import javax.inject.Named
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evtetec.bootstrap.activity.bootstrap.ActivityActionSource
import com.evtetec.bootstrap.activity.bootstrap.NavigationEventSource
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapActor
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapReducer
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapSideEffectFactory
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewModel
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewState
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.DeeplinkResolver
import com.evtetec.courier.EventChainNode
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import dagger.Module
import dagger.Provides
import io.reactivex.Completable
import javax.inject.Provider

@Module
class BootstrapViewModelModule {

    @Provides
    fun provideViewModel(
        activity: FragmentActivity,
        resultFactory: Provider<BootstrapActor>,
        viewStateFactory: Provider<BootstrapReducer>,
        sideEffectFactory: Provider<BootstrapSideEffectFactory>,
        defaultViewState: Provider<BootstrapViewState>,
        @Named(VIEW_MODEL_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        breadCrumber: MviTracker
    ): BootstrapViewModel = ViewModelFactoryBuilder()
        .addProvider(BootstrapViewModel::class.java) {
            // Tags every reported exception with the view model's class name before it reaches the
            // shared reporter.
            BootstrapViewModel(
                resultFactory.get(),
                viewStateFactory.get(),
                sideEffectFactory.get(),
                defaultViewState.get(),
                exceptionHandler = { throwable -> exceptionHandler.invoke(BootstrapViewModel::class.java.name, throwable) },
                breadCrumber = breadCrumber
            )
        }
        .build()
        .let { factory -> ViewModelProvider(activity, factory).get(BootstrapViewModel::class.java) }

    /**
     * Unscoped, like the reducer below, so each request gets a new instance.
     */
    @Provides
    fun provideSideEffectFactory() = BootstrapSideEffectFactory()

    /**
     * Reorders the injected values into BootstrapActor's constructor order. The Completable is the
     * boot sequence from BootstrapDependencies, and the EventChainNode is the unnamed child
     * courier from BootstrapModule, not the named parent.
     */
    @Provides
    fun provideBootstrapResult(
        bootstrapNavigationFactory: NavigationEventSource,
        courier: EventChainNode,
        deeplinkNavigationFunctionFactory: DeeplinkResolver,
        applicationVersionCheckService: ActivityActionSource,
        bootSequence: Completable,
        defaultNavigation: () -> Unit
    ): BootstrapActor = BootstrapActor(
        applicationVersionCheckService,
        bootSequence,
        bootstrapNavigationFactory,
        deeplinkNavigationFunctionFactory,
        defaultNavigation,
        courier
    )

    @Provides
    fun provideViewStateFactory(): BootstrapReducer = BootstrapReducer()
}
