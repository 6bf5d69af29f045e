package com.evtetec.search.libsearch.search.injection;

import com.evtetec.mvi.viewmodel.MviTracker;
import com.evtetec.search.libsearch.search.SearchActivity;
import com.evtetec.search.libsearch.search.viewModel.SearchReducer;
import com.evtetec.search.libsearch.search.viewModel.SearchResultFactory;
import com.evtetec.search.libsearch.search.viewModel.SearchViewModel;
import com.evtetec.search.libsearch.search.viewModel.SearchSideEffectFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Assembles the SearchViewModel from the activity, result factory, reducer, side effect factory,
 * error logger and tracker, all reached through providers.
 */
public final class SearchViewModelFactory implements Factory<SearchViewModel> {
  private final SearchViewModelModule module;

  private final Provider<SearchActivity> activity;

  private final Provider<SearchResultFactory> interactor;

  private final Provider<SearchReducer> uiState;

  private final Provider<SearchSideEffectFactory> state;

  private final Provider<Function2<String, Throwable, Unit>> errorLogger;

  private final Provider<MviTracker> viewModelProvider;

  public SearchViewModelFactory(SearchViewModelModule module, Provider<SearchActivity> activity,
      Provider<SearchResultFactory> interactor, Provider<SearchReducer> uiState, Provider<SearchSideEffectFactory> state,
      Provider<Function2<String, Throwable, Unit>> errorLogger, Provider<MviTracker> viewModelProvider) {
    this.module = module;
    this.activity = activity;
    this.interactor = interactor;
    this.uiState = uiState;
    this.state = state;
    this.errorLogger = errorLogger;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public SearchViewModel get() {
    // Every provider is read on each call, in constructor order. Whether the calls share instances
    // depends on how each binding is scoped.
    return provideSearchViewModel(module, activity.get(), interactor.get(), uiState.get(), state.get(), errorLogger.get(), viewModelProvider.get());
  }

  public static SearchViewModelFactory create(SearchViewModelModule module, Provider<SearchActivity> activity,
      Provider<SearchResultFactory> interactor, Provider<SearchReducer> uiState, Provider<SearchSideEffectFactory> state,
      Provider<Function2<String, Throwable, Unit>> errorLogger, Provider<MviTracker> viewModelProvider) {
    return new SearchViewModelFactory(module, activity, interactor, uiState, state, errorLogger, viewModelProvider);
  }

  public static SearchViewModel provideSearchViewModel(SearchViewModelModule instance,
      SearchActivity activity, SearchResultFactory interactor, SearchReducer uiState,
      SearchSideEffectFactory state, Function2<String, Throwable, Unit> errorLogger,
      MviTracker viewModelProvider) {
    // Arguments must follow the parameter order of provideViewModel. A null view model throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(activity, interactor, uiState, state, errorLogger, viewModelProvider));
  }
}
