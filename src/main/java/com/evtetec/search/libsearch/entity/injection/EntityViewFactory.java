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
 * Dagger factory for EntityView with sixteen inputs. Most field names do not describe what they
 * hold, so match by type. adapterProvider supplies the ActivityToolbarHelper, appHelperProvider
 * the PrefetchingAdapter, helperActivityProvider the TabClickRelay, viewModelProvider the
 * SnackBarHelper, entityViewModelProvider the SavedStateRegistry, and savedStateProvider the
 * RetryInitialize intent.
 */
public final class EntityViewFactory implements Factory<EntityView> {
    private final javax.inject.Provider<ActivityToolbarHelper> adapterProvider;
    private final javax.inject.Provider<PrefetchingAdapter<Component<?>, ComponentAction>> appHelperProvider;
    private final javax.inject.Provider<StringHelper> stringHelperProvider;
    private final javax.inject.Provider<ComponentCatalog> cardProvider;
    private final javax.inject.Provider<EventChainNode> courierProvider;
    private final javax.inject.Provider<SavedStateRegistry> entityViewModelProvider;
    private final javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;
    private final javax.inject.Provider<FragmentManager> fragmentManagerProvider;
    private final javax.inject.Provider<TabClickRelay> helperActivityProvider;
    private final javax.inject.Provider<Integer> layoutIdProvider;
    private final EntityViewModule module;
    private final javax.inject.Provider<FilterMenuFragmentFactory> navigatorProvider;
    /**
     * Carries RefreshRequested items. This is a separate source from the SearchIntent one built in
     * RelayObservableProvider.
     */
    private final javax.inject.Provider<io.reactivex.Observable<RefreshRequested>> relayObservableProvider;
    private final javax.inject.Provider<SearchIntent.RetryInitialize> savedStateProvider;
    private final javax.inject.Provider<String> stringProvider;
    private final javax.inject.Provider<SnackBarHelper> viewModelProvider;

    /**
     * Parameters map to fields by position only. The order here, in create, in provideEntityView
     * and in the module's provideEntityView must stay aligned, or values land in the wrong fields.
     */
    public EntityViewFactory(EntityViewModule entityViewModule, javax.inject.Provider<ActivityToolbarHelper> bVar, javax.inject.Provider<TabClickRelay> bVar2, javax.inject.Provider<PrefetchingAdapter<Component<?>, ComponentAction>> bVar3, javax.inject.Provider<io.reactivex.Observable<RefreshRequested>> bVar4, javax.inject.Provider<SnackBarHelper> bVar5, javax.inject.Provider<ComponentCatalog> bVar6, javax.inject.Provider<SearchIntent.RetryInitialize> bVar7, javax.inject.Provider<Integer> bVar8, javax.inject.Provider<SavedStateRegistry> bVar9, javax.inject.Provider<Function2<String, Throwable, Unit>> bVar10, javax.inject.Provider<EventChainNode> bVar11, javax.inject.Provider<String> bVar12, javax.inject.Provider<StringHelper> bVar13, javax.inject.Provider<FragmentManager> bVar14, javax.inject.Provider<FilterMenuFragmentFactory> bVar15) {
        this.module = entityViewModule;
        this.adapterProvider = bVar;
        this.helperActivityProvider = bVar2;
        this.appHelperProvider = bVar3;
        this.relayObservableProvider = bVar4;
        this.viewModelProvider = bVar5;
        this.cardProvider = bVar6;
        this.savedStateProvider = bVar7;
        this.layoutIdProvider = bVar8;
        this.entityViewModelProvider = bVar9;
        this.errorHandlerProvider = bVar10;
        this.courierProvider = bVar11;
        this.stringProvider = bVar12;
        this.stringHelperProvider = bVar13;
        this.fragmentManagerProvider = bVar14;
        this.navigatorProvider = bVar15;
    }

    public static EntityViewFactory create(EntityViewModule entityViewModule, javax.inject.Provider<ActivityToolbarHelper> bVar, javax.inject.Provider<TabClickRelay> bVar2, javax.inject.Provider<PrefetchingAdapter<Component<?>, ComponentAction>> bVar3, javax.inject.Provider<io.reactivex.Observable<RefreshRequested>> bVar4, javax.inject.Provider<SnackBarHelper> bVar5, javax.inject.Provider<ComponentCatalog> bVar6, javax.inject.Provider<SearchIntent.RetryInitialize> bVar7, javax.inject.Provider<Integer> bVar8, javax.inject.Provider<SavedStateRegistry> bVar9, javax.inject.Provider<Function2<String, Throwable, Unit>> bVar10, javax.inject.Provider<EventChainNode> bVar11, javax.inject.Provider<String> bVar12, javax.inject.Provider<StringHelper> bVar13, javax.inject.Provider<FragmentManager> bVar14, javax.inject.Provider<FilterMenuFragmentFactory> bVar15) {
        return new EntityViewFactory(entityViewModule, bVar, bVar2, bVar3, bVar4, bVar5, bVar6, bVar7, bVar8, bVar9, bVar10, bVar11, bVar12, bVar13, bVar14, bVar15);
    }

    /**
     * The layout id arrives as a primitive int, so it can no longer be null at this point.
     */
    public static EntityView provideEntityView(EntityViewModule entityViewModule, ActivityToolbarHelper activityToolbarHelper, TabClickRelay tabClickRelay, PrefetchingAdapter<Component<?>, ComponentAction> prefetchingAdapter, io.reactivex.Observable<RefreshRequested> sVar, SnackBarHelper snackBarHelper, ComponentCatalog componentCatalog, SearchIntent.RetryInitialize retryInitialize, int i, SavedStateRegistry savedStateRegistry, Function2<String, Throwable, Unit> pVar, EventChainNode eventChainNode, String str, StringHelper stringHelper, FragmentManager fragmentManager, FilterMenuFragmentFactory filterMenuFragmentFactory) {
        return Preconditions.checkNotNullFromProvides(entityViewModule.provideEntityView(activityToolbarHelper, tabClickRelay, prefetchingAdapter, sVar, snackBarHelper, componentCatalog, retryInitialize, i, savedStateRegistry, pVar, eventChainNode, str, stringHelper, fragmentManager, filterMenuFragmentFactory));
    }

    @Override
    public EntityView get() {
        // intValue() unboxes the layout id and throws NullPointerException if that binding yields
        // null. Providers are resolved left to right, from the toolbar helper to the filter menu
        // factory.
        return provideEntityView(this.module, this.adapterProvider.get(), this.helperActivityProvider.get(), this.appHelperProvider.get(), this.relayObservableProvider.get(), this.viewModelProvider.get(), this.cardProvider.get(), this.savedStateProvider.get(), this.layoutIdProvider.get().intValue(), this.entityViewModelProvider.get(), this.errorHandlerProvider.get(), this.courierProvider.get(), this.stringProvider.get(), this.stringHelperProvider.get(), this.fragmentManagerProvider.get(), this.navigatorProvider.get());
    }
}
