/*
 * Creates the SearchViewModel by calling SearchViewModelModule.provideViewModel with six resolved
 * inputs, among them the SearchActivity and the result, reducer and side-effect factories. The
 * constructor only stores the providers. get() resolves them left to right in declaration order
 * and delegates to the static provideSearchViewModel, which throws NullPointerException if the
 * module returns null. Nothing is cached, so each get() resolves every input and calls the module
 * again.
 */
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

public final class SearchViewModelFactory implements Factory<SearchViewModel> {
  private final SearchViewModelModule module;

  private final Provider<SearchActivity> activity;

  private final Provider<SearchResultFactory> resultFactory;

  private final Provider<SearchReducer> viewStateFactory;

  private final Provider<SearchSideEffectFactory> sideEffectFactory;

  /**
   * Kotlin Function2 that takes a message and a Throwable and returns Unit; it is passed to the
   * module untouched.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorLogger;

  private final Provider<MviTracker> breadCrumber;

  /**
   * Stores the providers without resolving them, so no input is created until get() runs.
   */
  public SearchViewModelFactory(SearchViewModelModule module, Provider<SearchActivity> activity,
      Provider<SearchResultFactory> resultFactory, Provider<SearchReducer> viewStateFactory, Provider<SearchSideEffectFactory> sideEffectFactory,
      Provider<Function2<String, Throwable, Unit>> errorLogger, Provider<MviTracker> breadCrumber) {
    this.module = module;
    this.activity = activity;
    this.resultFactory = resultFactory;
    this.viewStateFactory = viewStateFactory;
    this.sideEffectFactory = sideEffectFactory;
    this.errorLogger = errorLogger;
    this.breadCrumber = breadCrumber;
  }

  @Override
  public SearchViewModel get() {
    return provideSearchViewModel(module, activity.get(), resultFactory.get(), viewStateFactory.get(), sideEffectFactory.get(), errorLogger.get(), breadCrumber.get());
  }

  /**
   * Same parameter order as the constructor; arguments bind by position, so reordering one means
   * changing both.
   */
  public static SearchViewModelFactory create(SearchViewModelModule module, Provider<SearchActivity> activity,
      Provider<SearchResultFactory> resultFactory, Provider<SearchReducer> viewStateFactory, Provider<SearchSideEffectFactory> sideEffectFactory,
      Provider<Function2<String, Throwable, Unit>> errorLogger, Provider<MviTracker> breadCrumber) {
    return new SearchViewModelFactory(module, activity, resultFactory, viewStateFactory, sideEffectFactory, errorLogger, breadCrumber);
  }

  /**
   * Accepts values that are already resolved, so it can build a view model without going through
   * get().
   */
  public static SearchViewModel provideSearchViewModel(SearchViewModelModule instance,
      SearchActivity activity, SearchResultFactory resultFactory, SearchReducer viewStateFactory,
      SearchSideEffectFactory sideEffectFactory, Function2<String, Throwable, Unit> errorLogger,
      MviTracker breadCrumber) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(activity, resultFactory, viewStateFactory, sideEffectFactory, errorLogger, breadCrumber));
  }
}
