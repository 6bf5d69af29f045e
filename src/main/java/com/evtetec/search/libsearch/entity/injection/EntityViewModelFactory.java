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

/**
 * Dagger factory for SearchViewModel. Every get() resolves all seven providers and calls
 * EntityModule.provideViewModel again; nothing is cached here, so one shared instance per scope
 * can only come from the component.
 */
public final class EntityViewModelFactory implements Factory<SearchViewModel> {
    private final javax.inject.Provider<EntityActivity> activityProvider;
    private final javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;
    private final javax.inject.Provider<MviTracker> mviViewModelProvider;
    private final EntityModule module;
    private final javax.inject.Provider<SearchResultFactory> viewModelProvider;
    private final javax.inject.Provider<EntityViewStateReducer> viewStateReducerProvider;
    private final javax.inject.Provider<NavigationEffectFactory> navigationEffectFactoryProvider;
    private final javax.inject.Provider<EntityViewState> viewStateProvider;

    /**
     * Fields are filled by position, and several names do not match what they hold.
     * viewModelProvider supplies the SearchResultFactory and mviViewModelProvider the MviTracker,
     * so go by the type.
     */
    public EntityViewModelFactory(EntityModule entityModule, javax.inject.Provider<EntityActivity> bVar, javax.inject.Provider<SearchResultFactory> bVar2, javax.inject.Provider<EntityViewStateReducer> bVar3, javax.inject.Provider<NavigationEffectFactory> bVar4, javax.inject.Provider<EntityViewState> bVar5, javax.inject.Provider<Function2<String, Throwable, Unit>> bVar6, javax.inject.Provider<MviTracker> bVar7) {
        this.module = entityModule;
        this.activityProvider = bVar;
        this.viewModelProvider = bVar2;
        this.viewStateReducerProvider = bVar3;
        this.navigationEffectFactoryProvider = bVar4;
        this.viewStateProvider = bVar5;
        this.errorHandlerProvider = bVar6;
        this.mviViewModelProvider = bVar7;
    }

    public static EntityViewModelFactory create(EntityModule entityModule, javax.inject.Provider<EntityActivity> bVar, javax.inject.Provider<SearchResultFactory> bVar2, javax.inject.Provider<EntityViewStateReducer> bVar3, javax.inject.Provider<NavigationEffectFactory> bVar4, javax.inject.Provider<EntityViewState> bVar5, javax.inject.Provider<Function2<String, Throwable, Unit>> bVar6, javax.inject.Provider<MviTracker> bVar7) {
        return new EntityViewModelFactory(entityModule, bVar, bVar2, bVar3, bVar4, bVar5, bVar6, bVar7);
    }

    /**
     * Static, so callers holding already-resolved arguments can reach the module directly. The
     * argument order mirrors EntityModule.provideViewModel.
     */
    public static SearchViewModel provideViewModel(EntityModule entityModule, EntityActivity entityActivity, SearchResultFactory searchResultFactory, EntityViewStateReducer entityViewStateReducer, NavigationEffectFactory navigationEffectFactory, EntityViewState entityViewState, Function2<String, Throwable, Unit> pVar, MviTracker mviTracker) {
        return Preconditions.checkNotNullFromProvides(entityModule.provideViewModel(entityActivity, searchResultFactory, entityViewStateReducer, navigationEffectFactory, entityViewState, pVar, mviTracker));
    }

    @Override
    public SearchViewModel get() {
        // Java evaluates the arguments left to right, so the activity is resolved first and the
        // MviTracker last. An exception from one provider stops the later ones from being asked.
        return provideViewModel(this.module, this.activityProvider.get(), this.viewModelProvider.get(), this.viewStateReducerProvider.get(), this.navigationEffectFactoryProvider.get(), this.viewStateProvider.get(), this.errorHandlerProvider.get(), this.mviViewModelProvider.get());
    }
}
