/*
 * Assembles a ComponentFeedDependencies through ComponentFeedInjectionModule.createComponentFeed
 * from seventeen provided values, a smaller set than FeedFactory2 uses. It has no repository,
 * event source, String subject, update subscriber or action handler list. Construction and create
 * only store the providers. get() resolves each value and passes it to the static
 * provideFeedScreen, which callers holding plain instances can also use. A null result raises a
 * NullPointerException.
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
import com.evtetec.componentfeed.view.ComponentFeedConfiguration;
import com.evtetec.courier.EventChainNode;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.navigation.DeepLinkBuilder;
import com.evtetec.prism.card.personalization.StateKey.StateBinder;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * As a Dagger Factory it also serves as a javax.inject Provider of ComponentFeedDependencies.
 */
public final class FeedScreenFactory implements Factory<ComponentFeedDependencies> {
    /**
     * Held directly, so every get() goes through this single module object.
     */
    private final ComponentFeedInjectionModule module;

    private final Provider<Application> application;

    private final Provider<AppCompatActivity> activity;

    /**
     * Yields the ComponentFeedFragment itself; resolution waits until get().
     */
    private final Provider<ComponentFeedFragment> fragmentProvider;

    /**
     * Holds an AppSubcomponent, whatever the telemetry wording of the name.
     */
    private final Provider<AppSubcomponent> telemetrySubcomponentProvider;

    /**
     * Some field names do not match types. fragmentFactorySubcomponentProvider holds an
     * ActivitySubcomponent, adSubcomponentProvider a PreferencesSubcomponent and courier an EventChainNode.
     * Wire by type.
     */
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
     * The ComposeViewDependencies type FeedStyleFactory produces, so resolving this factory pulls
     * that factory's inputs as well.
     */
    private final Provider<ComposeViewDependencies> composeViewDependenciesProvider;

    /**
     * Stores providers without invoking any, so creating the factory triggers no binding.
     */
    public FeedScreenFactory(ComponentFeedInjectionModule module, Provider<Application> application, Provider<AppCompatActivity> activity, Provider<ComponentFeedFragment> fragmentProvider, Provider<AppSubcomponent> telemetrySubcomponentProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<ActivitySubcomponent> fragmentFactorySubcomponentProvider, Provider<PersonalizationComponent> personalizationSubcomponentProvider, Provider<PreferencesSubcomponent> adSubcomponentProvider, Provider<ComponentFeedSubcomponent> userSessionSubcomponentProvider, Provider<ShareApplicationData> shareApplicationDataProvider, Provider<DeepLinkRouter> deepLinkFactoryProvider, Provider<DeepLinkBuilder> contentUriFactoryProvider, Provider<ComponentFeedConfiguration> componentFeedConfigurationProvider, Provider<StateBinder> defaultPersonalizationFactoryProvider, Provider<ComponentConfigurationContextDependencies> componentConfigurationContextProvider, Provider<EventChainNode> courier, Provider<ComposeViewDependencies> composeViewDependenciesProvider) {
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
        this.contentUriFactoryProvider = contentUriFactoryProvider;
        this.componentFeedConfigurationProvider = componentFeedConfigurationProvider;
        this.defaultPersonalizationFactoryProvider = defaultPersonalizationFactoryProvider;
        this.componentConfigurationContextProvider = componentConfigurationContextProvider;
        this.courier = courier;
        this.composeViewDependenciesProvider = composeViewDependenciesProvider;
    }

