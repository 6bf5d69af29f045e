/*
 * Dagger factory that gathers nine provided inputs and one module, then asks
 * HomeViewModule.provideHomeView to build the home screen's LifecycleMviView of HomeAction and
 * HomeViewState. The inputs are drawable and resource helpers, the pager adapter, a back-press
 * filter, an event chain node, the home dependencies, an activity helper, the saved state registry
 * and a callback taking a String and a Throwable. The constructor, create(), provideHomeView and
 * get() all take these in one order, which differs from the field declaration order, so changing a
 * parameter means updating all four lists together. A null view from the module is rejected.
 */
package com.evtetec.activity.home.injection;

import androidx.savedstate.SavedStateRegistry;

import com.evtetec.activity.home.view.HomeAction;
import com.evtetec.activity.home.view.HomePagerAdapter;
import com.evtetec.activity.home.viewmodel.HomeViewState;
import com.evtetec.courier.EventChainNode;
import com.evtetec.cuento.eventdispatch.EventFilter.ScopedEventFilter;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.app.DrawableProvider;
import com.evtetec.helper.app.ResourceHelper;
import com.evtetec.mvi.relay.BackPressed;
import com.evtetec.mvi.view.LifecycleMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProvideHomeViewFactory implements Factory<LifecycleMviView<HomeAction, HomeViewState>> {
    private final HomeViewModule module;
    private final Provider<ActivityHelper> activityHelperProvider;
    /**
     * Set from backPressedFilterProvider, this gives the general ScopedEventFilter form, not the
     * reject-all type.
     */
    private final Provider<ScopedEventFilter<BackPressed>> backPressedDispatcherProvider;
    private final Provider<HomePagerAdapter> pagerAdapterProvider;
    /**
     * Set from the constructor's drawableProviderProvider argument and passed as provideHomeView's
     * first input.
     */
    private final Provider<DrawableProvider> drawableHelperProvider;
    /**
     * Set from resourceHelperProvider, this supplies the ResourceHelper that goes seventh into
     * provideHomeView.
     */
    private final Provider<ResourceHelper> layoutHelperProvider;
    private final Provider<SavedStateRegistry> savedStateRegistryProvider;
    /**
     * Supplies HomeDependencies, which is handed to the view builder whole rather than split into
     * parts here.
     */
    private final Provider<HomeDependencies> homeDependenciesProvider;
    /**
     * Set from crashReporterProvider; the callback takes a String and a Throwable, returns Unit,
     * and is passed last.
     */
    private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;
    /**
     * Supplies the EventChainNode, passed fourth after the back-press filter.
     */
    private final Provider<EventChainNode> courierProvider;

    /**
     * Providers are stored unchecked, so a null one fails only when get() dereferences it.
     */
    public ProvideHomeViewFactory(HomeViewModule homeViewModule, Provider<DrawableProvider> drawableProviderProvider, Provider<HomePagerAdapter> pagerAdapterProvider, Provider<ScopedEventFilter<BackPressed>> backPressedFilterProvider, Provider<EventChainNode> courierProvider, Provider<HomeDependencies> dependenciesProvider, Provider<ActivityHelper> activityHelperProvider, Provider<ResourceHelper> resourceHelperProvider, Provider<SavedStateRegistry> savedStateRegistryProvider, Provider<Function2<String, Throwable, Unit>> crashReporterProvider) {
        this.module = homeViewModule;
        this.drawableHelperProvider = drawableProviderProvider;
        this.pagerAdapterProvider = pagerAdapterProvider;
        this.backPressedDispatcherProvider = backPressedFilterProvider;
        this.courierProvider = courierProvider;
        this.homeDependenciesProvider = dependenciesProvider;
        this.activityHelperProvider = activityHelperProvider;
        this.layoutHelperProvider = resourceHelperProvider;
        this.savedStateRegistryProvider = savedStateRegistryProvider;
        this.exceptionHandlerProvider = crashReporterProvider;
    }

    public static ProvideHomeViewFactory create(HomeViewModule homeViewModule, Provider<DrawableProvider> drawableProviderProvider, Provider<HomePagerAdapter> pagerAdapterProvider, Provider<ScopedEventFilter<BackPressed>> backPressedFilterProvider, Provider<EventChainNode> courierProvider, Provider<HomeDependencies> dependenciesProvider, Provider<ActivityHelper> activityHelperProvider, Provider<ResourceHelper> resourceHelperProvider, Provider<SavedStateRegistry> savedStateRegistryProvider, Provider<Function2<String, Throwable, Unit>> crashReporterProvider) {
        return new ProvideHomeViewFactory(homeViewModule, drawableProviderProvider, pagerAdapterProvider, backPressedFilterProvider, courierProvider, dependenciesProvider, activityHelperProvider, resourceHelperProvider, savedStateRegistryProvider, crashReporterProvider);
    }

    public static LifecycleMviView<HomeAction, HomeViewState> provideHomeView(HomeViewModule homeViewModule, DrawableProvider drawableProvider, HomePagerAdapter homePagerAdapter, ScopedEventFilter<BackPressed> backPressedFilter, EventChainNode eventChainNode, HomeDependencies homeDependencies, ActivityHelper activityHelper, ResourceHelper resourceHelper, SavedStateRegistry savedStateRegistry, Function2<String, Throwable, Unit> crashReporter) {
        // checkNotNullFromProvides throws NullPointerException if the module returns no view, so
        // consumers never see null.
        return Preconditions.checkNotNullFromProvides(homeViewModule.provideHomeView(drawableProvider, homePagerAdapter, backPressedFilter, eventChainNode, homeDependencies, activityHelper, resourceHelper, savedStateRegistry, crashReporter));
    }

    @Override
    public LifecycleMviView<HomeAction, HomeViewState> get() {
        // All nine providers are resolved on every get(), in provideHomeView's parameter order.
        return provideHomeView(this.module, this.drawableHelperProvider.get(), this.pagerAdapterProvider.get(), this.backPressedDispatcherProvider.get(), this.courierProvider.get(), this.homeDependenciesProvider.get(), this.activityHelperProvider.get(), this.layoutHelperProvider.get(), this.savedStateRegistryProvider.get(), this.exceptionHandlerProvider.get());
    }
}
