/*
 * Assembles the SortMenuViewModel from seven inputs: the Fragment, the SortMenuActionProcessor,
 * the SortMenuReducer, the SortMenuSideEffectFactory, the starting SortMenuViewState, an error
 * handler and an MviTracker. get reads all seven providers and passes them, with the
 * SortMenuViewModelModule, to the static provideMainViewModel. That method forwards them to the
 * module's provideViewModel and rejects a null result.
 */
package com.evtetec.sortMenu.injection;

import androidx.fragment.app.Fragment;

import com.evtetec.mvi.viewmodel.MviTracker;
import com.evtetec.sortMenu.viewmodel.SortMenuActionProcessor;
import com.evtetec.sortMenu.viewmodel.SortMenuReducer;
import com.evtetec.sortMenu.viewmodel.SortMenuSideEffectFactory;
import com.evtetec.sortMenu.viewmodel.SortMenuViewModel;
import com.evtetec.sortMenu.viewmodel.SortMenuViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SortMenuMainViewModelFactory implements Factory<SortMenuViewModel> {
    private final Provider<SortMenuActionProcessor> resultFactoryProvider;
    /**
     * Error callback that takes a String and a Throwable. It is passed unchanged to
     * provideViewModel as the sixth argument, after the view state.
     */
    private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;
    private final Provider<Fragment> fragmentProvider;
    private final Provider<MviTracker> breadCrumberProvider;
    private final SortMenuViewModelModule module;
    private final Provider<SortMenuSideEffectFactory> sideEffectFactoryProvider;
    private final Provider<SortMenuReducer> viewStateFactoryProvider;
    /**
     * Supplies the SortMenuViewState passed to provideViewModel right after the side-effect
     * factory. How it is used is decided by the module.
     */
    private final Provider<SortMenuViewState> defaultViewStateProvider;

    /**
     * The parameters come in a different order from the field declarations. Each one is stored by
     * name, so only this parameter order matters to callers.
     */
    public SortMenuMainViewModelFactory(SortMenuViewModelModule sortMenuViewModelModule, Provider<Fragment> fragmentProvider, Provider<SortMenuActionProcessor> resultFactoryProvider, Provider<SortMenuReducer> viewStateFactoryProvider, Provider<SortMenuSideEffectFactory> sideEffectFactoryProvider, Provider<SortMenuViewState> defaultViewStateProvider, Provider<Function2<String, Throwable, Unit>> errorHandlerProvider, Provider<MviTracker> breadCrumberProvider) {
        this.module = sortMenuViewModelModule;
        this.fragmentProvider = fragmentProvider;
        this.resultFactoryProvider = resultFactoryProvider;
        this.viewStateFactoryProvider = viewStateFactoryProvider;
        this.sideEffectFactoryProvider = sideEffectFactoryProvider;
        this.defaultViewStateProvider = defaultViewStateProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.breadCrumberProvider = breadCrumberProvider;
    }

    public static SortMenuMainViewModelFactory create(SortMenuViewModelModule sortMenuViewModelModule, Provider<Fragment> fragmentProvider, Provider<SortMenuActionProcessor> resultFactoryProvider, Provider<SortMenuReducer> viewStateFactoryProvider, Provider<SortMenuSideEffectFactory> sideEffectFactoryProvider, Provider<SortMenuViewState> defaultViewStateProvider, Provider<Function2<String, Throwable, Unit>> errorHandlerProvider, Provider<MviTracker> breadCrumberProvider) {
        return new SortMenuMainViewModelFactory(sortMenuViewModelModule, fragmentProvider, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, defaultViewStateProvider, errorHandlerProvider, breadCrumberProvider);
    }

    /**
     * Argument order maps one to one onto provideViewModel. Every parameter has a distinct type,
     * so swapping two arguments fails to compile rather than passing the wrong object.
     */
    public static SortMenuViewModel provideMainViewModel(SortMenuViewModelModule sortMenuViewModelModule, Fragment fragment, SortMenuActionProcessor sortMenuActionProcessor, SortMenuReducer sortMenuReducer, SortMenuSideEffectFactory sortMenuSideEffectFactory, SortMenuViewState sortMenuViewState, Function2<String, Throwable, Unit> errorHandler, MviTracker mviTracker) {
        return Preconditions.checkNotNullFromProvides(sortMenuViewModelModule.provideViewModel(fragment, sortMenuActionProcessor, sortMenuReducer, sortMenuSideEffectFactory, sortMenuViewState, errorHandler, mviTracker));
    }

    @Override
    public SortMenuViewModel get() {
        // Each provider is read exactly once per get, from fragment to tracker, so one view model
        // never mixes values from two reads of the same provider.
        return provideMainViewModel(this.module, this.fragmentProvider.get(), this.resultFactoryProvider.get(), this.viewStateFactoryProvider.get(), this.sideEffectFactoryProvider.get(), this.defaultViewStateProvider.get(), this.errorHandlerProvider.get(), this.breadCrumberProvider.get());
    }
}
