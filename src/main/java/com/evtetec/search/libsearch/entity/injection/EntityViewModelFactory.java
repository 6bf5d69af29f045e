/*
 * Creates a SearchViewModel by resolving the EntityActivity, a SearchResultFactory, an
 * EntityViewStateReducer, a NavigationEffectFactory, a starting EntityViewState, an error callback
 * and an MviTracker. It then passes them all to EntityModule.provideViewModel. The reducer has the
 * type ViewStateReducerFactory supplies, and the starting state has the type
 * EntityViewStateProvider supplies. Each get() call resolves every input again and returns the
 * module's result after a non-null check.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.mvi.viewmodel.MviTracker;
import com.evtetec.search.libsearch.entity.EntityActivity;
import com.evtetec.search.libsearch.entity.viewModel.EntityViewState;
import com.evtetec.search.libsearch.entity.viewModel.EntityViewStateReducer;
import com.evtetec.search.libsearch.entity.viewModel.NavigationEffectFactory;
import com.evtetec.search.libsearch.entity.viewModel.SearchResultFactory;
import com.evtetec.search.libsearch.entity.viewModel.SearchViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EntityViewModelFactory implements Factory<SearchViewModel> {
    private final javax.inject.Provider<EntityActivity> activityProvider;
    private final javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;
    /**
     * Supplies the tracker, which the module receives last as its mviTracker argument.
     */
    private final javax.inject.Provider<MviTracker> breadCrumberProvider;
    private final EntityModule module;
    private final javax.inject.Provider<SearchResultFactory> resultFactoryProvider;
    /**
     * Supplies the EntityViewStateReducer, which is passed third to the module.
     */
    private final javax.inject.Provider<EntityViewStateReducer> viewStateFactoryProvider;
    private final javax.inject.Provider<NavigationEffectFactory> sideEffectFactoryProvider;
    /**
     * Supplies the EntityViewState that the module receives alongside the reducer and the effect
     * factory; it is resolved anew on each get() call.
     */
    private final javax.inject.Provider<EntityViewState> defaultViewStateProvider;

    /**
     * Fields are filled by position.
     */
    public EntityViewModelFactory(EntityModule entityModule, javax.inject.Provider<EntityActivity> activityProvider, javax.inject.Provider<SearchResultFactory> resultFactoryProvider, javax.inject.Provider<EntityViewStateReducer> viewStateFactoryProvider, javax.inject.Provider<NavigationEffectFactory> sideEffectFactoryProvider, javax.inject.Provider<EntityViewState> defaultViewStateProvider, javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider, javax.inject.Provider<MviTracker> breadCrumberProvider) {
        this.module = entityModule;
        this.activityProvider = activityProvider;
        this.resultFactoryProvider = resultFactoryProvider;
        this.viewStateFactoryProvider = viewStateFactoryProvider;
        this.sideEffectFactoryProvider = sideEffectFactoryProvider;
        this.defaultViewStateProvider = defaultViewStateProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.breadCrumberProvider = breadCrumberProvider;
    }

    /**
     * Forwards to the constructor without validation, so null providers are stored as given and
     * only fail when get() calls them.
     */
    public static EntityViewModelFactory create(EntityModule entityModule, javax.inject.Provider<EntityActivity> activityProvider, javax.inject.Provider<SearchResultFactory> resultFactoryProvider, javax.inject.Provider<EntityViewStateReducer> viewStateFactoryProvider, javax.inject.Provider<NavigationEffectFactory> sideEffectFactoryProvider, javax.inject.Provider<EntityViewState> defaultViewStateProvider, javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider, javax.inject.Provider<MviTracker> breadCrumberProvider) {
        return new EntityViewModelFactory(entityModule, activityProvider, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, defaultViewStateProvider, errorHandlerProvider, breadCrumberProvider);
    }

    /**
     * Dagger's precondition check throws NullPointerException if the module returns null, so this
     * path never hands out a null SearchViewModel.
     */
    public static SearchViewModel provideViewModel(EntityModule entityModule, EntityActivity entityActivity, SearchResultFactory searchResultFactory, EntityViewStateReducer entityViewStateReducer, NavigationEffectFactory navigationEffectFactory, EntityViewState entityViewState, Function2<String, Throwable, Unit> exceptionHandler, MviTracker mviTracker) {
        return Preconditions.checkNotNullFromProvides(entityModule.provideViewModel(entityActivity, searchResultFactory, entityViewStateReducer, navigationEffectFactory, entityViewState, exceptionHandler, mviTracker));
    }

    @Override
    public SearchViewModel get() {
        // Arguments are evaluated left to right, so the activity is resolved first and the tracker
        // last. If any provider throws, the providers after it are not called and the module is
        // never reached.
        return provideViewModel(this.module, this.activityProvider.get(), this.resultFactoryProvider.get(), this.viewStateFactoryProvider.get(), this.sideEffectFactoryProvider.get(), this.defaultViewStateProvider.get(), this.errorHandlerProvider.get(), this.breadCrumberProvider.get());
    }
}
