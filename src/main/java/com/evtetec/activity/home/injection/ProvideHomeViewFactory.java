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

/**
 * Supplies the home view, a LifecycleMviView of HomeAction and HomeViewState, from nine inputs
 * through HomeViewModule.provideHomeView.
 */
public final class ProvideHomeViewFactory implements Factory<LifecycleMviView<HomeAction, HomeViewState>> {
    private final HomeViewModule module;
    private final Provider<ActivityHelper> provider;
    private final Provider<ScopedEventFilter<BackPressed>> provider2;
    private final Provider<HomePagerAdapter> provider3;
    private final Provider<DrawableProvider> provider4;
    private final Provider<ResourceHelper> provider5;
    private final Provider<SavedStateRegistry> provider6;
    private final Provider<HomeDependencies> provider7;
    private final Provider<Function2<String, Throwable, Unit>> provider8;
    private final Provider<EventChainNode> provider9;

    /**
     * The numbered field names do not follow parameter order. provider4 holds drawables, provider3
     * the pager adapter and provider2 the back-press filter. provider9 is the courier, provider7
     * the dependencies, provider the activity helper, provider5 resources, provider6 saved state
     * and provider8 the crash reporter.
     */
    public ProvideHomeViewFactory(HomeViewModule homeViewModule, Provider<DrawableProvider> drawableProviderProvider, Provider<HomePagerAdapter> pagerAdapterProvider, Provider<ScopedEventFilter<BackPressed>> backPressedFilterProvider, Provider<EventChainNode> courierProvider, Provider<HomeDependencies> dependenciesProvider, Provider<ActivityHelper> activityHelperProvider, Provider<ResourceHelper> resourceHelperProvider, Provider<SavedStateRegistry> savedStateRegistryProvider, Provider<Function2<String, Throwable, Unit>> crashReporterProvider) {
        this.module = homeViewModule;
        this.provider4 = drawableProviderProvider;
        this.provider3 = pagerAdapterProvider;
        this.provider2 = backPressedFilterProvider;
        this.provider9 = courierProvider;
        this.provider7 = dependenciesProvider;
        this.provider = activityHelperProvider;
        this.provider5 = resourceHelperProvider;
        this.provider6 = savedStateRegistryProvider;
        this.provider8 = crashReporterProvider;
    }

    public static ProvideHomeViewFactory create(HomeViewModule homeViewModule, Provider<DrawableProvider> drawableProviderProvider, Provider<HomePagerAdapter> pagerAdapterProvider, Provider<ScopedEventFilter<BackPressed>> backPressedFilterProvider, Provider<EventChainNode> courierProvider, Provider<HomeDependencies> dependenciesProvider, Provider<ActivityHelper> activityHelperProvider, Provider<ResourceHelper> resourceHelperProvider, Provider<SavedStateRegistry> savedStateRegistryProvider, Provider<Function2<String, Throwable, Unit>> crashReporterProvider) {
        return new ProvideHomeViewFactory(homeViewModule, drawableProviderProvider, pagerAdapterProvider, backPressedFilterProvider, courierProvider, dependenciesProvider, activityHelperProvider, resourceHelperProvider, savedStateRegistryProvider, crashReporterProvider);
    }

    public static LifecycleMviView<HomeAction, HomeViewState> provideHomeView(HomeViewModule homeViewModule, DrawableProvider drawableProvider, HomePagerAdapter homePagerAdapter, ScopedEventFilter<BackPressed> backPressedFilter, EventChainNode eventChainNode, HomeDependencies homeDependencies, ActivityHelper activityHelper, ResourceHelper resourceHelper, SavedStateRegistry savedStateRegistry, Function2<String, Throwable, Unit> crashReporter) {
        // A null view from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(homeViewModule.provideHomeView(drawableProvider, homePagerAdapter, backPressedFilter, eventChainNode, homeDependencies, activityHelper, resourceHelper, savedStateRegistry, crashReporter));
    }

    @Override
    public LifecycleMviView<HomeAction, HomeViewState> get() {
        // All nine providers are resolved on every get(), in provideHomeView's parameter order,
        // which the field numbers do not follow.
        return provideHomeView(this.module, this.provider4.get(), this.provider3.get(), this.provider2.get(), this.provider9.get(), this.provider7.get(), this.provider.get(), this.provider5.get(), this.provider6.get(), this.provider8.get());
    }
}
