/*
 * Dagger factory for a BrowseLandingView. It stores a BrowseLandingModule and eleven providers; on
 * each get it resolves every provider, unboxes the two int arguments and hands everything to the
 * module's createBrowseLandingView. The static provideBrowseViewModel does the call-and-check step
 * for callers that already hold resolved values, and get only fetches those values first. Nothing
 * is built at construction and nothing is cached between gets, so each get means eleven provider
 * lookups and one module call.
 */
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
 * Implements Dagger's Factory, itself a Provider, so it fits any consumer taking
 * Provider<BrowseLandingView>, such as RelayFactory's constructor.
 */
public final class BrowseLandingViewFactory implements Factory<BrowseLandingView> {
    /**
     * createBrowseLandingView is the single module method this factory invokes; the same module
     * serves every get.
     */
    private final BrowseLandingModule module;
    /**
     * Yields the ToolbarHelper passed first to createBrowseLandingView.
     */
    private final javax.inject.Provider<ToolbarHelper> fragmentToolbarHelperProvider;
    /**
     * Its type matches what CardPresenterFactory yields: a PrefetchingAdapter over Component<?>
     * items and ComponentAction events.
     */
    private final javax.inject.Provider<PrefetchingAdapter<Component<?>, ComponentAction>> pinwheelPagedAdapterProvider;
    /**
     * Same Observable<RefreshRequested> type that RelayStreamFactory produces.
     */
    private final javax.inject.Provider<Observable<RefreshRequested>> scrollStateRelayProvider;
    /**
     * Same SearchFocusChangeListener type that LandingViewFactory supplies.
     */
    private final javax.inject.Provider<SearchFocusChangeListener> searchFocusChangeListenerProvider;
    /**
     * Same ComponentCatalog type that CardInfoFactory supplies.
     */
    private final javax.inject.Provider<ComponentCatalog> componentCatalogProvider;
    /**
     * gridSize, decorationSpace and backgroundColorOverride all share the type Provider<Integer>, so only their
     * position and name keep them apart.
     */
    private final javax.inject.Provider<Integer> gridSizeProvider;
    /**
     * Its value is unboxed to int in get; for example, a provider yielding 8 passes the primitive
     * 8 as decorationSpace.
     */
    private final javax.inject.Provider<Integer> decorationSpaceProvider;
    /**
     * Resolved in get like the rest; the SavedStateRegistry is handed on without being read here.
     */
    private final javax.inject.Provider<SavedStateRegistry> savedStateRegistryProvider;
    /**
     * A Kotlin function of a String and a Throwable returning Unit; a Java implementation must
     * return Unit.INSTANCE.
     */
    private final javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;
    /**
     * Same CastViewBinder type CastManagerFactory returns without a null check, and this factory
     * forwards the value without checking it either.
     */
    private final javax.inject.Provider<CastViewBinder> castViewInflaterProvider;
    /**
     * Last argument of every method here; its Integer is forwarded boxed, so a null value reaches
     * the module unchanged.
     */
    private final javax.inject.Provider<Integer> backgroundColorOverrideProvider;

    /**
     * Providers are stored, not resolved, so nothing is built until get. Argument order must match
     * what callers pass: the three Integer providers come in gridSize, decorationSpace, backgroundColorOverride
     * order, and swapping any two would still compile while feeding the wrong numbers into the
     * view.
     */
    public BrowseLandingViewFactory(BrowseLandingModule module,
                                    javax.inject.Provider<ToolbarHelper> fragmentToolbarHelperProvider,
                                    javax.inject.Provider<PrefetchingAdapter<Component<?>, ComponentAction>> pinwheelPagedAdapterProvider,
                                    javax.inject.Provider<Observable<RefreshRequested>> scrollStateRelayProvider,
                                    javax.inject.Provider<SearchFocusChangeListener> searchFocusChangeListenerProvider,
                                    javax.inject.Provider<ComponentCatalog> componentCatalogProvider,
                                    javax.inject.Provider<Integer> gridSizeProvider,
                                    javax.inject.Provider<Integer> decorationSpaceProvider,
                                    javax.inject.Provider<SavedStateRegistry> savedStateRegistryProvider,
                                    javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
                                    javax.inject.Provider<CastViewBinder> castViewInflaterProvider,
                                    javax.inject.Provider<Integer> backgroundColorOverrideProvider) {
        // The constructor checks none of its arguments, so a null provider only fails when get
        // dereferences it.
        this.module = module;
        this.fragmentToolbarHelperProvider = fragmentToolbarHelperProvider;
        this.pinwheelPagedAdapterProvider = pinwheelPagedAdapterProvider;
        this.scrollStateRelayProvider = scrollStateRelayProvider;
        this.searchFocusChangeListenerProvider = searchFocusChangeListenerProvider;
        this.componentCatalogProvider = componentCatalogProvider;
        this.gridSizeProvider = gridSizeProvider;
        this.decorationSpaceProvider = decorationSpaceProvider;
        this.savedStateRegistryProvider = savedStateRegistryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.castViewInflaterProvider = castViewInflaterProvider;
        // Once this runs, all twelve fields are set and final; the factory keeps no other state.
        this.backgroundColorOverrideProvider = backgroundColorOverrideProvider;
    }

