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
 * component catalog, item count, snackbar helper, courier, saved state registry, error logger,
 * string helper and cast binder.
 */
public final class SearchViewFactory implements Factory<SearchScreenView> {
  private final SearchViewModule module;

  private final Provider<ActivityToolbarHelper> activityHelper;

  private final Provider<SearchQueryTextListener> searchPresenter;

  private final Provider<PrefetchingAdapter<Component<?>, ComponentAction>> cardAdapter;

  private final Provider<Observable<RefreshRequested>> actionRelay;

  private final Provider<SearchClickListener> searchListener;

  private final Provider<TabClickRelay> searchConfig;

  private final Provider<ComponentCatalog> cardFactory;

  private final Provider<Integer> columnCount;

  private final Provider<SnackBarHelper> appHelper;

  private final Provider<EventChainNode> courier;

  private final Provider<SavedStateRegistry> savedStateRegistry;

  private final Provider<Function2<String, Throwable, Unit>> errorLogger;

  private final Provider<StringHelper> lifecycleHelper;

  private final Provider<CastViewBinder> cast;

  /**
   * The constructor only stores providers. Nothing is resolved until get(), so this factory can
   * exist before its inputs do.
   */
  public SearchViewFactory(SearchViewModule module, Provider<ActivityToolbarHelper> activityHelper,
      Provider<SearchQueryTextListener> searchPresenter,
      Provider<PrefetchingAdapter<Component<?>, ComponentAction>> cardAdapter,
      Provider<Observable<RefreshRequested>> actionRelay, Provider<SearchClickListener> searchListener,
      Provider<TabClickRelay> searchConfig, Provider<ComponentCatalog> cardFactory, Provider<Integer> columnCount,
      Provider<SnackBarHelper> appHelper, Provider<EventChainNode> courier,
      Provider<SavedStateRegistry> savedStateRegistry, Provider<Function2<String, Throwable, Unit>> errorLogger,
      Provider<StringHelper> lifecycleHelper, Provider<CastViewBinder> cast) {
    this.module = module;
    this.activityHelper = activityHelper;
    this.searchPresenter = searchPresenter;
    this.cardAdapter = cardAdapter;
    this.actionRelay = actionRelay;
    this.searchListener = searchListener;
    this.searchConfig = searchConfig;
    this.cardFactory = cardFactory;
    this.columnCount = columnCount;
    this.appHelper = appHelper;
    this.courier = courier;
    this.savedStateRegistry = savedStateRegistry;
    this.errorLogger = errorLogger;
    this.lifecycleHelper = lifecycleHelper;
    this.cast = cast;
  }

  @Override
  public SearchScreenView get() {
    // Every provider is resolved on each call. ColumnCount is unboxed, so a null Integer binding
    // throws NullPointerException before the view is built.
    return provideSearchView(module, activityHelper.get(), searchPresenter.get(), cardAdapter.get(), actionRelay.get(), searchListener.get(), searchConfig.get(), cardFactory.get(), columnCount.get().intValue(), appHelper.get(), courier.get(), savedStateRegistry.get(), errorLogger.get(), lifecycleHelper.get(), cast.get());
  }

  public static SearchViewFactory create(SearchViewModule module,
      Provider<ActivityToolbarHelper> activityHelper, Provider<SearchQueryTextListener> searchPresenter,
      Provider<PrefetchingAdapter<Component<?>, ComponentAction>> cardAdapter,
      Provider<Observable<RefreshRequested>> actionRelay, Provider<SearchClickListener> searchListener,
      Provider<TabClickRelay> searchConfig, Provider<ComponentCatalog> cardFactory, Provider<Integer> columnCount,
      Provider<SnackBarHelper> appHelper, Provider<EventChainNode> courier,
      Provider<SavedStateRegistry> savedStateRegistry, Provider<Function2<String, Throwable, Unit>> errorLogger,
      Provider<StringHelper> lifecycleHelper, Provider<CastViewBinder> cast) {
    return new SearchViewFactory(module, activityHelper, searchPresenter, cardAdapter, actionRelay, searchListener, searchConfig, cardFactory, columnCount, appHelper, courier, savedStateRegistry, errorLogger, lifecycleHelper, cast);
  }

  public static SearchScreenView provideSearchView(SearchViewModule instance,
      ActivityToolbarHelper activityHelper, SearchQueryTextListener searchPresenter,
      PrefetchingAdapter<Component<?>, ComponentAction> cardAdapter,
      Observable<RefreshRequested> actionRelay, SearchClickListener searchListener,
      TabClickRelay searchConfig, ComponentCatalog cardFactory, int columnCount,
      SnackBarHelper appHelper, EventChainNode courier, SavedStateRegistry savedStateRegistry,
      Function2<String, Throwable, Unit> errorLogger, StringHelper lifecycleHelper, CastViewBinder cast) {
    // Arguments must keep the parameter order of createSearchView. A null view throws
    // NullPointerException rather than reaching the screen.
    return Preconditions.checkNotNullFromProvides(instance.createSearchView(activityHelper, searchPresenter, cardAdapter, actionRelay, searchListener, searchConfig, cardFactory, columnCount, appHelper, courier, savedStateRegistry, errorLogger, lifecycleHelper, cast));
  }
}
