/*
 * Wires the search screen's view layer. The constructor stores one provider per input without
 * calling any of them, and get() resolves all of them in declaration order before delegating to
 * the static provideSearchView. Because Java evaluates arguments left to right, a provider that
 * throws stops the later ones from being resolved, so the view is built only when every input is
 * available. provideSearchView hands the values to SearchViewModule.createSearchView in the same
 * positional order and rejects a null view. The factory holds no state beyond its providers, so
 * every get() call resolves its inputs and asks the module again.
 */
package com.evtetec.search.libsearch.search.injection;

import androidx.savedstate.SavedStateRegistry;

import com.evtetec.courier.EventChainNode;
import com.evtetec.dtci.cuento.core.cast.CastViewBinder;
import com.evtetec.helper.app.SnackBarHelper;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.mvi.relay.RefreshRequested;
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper;
import com.evtetec.pinwheel.v2.PrefetchingAdapter;
import com.evtetec.prism.card.Component;
import com.evtetec.prism.card.ComponentAction;
import com.evtetec.prism.card.ComponentCatalog;
import com.evtetec.search.libsearch.TabClickRelay;
import com.evtetec.search.libsearch.search.view.SearchClickListener;
import com.evtetec.search.libsearch.search.view.SearchQueryTextListener;
import com.evtetec.search.libsearch.search.view.SearchScreenView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Assembles the SearchScreenView from SearchViewModule and fourteen provided inputs: the toolbar
 * helper, query text listener, card adapter, refresh stream, click listener, tab click relay,
 * component catalog, item decoration space, snackbar helper, courier, saved state registry, error
 * logger, string helper and cast binder.
 */
public final class SearchViewFactory implements Factory<SearchScreenView> {
  /**
   * This module builds the view; the factory only gathers the inputs for it.
   */
  private final SearchViewModule module;

  private final Provider<ActivityToolbarHelper> toolbarHelper;

  private final Provider<SearchQueryTextListener> searchViewOnQueryTextListener;

  private final Provider<PrefetchingAdapter<Component<?>, ComponentAction>> pinwheelPagedAdapter;

  /**
   * Handed to the view as an Observable of RefreshRequested events; the factory itself never
   * subscribes to it.
   */
  private final Provider<Observable<RefreshRequested>> scrollStateRelay;

  private final Provider<SearchClickListener> searchClearListener;

  private final Provider<TabClickRelay> tabClickListener;

  private final Provider<ComponentCatalog> componentCatalog;

  /**
   * Bound as Integer in the graph, while provideSearchView and createSearchView take a plain int.
   */
  private final Provider<Integer> verticalItemDecorationSpace;

  private final Provider<SnackBarHelper> snackBarHelper;

  private final Provider<EventChainNode> courier;

  /**
   * AndroidX registry through which saved state can be read and written; here it is only passed
   * along to the module.
   */
  private final Provider<SavedStateRegistry> savedStateRegistry;

  /**
   * Kotlin function type that takes a message String and a Throwable and returns Unit. From Java
   * it is called as invoke(message, error), and its return value can be ignored.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorLogger;

  private final Provider<StringHelper> stringHelper;

  private final Provider<CastViewBinder> castViewInflater;

  /**
   * Stores each provider without resolving it, so building this factory creates none of its
   * inputs; creation waits until get().
   */
  public SearchViewFactory(SearchViewModule module, Provider<ActivityToolbarHelper> toolbarHelper,
      Provider<SearchQueryTextListener> searchViewOnQueryTextListener,
      Provider<PrefetchingAdapter<Component<?>, ComponentAction>> pinwheelPagedAdapter,
      Provider<Observable<RefreshRequested>> scrollStateRelay, Provider<SearchClickListener> searchClearListener,
      Provider<TabClickRelay> tabClickListener, Provider<ComponentCatalog> componentCatalog, Provider<Integer> verticalItemDecorationSpace,
      Provider<SnackBarHelper> snackBarHelper, Provider<EventChainNode> courier,
      Provider<SavedStateRegistry> savedStateRegistry, Provider<Function2<String, Throwable, Unit>> errorLogger,
      Provider<StringHelper> stringHelper, Provider<CastViewBinder> castViewInflater) {
    this.module = module;
    this.toolbarHelper = toolbarHelper;
    this.searchViewOnQueryTextListener = searchViewOnQueryTextListener;
    this.pinwheelPagedAdapter = pinwheelPagedAdapter;
    this.scrollStateRelay = scrollStateRelay;
    this.searchClearListener = searchClearListener;
    this.tabClickListener = tabClickListener;
    this.componentCatalog = componentCatalog;
    this.verticalItemDecorationSpace = verticalItemDecorationSpace;
    this.snackBarHelper = snackBarHelper;
    this.courier = courier;
    this.savedStateRegistry = savedStateRegistry;
    this.errorLogger = errorLogger;
    this.stringHelper = stringHelper;
    this.castViewInflater = castViewInflater;
  }