    /**
     * Same argument order as the constructor; keep the three Integer providers in gridSize,
     * decorationSpace, backgroundColorOverride order, since a swap compiles silently.
     */
    public static BrowseLandingViewFactory create(BrowseLandingModule module,
                                                  javax.inject.Provider<ToolbarHelper> fragmentToolbarHelperProvider,
                                                  javax.inject.Provider<PrefetchingAdapter<Component<?>, ComponentAction>> pinwheelPagedAdapterProvider,
                                                  javax.inject.Provider<Observable<RefreshRequested>> scrollStateRelayProvider,
                                                  javax.inject.Provider<SearchFocusChangeListener> searchFocusChangeListenerProvider,
                                                  javax.inject.Provider<ComponentCatalog> componentCatalogProvider,
                                                  javax.inject.Provider<Integer> gridSizeProvider,
                                                  javax.inject.Provider<Integer> decorationSpaceProvider,
                                                  javax.inject.Provider<SavedStateRegistry> savedStateRegistryProvider,
                                                  javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
                                                  javax.inject.Provider<CastViewBinder> castViewInflaterProvider,
                                                  javax.inject.Provider<Integer> backgroundColorOverrideProvider) {
        // Pure forwarding: create adds nothing beyond being a static entry point.
        return new BrowseLandingViewFactory(module, fragmentToolbarHelperProvider, pinwheelPagedAdapterProvider,
                scrollStateRelayProvider, searchFocusChangeListenerProvider, componentCatalogProvider, gridSizeProvider, decorationSpaceProvider,
                savedStateRegistryProvider, errorHandlerProvider, castViewInflaterProvider, backgroundColorOverrideProvider);
    }

    /**
     * gridSize and decorationSpace are primitive int, but backgroundColorOverride stays Integer; a caller passing
     * boxed values must unbox the first two itself.
     */
    public static BrowseLandingView provideBrowseViewModel(BrowseLandingModule module,
                                                           ToolbarHelper fragmentToolbarHelper,
                                                           PrefetchingAdapter<Component<?>, ComponentAction> pinwheelPagedAdapter,
                                                           Observable<RefreshRequested> scrollStateRelay,
                                                           SearchFocusChangeListener searchFocusChangeListener,
                                                           ComponentCatalog componentCatalog,
                                                           int gridSize, int decorationSpace,
                                                           SavedStateRegistry savedStateRegistry,
                                                           Function2<String, Throwable, Unit> errorHandler,
                                                           CastViewBinder castViewInflater,
                                                           Integer backgroundColorOverride) {
        // Arguments go to createBrowseLandingView in the order received; checkNotNullFromProvides
        // then throws NullPointerException if the module returns null, so neither this method nor
        // get ever returns null.
        return Preconditions.checkNotNullFromProvides(module.createBrowseLandingView(fragmentToolbarHelper, pinwheelPagedAdapter, scrollStateRelay,
                searchFocusChangeListener, componentCatalog, gridSize, decorationSpace, savedStateRegistry, errorHandler,
                castViewInflater, backgroundColorOverride));
    }

    /**
     * Worked example: if gridSizeProvider yields 3, decorationSpaceProvider 8 and
     * backgroundColorOverrideProvider null, the module receives int 3, int 8 and a null Integer,
     * and the view it builds is returned after the null check.
     */
    @Override
    public BrowseLandingView get() {
        // Arguments are evaluated left to right, so providers are queried in declared order.
        // Unboxing the gridSize and decorationSpace results throws NullPointerException if either
        // provider yields null; backgroundColorOverride is passed as Integer and is not unboxed here.
        return provideBrowseViewModel(module, fragmentToolbarHelperProvider.get(), pinwheelPagedAdapterProvider.get(),
                scrollStateRelayProvider.get(), searchFocusChangeListenerProvider.get(), componentCatalogProvider.get(),
                gridSizeProvider.get(), decorationSpaceProvider.get(), savedStateRegistryProvider.get(),
                errorHandlerProvider.get(), castViewInflaterProvider.get(), backgroundColorOverrideProvider.get());
    }
}
