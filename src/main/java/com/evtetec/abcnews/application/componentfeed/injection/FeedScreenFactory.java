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
 * Builds ComponentFeedDependencies2 through ComponentFeedInjectionModule.createComponentFeed. It
 * is the same output type as FeedFactory2, but this path never injects a ComponentDataRepository,
 * ComponentFeedEventSource, string subject stream, ComponentUpdateSubscriber or action handlers.
 */
public final class FeedScreenFactory implements Factory<ComponentFeedDependencies> {
    private final ComponentFeedInjectionModule module;

    private final Provider<Application> application;

    private final Provider<AppCompatActivity> activity;

    private final Provider<ComponentFeedFragment> feedConfig;

    private final Provider<AppSubcomponent> session;

    /**
     * Field names do not match types. settings holds a ServiceSubcomponent, featureFlags an
     * ActivitySubcomponent, resources a PreferencesSubcomponent and courier an EventChainNode.
     * Wire by type.
     */
    private final Provider<ServiceSubcomponent> settings;

    private final Provider<ActivitySubcomponent> featureFlags;

    private final Provider<PersonalizationComponent> personalizationRepository;

    private final Provider<PreferencesSubcomponent> resources;

    private final Provider<ComponentFeedSubcomponent> dataSource;

    private final Provider<ShareApplicationData> toolbarModel;

    private final Provider<DeepLinkRouter> deepLinkExecutor;

    private final Provider<DeepLinkBuilder> navigator;

    private final Provider<ComponentFeedConfiguration> feedView;

    private final Provider<StateBinder> personalizationCard;

    private final Provider<ComponentConfigurationContextDependencies> feedCallbacks;

    private final Provider<EventChainNode> courier;

    /**
     * FeedStyleFactory is one source of this ComposeViewDependencies.
     */
    private final Provider<ComposeViewDependencies> feedStyle;

    /**
     * Stores the 17 providers without calling any, so construction creates no dependency.
     */
    public FeedScreenFactory(ComponentFeedInjectionModule module, Provider<Application> application, Provider<AppCompatActivity> activity, Provider<ComponentFeedFragment> feedConfig, Provider<AppSubcomponent> session, Provider<ServiceSubcomponent> settings, Provider<ActivitySubcomponent> featureFlags, Provider<PersonalizationComponent> personalizationRepository, Provider<PreferencesSubcomponent> resources, Provider<ComponentFeedSubcomponent> dataSource, Provider<ShareApplicationData> toolbarModel, Provider<DeepLinkRouter> deepLinkExecutor, Provider<DeepLinkBuilder> navigator, Provider<ComponentFeedConfiguration> feedView, Provider<StateBinder> personalizationCard, Provider<ComponentConfigurationContextDependencies> feedCallbacks, Provider<EventChainNode> courier, Provider<ComposeViewDependencies> feedStyle) {
        this.module = module;
        this.application = application;
        this.activity = activity;
        this.feedConfig = feedConfig;
        this.session = session;
        this.settings = settings;
        this.featureFlags = featureFlags;
        this.personalizationRepository = personalizationRepository;
        this.resources = resources;
        this.dataSource = dataSource;
        this.toolbarModel = toolbarModel;
        this.deepLinkExecutor = deepLinkExecutor;
        this.navigator = navigator;
        this.feedView = feedView;
        this.personalizationCard = personalizationCard;
        this.feedCallbacks = feedCallbacks;
        this.courier = courier;
        this.feedStyle = feedStyle;
    }

    /**
     * Same parameter order as the constructor. Change both together.
     */
    public static FeedScreenFactory create(ComponentFeedInjectionModule module, Provider<Application> application, Provider<AppCompatActivity> activity, Provider<ComponentFeedFragment> feedConfig, Provider<AppSubcomponent> session, Provider<ServiceSubcomponent> settings, Provider<ActivitySubcomponent> featureFlags, Provider<PersonalizationComponent> personalizationRepository, Provider<PreferencesSubcomponent> resources, Provider<ComponentFeedSubcomponent> dataSource, Provider<ShareApplicationData> toolbarModel, Provider<DeepLinkRouter> deepLinkExecutor, Provider<DeepLinkBuilder> navigator, Provider<ComponentFeedConfiguration> feedView, Provider<StateBinder> personalizationCard, Provider<ComponentConfigurationContextDependencies> feedCallbacks, Provider<EventChainNode> courier, Provider<ComposeViewDependencies> feedStyle) {
        return new FeedScreenFactory(module, application, activity, feedConfig, session, settings, featureFlags, personalizationRepository, resources, dataSource, toolbarModel, deepLinkExecutor, navigator, feedView, personalizationCard, feedCallbacks, courier, feedStyle);
    }

    /**
     * Forwards the 17 dependencies to createComponentFeed in declared order. Every type is
     * distinct, so a swapped pair fails to compile rather than reaching the wrong parameter.
     */
    public static ComponentFeedDependencies provideFeedScreen(ComponentFeedInjectionModule module, Application application, AppCompatActivity activity, ComponentFeedFragment feedConfig, AppSubcomponent session, ServiceSubcomponent settings, ActivitySubcomponent featureFlags, PersonalizationComponent personalizationRepository, PreferencesSubcomponent resources, ComponentFeedSubcomponent dataSource, ShareApplicationData toolbarModel, DeepLinkRouter deepLinkExecutor, DeepLinkBuilder navigator, ComponentFeedConfiguration feedView, StateBinder personalizationCard, ComponentConfigurationContextDependencies feedCallbacks, EventChainNode courier, ComposeViewDependencies feedStyle) {
        return Preconditions.checkNotNullFromProvides(module.createComponentFeed(application, activity, feedConfig, session, settings, featureFlags, personalizationRepository, resources, dataSource, toolbarModel, deepLinkExecutor, navigator, feedView, personalizationCard, feedCallbacks, courier, feedStyle));
    }

    @Override
    public ComponentFeedDependencies get() {
        return provideFeedScreen(module, application.get(), activity.get(), feedConfig.get(), session.get(), settings.get(), featureFlags.get(), personalizationRepository.get(), resources.get(), dataSource.get(), toolbarModel.get(), deepLinkExecutor.get(), navigator.get(), feedView.get(), personalizationCard.get(), feedCallbacks.get(), courier.get(), feedStyle.get());
    }
}
