/*
 * Assembles a ComponentFeedDependencies by resolving twenty-two provided values and passing them
 * in a fixed order to ComponentFeedDependenciesModule2.provideComponentFeedViewModel. Compared
 * with FeedScreenFactory, it adds a ComponentDataRepository, a ComponentFeedEventSource, a String
 * subject, a ComponentUpdateSubscriber and a list of action handlers. The constructor and create
 * only store providers; nothing is resolved until get(), which feeds fresh values to the static
 * provideFeed. provideFeed can also be called directly with plain instances, and a null from the
 * module becomes a NullPointerException.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.ComponentFeedSubcomponent;
import com.evtetec.abcnews.application.injection.PreferencesSubcomponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent;
import com.evtetec.componentfeed.ComponentConfigurationContextDependencies;
import com.evtetec.componentfeed.ComponentFeedDependencies;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.componentfeed.ComposeFeed.ComposeViewDependencies;
import com.evtetec.componentfeed.actionProcessor.ComponentActionHandler;
import com.evtetec.componentfeed.view.ComponentFeedConfiguration;
import com.evtetec.componentfeed.view.ComponentFeedEventSource;
import com.evtetec.componentfeed.viewmodel.repository.ComponentDataRepository;
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber;
import com.evtetec.courier.EventChainNode;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.navigation.DeepLinkBuilder;
import com.evtetec.prism.card.personalization.StateKey.StateBinder;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory makes an instance usable wherever a javax.inject Provider of
 * ComponentFeedDependencies is expected.
 */
public final class FeedFactory2 implements Factory<ComponentFeedDependencies> {
    /**
     * Held directly rather than through a provider, so every get() on this factory goes through
     * this one module object.
     */
    private final ComponentFeedDependenciesModule2 module;

    /**
     * Some field names do not match their types. For example, fragmentFactorySubcomponentProvider
     * holds an ActivitySubcomponent and adSubcomponentProvider a PreferencesSubcomponent. Wire by the
     * type parameter, not the name.
     */
    private final Provider<Application> application;

    private final Provider<AppCompatActivity> activity;

    /**
     * Yields the ComponentFeedFragment itself; like every field here, the Provider wrapper defers
     * resolution until get().
     */
    private final Provider<ComponentFeedFragment> fragmentProvider;

    /**
     * Holds an AppSubcomponent, whatever the telemetry wording of the name.
     */
    private final Provider<AppSubcomponent> telemetrySubcomponentProvider;

    private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

    private final Provider<ActivitySubcomponent> fragmentFactorySubcomponentProvider;

    private final Provider<PersonalizationComponent> personalizationSubcomponentProvider;

    private final Provider<PreferencesSubcomponent> adSubcomponentProvider;

    /**
     * Holds a ComponentFeedSubcomponent.
     */
    private final Provider<ComponentFeedSubcomponent> userSessionSubcomponentProvider;

    private final Provider<ShareApplicationData> shareApplicationDataProvider;

    /**
     * Holds a DeepLinkRouter.
     */
    private final Provider<DeepLinkRouter> deepLinkFactoryProvider;

    /**
     * The ComponentDataRepository type that ViewModelRepositoryFactory builds.
     */
    private final Provider<ComponentDataRepository> feedRepository;

    /**
     * Holds a DeepLinkBuilder.
     */
    private final Provider<DeepLinkBuilder> contentUriFactoryProvider;

    private final Provider<ComponentFeedConfiguration> componentFeedConfigurationProvider;

    /**
     * Holds a StateBinder.
     */
    private final Provider<StateBinder> defaultPersonalizationFactoryProvider;

    private final Provider<ComponentConfigurationContextDependencies> componentConfigurationContextProvider;

    private final Provider<EventChainNode> courier;

    /**
     * Holds a ComponentFeedEventSource.
     */
    private final Provider<ComponentFeedEventSource> lifeCycleRefreshTriggerProvider;

    /**
     * The ComposeViewDependencies type that FeedStyleFactory produces, so resolving this factory
     * also resolves everything that factory needs.
     */
    private final Provider<ComposeViewDependencies> composeViewProvider;

    /**
     * An RxJava Subject is both an Observable and an Observer, so the module receives one String
     * channel it can both emit to and subscribe on.
     */
    private final Provider<io.reactivex.subjects.Subject<String>> homeTabRelayProvider;