    /**
     * All eighteen parameters have distinct types, so a swapped argument here or in the
     * constructor fails to compile instead of miswiring.
     */
    public static FeedScreenFactory create(ComponentFeedInjectionModule module, Provider<Application> application, Provider<AppCompatActivity> activity, Provider<ComponentFeedFragment> fragmentProvider, Provider<AppSubcomponent> telemetrySubcomponentProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<ActivitySubcomponent> fragmentFactorySubcomponentProvider, Provider<PersonalizationComponent> personalizationSubcomponentProvider, Provider<PreferencesSubcomponent> adSubcomponentProvider, Provider<ComponentFeedSubcomponent> userSessionSubcomponentProvider, Provider<ShareApplicationData> shareApplicationDataProvider, Provider<DeepLinkRouter> deepLinkFactoryProvider, Provider<DeepLinkBuilder> contentUriFactoryProvider, Provider<ComponentFeedConfiguration> componentFeedConfigurationProvider, Provider<StateBinder> defaultPersonalizationFactoryProvider, Provider<ComponentConfigurationContextDependencies> componentConfigurationContextProvider, Provider<EventChainNode> courier, Provider<ComposeViewDependencies> composeViewDependenciesProvider) {
        return new FeedScreenFactory(module, application, activity, fragmentProvider, telemetrySubcomponentProvider, serviceSubcomponentProvider, fragmentFactorySubcomponentProvider, personalizationSubcomponentProvider, adSubcomponentProvider, userSessionSubcomponentProvider, shareApplicationDataProvider, deepLinkFactoryProvider, contentUriFactoryProvider, componentFeedConfigurationProvider, defaultPersonalizationFactoryProvider, componentConfigurationContextProvider, courier, composeViewDependenciesProvider);
    }

    /**
     * Parameters are resolved instances despite their Provider suffix, and they are forwarded in
     * the order createComponentFeed declares. If the module returns null, checkNotNullFromProvides
     * throws a NullPointerException rather than handing null to consumers.
     */
    public static ComponentFeedDependencies provideFeedScreen(ComponentFeedInjectionModule module, Application application, AppCompatActivity activity, ComponentFeedFragment fragmentProvider, AppSubcomponent telemetrySubcomponentProvider, ServiceSubcomponent serviceSubcomponentProvider, ActivitySubcomponent fragmentFactorySubcomponentProvider, PersonalizationComponent personalizationSubcomponentProvider, PreferencesSubcomponent adSubcomponentProvider, ComponentFeedSubcomponent userSessionSubcomponentProvider, ShareApplicationData shareApplicationDataProvider, DeepLinkRouter deepLinkFactoryProvider, DeepLinkBuilder contentUriFactoryProvider, ComponentFeedConfiguration componentFeedConfigurationProvider, StateBinder defaultPersonalizationFactoryProvider, ComponentConfigurationContextDependencies componentConfigurationContextProvider, EventChainNode courier, ComposeViewDependencies composeViewDependenciesProvider) {
        return Preconditions.checkNotNullFromProvides(module.createComponentFeed(application, activity, fragmentProvider, telemetrySubcomponentProvider, serviceSubcomponentProvider, fragmentFactorySubcomponentProvider, personalizationSubcomponentProvider, adSubcomponentProvider, userSessionSubcomponentProvider, shareApplicationDataProvider, deepLinkFactoryProvider, contentUriFactoryProvider, componentFeedConfigurationProvider, defaultPersonalizationFactoryProvider, componentConfigurationContextProvider, courier, composeViewDependenciesProvider));
    }

    @Override
    public ComponentFeedDependencies get() {
        // Arguments are evaluated left to right, so application resolves first and
        // composeViewDependenciesProvider last. A throwing provider stops the later ones and skips
        // the module call. No result is kept, so each get() calls createComponentFeed again.
        return provideFeedScreen(module, application.get(), activity.get(), fragmentProvider.get(), telemetrySubcomponentProvider.get(), serviceSubcomponentProvider.get(), fragmentFactorySubcomponentProvider.get(), personalizationSubcomponentProvider.get(), adSubcomponentProvider.get(), userSessionSubcomponentProvider.get(), shareApplicationDataProvider.get(), deepLinkFactoryProvider.get(), contentUriFactoryProvider.get(), componentFeedConfigurationProvider.get(), defaultPersonalizationFactoryProvider.get(), componentConfigurationContextProvider.get(), courier.get(), composeViewDependenciesProvider.get());
    }
}
