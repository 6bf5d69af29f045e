/*
 * Assembles an EntityView by resolving fifteen dependencies from their providers and passing them,
 * together with the EntityViewModule, to EntityViewModule.provideEntityView. Construction only
 * stores the providers, and nothing is resolved until get() runs. Each get() call resolves every
 * provider again and asks the module for a new view. The inputs include a paged adapter of the
 * type PinwheelAdapterProvider produces and an entity id String, alongside toolbar, snackbar,
 * string and fragment helpers, a saved-state registry and an error callback. The view is checked
 * for null before it is returned.
 */
package com.evtetec.search.libsearch.entity.injection;

import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

import com.evtetec.courier.EventChainNode;
import com.evtetec.helper.app.SnackBarHelper;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.mvi.relay.RefreshRequested;
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper;
import com.evtetec.navigation.FilterMenuFragmentFactory;
import com.evtetec.pinwheel.v2.PrefetchingAdapter;
import com.evtetec.prism.card.Component;
import com.evtetec.prism.card.ComponentAction;
import com.evtetec.prism.card.ComponentCatalog;
import com.evtetec.search.libsearch.TabClickRelay;
import com.evtetec.search.libsearch.entity.view.EntityView;
import com.evtetec.search.libsearch.entity.view.SearchIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Dagger factory for EntityView with sixteen inputs.
 */
public final class EntityViewFactory implements Factory<EntityView> {
    private final javax.inject.Provider<ActivityToolbarHelper> toolbarHelperProvider;
    private final javax.inject.Provider<PrefetchingAdapter<Component<?>, ComponentAction>> pinwheelPagedAdapterProvider;
    private final javax.inject.Provider<StringHelper> stringHelperProvider;
    private final javax.inject.Provider<ComponentCatalog> componentCatalogProvider;
    private final javax.inject.Provider<EventChainNode> courierProvider;
    private final javax.inject.Provider<SavedStateRegistry> savedStateRegistryProvider;
    /**
     * Kotlin callback that takes a message String and a Throwable; the module receives it as its
     * exceptionHandler argument.
     */
    private final javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;
    private final javax.inject.Provider<FragmentManager> fragmentManagerProvider;
    private final javax.inject.Provider<TabClickRelay> tabClickListenerProvider;
    /**
     * Holds a boxed spacing value that get() unboxes with intValue(), so a null from this provider
     * throws NullPointerException before the module is reached.
     */
    private final javax.inject.Provider<Integer> verticalItemDecorationSpaceProvider;
    /**
     * The module is held directly rather than through a Provider, so every get() call uses this
     * same module object.
     */
    private final EntityViewModule module;
    private final javax.inject.Provider<FilterMenuFragmentFactory> filterMenuFragmentFactoryProvider;
    /**
     * An RxJava Observable of RefreshRequested events, which is handed to the module as its
     * scrollStateRelay argument.
     */
    private final javax.inject.Provider<io.reactivex.Observable<RefreshRequested>> scrollStateRelayProvider;
    private final javax.inject.Provider<SearchIntent.RetryInitialize> retryInitializeIntentProvider;
    /**
     * Resolved on each get() call; the module receives exactly the String this provider returns as
     * the view's entityId.
     */
    private final javax.inject.Provider<String> entityIdProvider;
    private final javax.inject.Provider<SnackBarHelper> snackBarHelperProvider;

    /**
     * Parameters arrive in a different order from the field declarations. Each one is assigned by
     * name, so the order that must stay aligned is the one shared by create, this constructor and
     * the callers.
     */
    public EntityViewFactory(EntityViewModule entityViewModule, javax.inject.Provider<ActivityToolbarHelper> toolbarHelperProvider, javax.inject.Provider<TabClickRelay> tabClickListenerProvider, javax.inject.Provider<PrefetchingAdapter<Component<?>, ComponentAction>> pinwheelPagedAdapterProvider, javax.inject.Provider<io.reactivex.Observable<RefreshRequested>> scrollStateRelayProvider, javax.inject.Provider<SnackBarHelper> snackBarHelperProvider, javax.inject.Provider<ComponentCatalog> componentCatalogProvider, javax.inject.Provider<SearchIntent.RetryInitialize> retryInitializeIntentProvider, javax.inject.Provider<Integer> verticalItemDecorationSpaceProvider, javax.inject.Provider<SavedStateRegistry> savedStateRegistryProvider, javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider, javax.inject.Provider<EventChainNode> courierProvider, javax.inject.Provider<String> entityIdProvider, javax.inject.Provider<StringHelper> stringHelperProvider, javax.inject.Provider<FragmentManager> fragmentManagerProvider, javax.inject.Provider<FilterMenuFragmentFactory> filterMenuFragmentFactoryProvider) {
        this.module = entityViewModule;
        this.toolbarHelperProvider = toolbarHelperProvider;
        this.tabClickListenerProvider = tabClickListenerProvider;
        this.pinwheelPagedAdapterProvider = pinwheelPagedAdapterProvider;
        this.scrollStateRelayProvider = scrollStateRelayProvider;
        this.snackBarHelperProvider = snackBarHelperProvider;
        this.componentCatalogProvider = componentCatalogProvider;
        this.retryInitializeIntentProvider = retryInitializeIntentProvider;
        this.verticalItemDecorationSpaceProvider = verticalItemDecorationSpaceProvider;
        this.savedStateRegistryProvider = savedStateRegistryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.courierProvider = courierProvider;
        this.entityIdProvider = entityIdProvider;
        this.stringHelperProvider = stringHelperProvider;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.filterMenuFragmentFactoryProvider = filterMenuFragmentFactoryProvider;
    }