    /**
     * The ComponentUpdateSubscriber type that ComponentUpdatesSourceFactory builds from the same
     * module class.
     */
    private final Provider<ComponentUpdateSubscriber> componentUpdates;

    /**
     * The wildcard lets handlers for different action types share one list, and the whole list is
     * resolved as a single value per get().
     */
    private final Provider<List<ComponentActionHandler<?>>> componentActionHandlersProvider;

    /**
     * Only stores the providers and invokes none of them, so wiring this factory does not force
     * any binding to be created.
     */
    public FeedFactory2(ComponentFeedDependenciesModule2 module, Provider<Application> application, Provider<AppCompatActivity> activity, Provider<ComponentFeedFragment> fragmentProvider, Provider<AppSubcomponent> telemetrySubcomponentProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<ActivitySubcomponent> fragmentFactorySubcomponentProvider, Provider<PersonalizationComponent> personalizationSubcomponentProvider, Provider<PreferencesSubcomponent> adSubcomponentProvider, Provider<ComponentFeedSubcomponent> userSessionSubcomponentProvider, Provider<ShareApplicationData> shareApplicationDataProvider, Provider<DeepLinkRouter> deepLinkFactoryProvider, Provider<ComponentDataRepository> feedRepository, Provider<DeepLinkBuilder> contentUriFactoryProvider, Provider<ComponentFeedConfiguration> componentFeedConfigurationProvider, Provider<StateBinder> defaultPersonalizationFactoryProvider, Provider<ComponentConfigurationContextDependencies> componentConfigurationContextProvider, Provider<EventChainNode> courier, Provider<ComponentFeedEventSource> lifeCycleRefreshTriggerProvider, Provider<ComposeViewDependencies> composeViewProvider, Provider<io.reactivex.subjects.Subject<String>> homeTabRelayProvider, Provider<ComponentUpdateSubscriber> componentUpdates, Provider<List<ComponentActionHandler<?>>> componentActionHandlersProvider) {
        this.module = module;
        this.application = application;
        this.activity = activity;
        this.fragmentProvider = fragmentProvider;
        this.telemetrySubcomponentProvider = telemetrySubcomponentProvider;
        this.serviceSubcomponentProvider = serviceSubcomponentProvider;
        this.fragmentFactorySubcomponentProvider = fragmentFactorySubcomponentProvider;
        this.personalizationSubcomponentProvider = personalizationSubcomponentProvider;
        this.adSubcomponentProvider = adSubcomponentProvider;
        this.userSessionSubcomponentProvider = userSessionSubcomponentProvider;
        this.shareApplicationDataProvider = shareApplicationDataProvider;
        this.deepLinkFactoryProvider = deepLinkFactoryProvider;
        this.feedRepository = feedRepository;
        this.contentUriFactoryProvider = contentUriFactoryProvider;
        this.componentFeedConfigurationProvider = componentFeedConfigurationProvider;
        this.defaultPersonalizationFactoryProvider = defaultPersonalizationFactoryProvider;
        this.componentConfigurationContextProvider = componentConfigurationContextProvider;
        this.courier = courier;
        this.lifeCycleRefreshTriggerProvider = lifeCycleRefreshTriggerProvider;
        this.composeViewProvider = composeViewProvider;
        this.homeTabRelayProvider = homeTabRelayProvider;
        this.componentUpdates = componentUpdates;
        this.componentActionHandlersProvider = componentActionHandlersProvider;
    }

