package com.evtetec.search.libsearch.browseLanding.injection;

import androidx.savedstate.SavedStateRegistry;

import com.evtetec.dtci.cuento.core.cast.CastViewBinder;
import com.evtetec.mvi.relay.RefreshRequested;
import com.evtetec.mvi.view.helper.activity.ToolbarHelper;
import com.evtetec.pinwheel.v2.PrefetchingAdapter;
import com.evtetec.prism.card.Component;
import com.evtetec.prism.card.ComponentAction;
import com.evtetec.prism.card.ComponentCatalog;
import com.evtetec.search.libsearch.browseLanding.view.BrowseLandingView;
import com.evtetec.search.libsearch.browseLanding.view.SearchFocusChangeListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Assembles the BrowseLandingView from the module and eleven providers; each get resolves every
 * provider again and builds through the module, keeping no instance.
 */
public final class BrowseLandingViewFactory implements Factory<BrowseLandingView> {
    private final BrowseLandingModule module;
    private final javax.inject.Provider<ToolbarHelper> activityHelperProvider;
    private final javax.inject.Provider<PrefetchingAdapter<Component<?>, ComponentAction>> pinwheelAdapterProvider;
    private final javax.inject.Provider<Observable<RefreshRequested>> relayProvider;
    private final javax.inject.Provider<SearchFocusChangeListener> viewProvider;
    private final javax.inject.Provider<ComponentCatalog> cardInfoProvider;
    /**
     * spanCount, columnCount and columnWidth all share the type Provider<Integer>, so only their
     * position and name keep them apart.
     */
    private final javax.inject.Provider<Integer> spanCountProvider;
    private final javax.inject.Provider<Integer> columnCountProvider;
    private final javax.inject.Provider<SavedStateRegistry> savedStateProvider;
    private final javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;
    private final javax.inject.Provider<CastViewBinder> castManagerProvider;
    private final javax.inject.Provider<Integer> columnWidthProvider;

    /**
     * Providers are stored, not resolved, so nothing is built until get. Argument order must match
     * what callers pass: the three Integer providers come in spanCount, columnCount, columnWidth
     * order, and swapping any two would still compile while feeding the wrong numbers into the
     * view.
     */
    public BrowseLandingViewFactory(BrowseLandingModule module,
                                    javax.inject.Provider<ToolbarHelper> activityHelperProvider,
                                    javax.inject.Provider<PrefetchingAdapter<Component<?>, ComponentAction>> pinwheelAdapterProvider,
                                    javax.inject.Provider<Observable<RefreshRequested>> relayProvider,
                                    javax.inject.Provider<SearchFocusChangeListener> viewProvider,
                                    javax.inject.Provider<ComponentCatalog> cardInfoProvider,
                                    javax.inject.Provider<Integer> spanCountProvider,
                                    javax.inject.Provider<Integer> columnCountProvider,
                                    javax.inject.Provider<SavedStateRegistry> savedStateProvider,
                                    javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
                                    javax.inject.Provider<CastViewBinder> castManagerProvider,
                                    javax.inject.Provider<Integer> columnWidthProvider) {
        this.module = module;
        this.activityHelperProvider = activityHelperProvider;
        this.pinwheelAdapterProvider = pinwheelAdapterProvider;
        this.relayProvider = relayProvider;
        this.viewProvider = viewProvider;
        this.cardInfoProvider = cardInfoProvider;
        this.spanCountProvider = spanCountProvider;
        this.columnCountProvider = columnCountProvider;
        this.savedStateProvider = savedStateProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.castManagerProvider = castManagerProvider;
        this.columnWidthProvider = columnWidthProvider;
    }

    /**
     * Same argument order as the constructor; keep the three Integer providers in spanCount,
     * columnCount, columnWidth order, since a swap compiles silently.
     */
    public static BrowseLandingViewFactory create(BrowseLandingModule module,
                                                  javax.inject.Provider<ToolbarHelper> activityHelperProvider,
                                                  javax.inject.Provider<PrefetchingAdapter<Component<?>, ComponentAction>> pinwheelAdapterProvider,
                                                  javax.inject.Provider<Observable<RefreshRequested>> relayProvider,
                                                  javax.inject.Provider<SearchFocusChangeListener> viewProvider,
                                                  javax.inject.Provider<ComponentCatalog> cardInfoProvider,
                                                  javax.inject.Provider<Integer> spanCountProvider,
                                                  javax.inject.Provider<Integer> columnCountProvider,
                                                  javax.inject.Provider<SavedStateRegistry> savedStateProvider,
                                                  javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
                                                  javax.inject.Provider<CastViewBinder> castManagerProvider,
                                                  javax.inject.Provider<Integer> columnWidthProvider) {
        return new BrowseLandingViewFactory(module, activityHelperProvider, pinwheelAdapterProvider,
                relayProvider, viewProvider, cardInfoProvider, spanCountProvider, columnCountProvider,
                savedStateProvider, errorHandlerProvider, castManagerProvider, columnWidthProvider);
    }

    /**
     * spanCount and columnCount are primitive int, but columnWidth stays Integer; a caller passing
     * boxed values must unbox the first two itself.
     */
    public static BrowseLandingView provideBrowseViewModel(BrowseLandingModule module,
                                                           ToolbarHelper activityHelper,
                                                           PrefetchingAdapter<Component<?>, ComponentAction> pinwheelAdapter,
                                                           Observable<RefreshRequested> relay,
                                                           SearchFocusChangeListener view,
                                                           ComponentCatalog cardInfo,
                                                           int spanCount, int columnCount,
                                                           SavedStateRegistry savedState,
                                                           Function2<String, Throwable, Unit> errorHandler,
                                                           CastViewBinder castManager,
                                                           Integer columnWidth) {
        // Arguments reach createBrowseLandingView in this method's own parameter order, without
        // the module, and the result passes through Preconditions.e.
        return Preconditions.checkNotNullFromProvides(module.createBrowseLandingView(activityHelper, pinwheelAdapter, relay,
                view, cardInfo, spanCount, columnCount, savedState, errorHandler,
                castManager, columnWidth));
    }

    @Override
    public BrowseLandingView get() {
        // Arguments are evaluated left to right, so providers are queried in declared order.
        // Unboxing the spanCount and columnCount results throws NullPointerException if either
        // provider yields null; columnWidth is passed as Integer and is not unboxed here.
        return provideBrowseViewModel(module, activityHelperProvider.get(), pinwheelAdapterProvider.get(),
                relayProvider.get(), viewProvider.get(), cardInfoProvider.get(),
                spanCountProvider.get(), columnCountProvider.get(), savedStateProvider.get(),
                errorHandlerProvider.get(), castManagerProvider.get(), columnWidthProvider.get());
    }
}