    /**
     * Forwards to the constructor with the same argument order; when an input is added or removed,
     * keep both signatures in step.
     */
    public static EntityViewFactory create(EntityViewModule entityViewModule, javax.inject.Provider<ActivityToolbarHelper> toolbarHelperProvider, javax.inject.Provider<TabClickRelay> tabClickListenerProvider, javax.inject.Provider<PrefetchingAdapter<Component<?>, ComponentAction>> pinwheelPagedAdapterProvider, javax.inject.Provider<io.reactivex.Observable<RefreshRequested>> scrollStateRelayProvider, javax.inject.Provider<SnackBarHelper> snackBarHelperProvider, javax.inject.Provider<ComponentCatalog> componentCatalogProvider, javax.inject.Provider<SearchIntent.RetryInitialize> retryInitializeIntentProvider, javax.inject.Provider<Integer> verticalItemDecorationSpaceProvider, javax.inject.Provider<SavedStateRegistry> savedStateRegistryProvider, javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider, javax.inject.Provider<EventChainNode> courierProvider, javax.inject.Provider<String> entityIdProvider, javax.inject.Provider<StringHelper> stringHelperProvider, javax.inject.Provider<FragmentManager> fragmentManagerProvider, javax.inject.Provider<FilterMenuFragmentFactory> filterMenuFragmentFactoryProvider) {
        return new EntityViewFactory(entityViewModule, toolbarHelperProvider, tabClickListenerProvider, pinwheelPagedAdapterProvider, scrollStateRelayProvider, snackBarHelperProvider, componentCatalogProvider, retryInitializeIntentProvider, verticalItemDecorationSpaceProvider, savedStateRegistryProvider, errorHandlerProvider, courierProvider, entityIdProvider, stringHelperProvider, fragmentManagerProvider, filterMenuFragmentFactoryProvider);
    }

    /**
     * Can also be called without providers by passing already-resolved values. The argument order
     * matches the module method, except that the module here is the receiver rather than a
     * parameter. If the module returns null, Dagger's check throws NullPointerException.
     */
    public static EntityView provideEntityView(EntityViewModule entityViewModule, ActivityToolbarHelper activityToolbarHelper, TabClickRelay tabClickRelay, PrefetchingAdapter<Component<?>, ComponentAction> prefetchingAdapter, io.reactivex.Observable<RefreshRequested> scrollStateRelay, SnackBarHelper snackBarHelper, ComponentCatalog componentCatalog, SearchIntent.RetryInitialize retryInitialize, int verticalItemDecorationSpace, SavedStateRegistry savedStateRegistry, Function2<String, Throwable, Unit> exceptionHandler, EventChainNode eventChainNode, String entityId, StringHelper stringHelper, FragmentManager fragmentManager, FilterMenuFragmentFactory filterMenuFragmentFactory) {
        return Preconditions.checkNotNullFromProvides(entityViewModule.provideEntityView(activityToolbarHelper, tabClickRelay, prefetchingAdapter, scrollStateRelay, snackBarHelper, componentCatalog, retryInitialize, verticalItemDecorationSpace, savedStateRegistry, exceptionHandler, eventChainNode, entityId, stringHelper, fragmentManager, filterMenuFragmentFactory));
    }

    /**
     * Nothing is cached here: two get() calls build two views, each from freshly resolved inputs.
     */
    @Override
    public EntityView get() {
        // Java evaluates these arguments left to right, so providers are resolved from the toolbar
        // helper first to the filter menu factory last. A failure in an earlier provider stops the
        // later ones. For example, if the spacing provider returns null, the intValue() call
        // throws, and the saved-state, error, courier, entity id and later providers are never
        // called.
        return provideEntityView(this.module, this.toolbarHelperProvider.get(), this.tabClickListenerProvider.get(), this.pinwheelPagedAdapterProvider.get(), this.scrollStateRelayProvider.get(), this.snackBarHelperProvider.get(), this.componentCatalogProvider.get(), this.retryInitializeIntentProvider.get(), this.verticalItemDecorationSpaceProvider.get().intValue(), this.savedStateRegistryProvider.get(), this.errorHandlerProvider.get(), this.courierProvider.get(), this.entityIdProvider.get(), this.stringHelperProvider.get(), this.fragmentManagerProvider.get(), this.filterMenuFragmentFactoryProvider.get());
    }
}