    /**
     * All twenty-three parameters have distinct types, so swapping two arguments here or in the
     * constructor is a compile error rather than silent miswiring.
     */
    public static FeedFactory2 create(ComponentFeedDependenciesModule2 module, Provider<Application> application, Provider<AppCompatActivity> activity, Provider<ComponentFeedFragment> fragmentProvider, Provider<AppSubcomponent> telemetrySubcomponentProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<ActivitySubcomponent> fragmentFactorySubcomponentProvider, Provider<PersonalizationComponent> personalizationSubcomponentProvider, Provider<PreferencesSubcomponent> adSubcomponentProvider, Provider<ComponentFeedSubcomponent> userSessionSubcomponentProvider, Provider<ShareApplicationData> shareApplicationDataProvider, Provider<DeepLinkRouter> deepLinkFactoryProvider, Provider<ComponentDataRepository> feedRepository, Provider<DeepLinkBuilder> contentUriFactoryProvider, Provider<ComponentFeedConfiguration> componentFeedConfigurationProvider, Provider<StateBinder> defaultPersonalizationFactoryProvider, Provider<ComponentConfigurationContextDependencies> componentConfigurationContextProvider, Provider<EventChainNode> courier, Provider<ComponentFeedEventSource> lifeCycleRefreshTriggerProvider, Provider<ComposeViewDependencies> composeViewProvider, Provider<io.reactivex.subjects.Subject<String>> homeTabRelayProvider, Provider<ComponentUpdateSubscriber> componentUpdates, Provider<List<ComponentActionHandler<?>>> componentActionHandlersProvider) {
        return new FeedFactory2(module, application, activity, fragmentProvider, telemetrySubcomponentProvider, serviceSubcomponentProvider, fragmentFactorySubcomponentProvider, personalizationSubcomponentProvider, adSubcomponentProvider, userSessionSubcomponentProvider, shareApplicationDataProvider, deepLinkFactoryProvider, feedRepository, contentUriFactoryProvider, componentFeedConfigurationProvider, defaultPersonalizationFactoryProvider, componentConfigurationContextProvider, courier, lifeCycleRefreshTriggerProvider, composeViewProvider, homeTabRelayProvider, componentUpdates, componentActionHandlersProvider);
    }

    /**
     * Takes already resolved instances; the parameter names keep their Provider suffix but hold
     * plain values. The module call must list them in the module method's order. Example: a null
     * return makes checkNotNullFromProvides throw a NullPointerException instead of passing null
     * to the fragment's consumer.
     */
    public static ComponentFeedDependencies provideFeed(ComponentFeedDependenciesModule2 module, Application application, AppCompatActivity activity, ComponentFeedFragment fragmentProvider, AppSubcomponent telemetrySubcomponentProvider, ServiceSubcomponent serviceSubcomponentProvider, ActivitySubcomponent fragmentFactorySubcomponentProvider, PersonalizationComponent personalizationSubcomponentProvider, PreferencesSubcomponent adSubcomponentProvider, ComponentFeedSubcomponent userSessionSubcomponentProvider, ShareApplicationData shareApplicationDataProvider, DeepLinkRouter deepLinkFactoryProvider, ComponentDataRepository feedRepository, DeepLinkBuilder contentUriFactoryProvider, ComponentFeedConfiguration componentFeedConfigurationProvider, StateBinder defaultPersonalizationFactoryProvider, ComponentConfigurationContextDependencies componentConfigurationContextProvider, EventChainNode courier, ComponentFeedEventSource lifeCycleRefreshTriggerProvider, ComposeViewDependencies composeViewProvider, io.reactivex.subjects.Subject<String> homeTabRelayProvider, ComponentUpdateSubscriber componentUpdates, List<ComponentActionHandler<?>> componentActionHandlersProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideComponentFeedViewModel(application, activity, fragmentProvider, telemetrySubcomponentProvider, serviceSubcomponentProvider, fragmentFactorySubcomponentProvider, personalizationSubcomponentProvider, adSubcomponentProvider, userSessionSubcomponentProvider, shareApplicationDataProvider, deepLinkFactoryProvider, feedRepository, contentUriFactoryProvider, componentFeedConfigurationProvider, defaultPersonalizationFactoryProvider, componentConfigurationContextProvider, courier, lifeCycleRefreshTriggerProvider, composeViewProvider, homeTabRelayProvider, componentUpdates, componentActionHandlersProvider));
    }

    @Override
    public ComponentFeedDependencies get() {
        // Java evaluates these arguments left to right, so application.get() runs first and
        // componentActionHandlersProvider.get() last. If any provider throws, the later ones are
        // not called and the module is never reached. Nothing is cached here, so each call reruns
        // provideComponentFeedViewModel.
        return provideFeed(module, application.get(), activity.get(), fragmentProvider.get(), telemetrySubcomponentProvider.get(), serviceSubcomponentProvider.get(), fragmentFactorySubcomponentProvider.get(), personalizationSubcomponentProvider.get(), adSubcomponentProvider.get(), userSessionSubcomponentProvider.get(), shareApplicationDataProvider.get(), deepLinkFactoryProvider.get(), feedRepository.get(), contentUriFactoryProvider.get(), componentFeedConfigurationProvider.get(), defaultPersonalizationFactoryProvider.get(), componentConfigurationContextProvider.get(), courier.get(), lifeCycleRefreshTriggerProvider.get(), composeViewProvider.get(), homeTabRelayProvider.get(), componentUpdates.get(), componentActionHandlersProvider.get());
    }
}