  @Override
  public SearchScreenView get() {
    // Every provider is resolved on each call. The decoration space is unboxed, so a null Integer
    // binding throws NullPointerException before the view is built.
    return provideSearchView(module, toolbarHelper.get(), searchViewOnQueryTextListener.get(), pinwheelPagedAdapter.get(), scrollStateRelay.get(), searchClearListener.get(), tabClickListener.get(), componentCatalog.get(), verticalItemDecorationSpace.get().intValue(), snackBarHelper.get(), courier.get(), savedStateRegistry.get(), errorLogger.get(), stringHelper.get(), castViewInflater.get());
  }

  /**
   * Static creator with exactly the constructor's parameter order; callers must keep that order,
   * because arguments are bound by position.
   */
  public static SearchViewFactory create(SearchViewModule module,
      Provider<ActivityToolbarHelper> toolbarHelper, Provider<SearchQueryTextListener> searchViewOnQueryTextListener,
      Provider<PrefetchingAdapter<Component<?>, ComponentAction>> pinwheelPagedAdapter,
      Provider<Observable<RefreshRequested>> scrollStateRelay, Provider<SearchClickListener> searchClearListener,
      Provider<TabClickRelay> tabClickListener, Provider<ComponentCatalog> componentCatalog, Provider<Integer> verticalItemDecorationSpace,
      Provider<SnackBarHelper> snackBarHelper, Provider<EventChainNode> courier,
      Provider<SavedStateRegistry> savedStateRegistry, Provider<Function2<String, Throwable, Unit>> errorLogger,
      Provider<StringHelper> stringHelper, Provider<CastViewBinder> castViewInflater) {
    return new SearchViewFactory(module, toolbarHelper, searchViewOnQueryTextListener, pinwheelPagedAdapter, scrollStateRelay, searchClearListener, tabClickListener, componentCatalog, verticalItemDecorationSpace, snackBarHelper, courier, savedStateRegistry, errorLogger, stringHelper, castViewInflater);
  }

  /**
   * Takes values that are already resolved, so it can be called directly when the inputs are at
   * hand. The decoration space arrives as an int and therefore cannot be null.
   */
  public static SearchScreenView provideSearchView(SearchViewModule instance,
      ActivityToolbarHelper toolbarHelper, SearchQueryTextListener searchViewOnQueryTextListener,
      PrefetchingAdapter<Component<?>, ComponentAction> pinwheelPagedAdapter,
      Observable<RefreshRequested> scrollStateRelay, SearchClickListener searchClearListener,
      TabClickRelay tabClickListener, ComponentCatalog componentCatalog, int verticalItemDecorationSpace,
      SnackBarHelper snackBarHelper, EventChainNode courier, SavedStateRegistry savedStateRegistry,
      Function2<String, Throwable, Unit> errorLogger, StringHelper stringHelper, CastViewBinder castViewInflater) {
    // Arguments pass to createSearchView in the same order they arrive; checkNotNullFromProvides
    // throws NullPointerException if the module returns no view.
    return Preconditions.checkNotNullFromProvides(instance.createSearchView(toolbarHelper, searchViewOnQueryTextListener, pinwheelPagedAdapter, scrollStateRelay, searchClearListener, tabClickListener, componentCatalog, verticalItemDecorationSpace, snackBarHelper, courier, savedStateRegistry, errorLogger, stringHelper, castViewInflater));
  }
}
