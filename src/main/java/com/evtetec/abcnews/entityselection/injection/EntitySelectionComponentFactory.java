/*
 * Assembles EntitySelectionDependencies by reading nine providers and passing their values, in a
 * fixed order, to the module's createEntitySelectionComponent. Besides the five sibling outputs
 * named in the class comment, it takes an AppSubcomponent, a NavigationSubcomponent2, a
 * ServiceSubcomponent and SharedPreferences, so this is where the entity selection pieces meet. No
 * value is cached, so each get() triggers all nine reads and a new module call.
 */
package com.evtetec.abcnews.entityselection.injection;

import android.content.SharedPreferences;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.entityselection.data.EntitySelectionStateUpdater;
import com.evtetec.entityselection.injection.EntitySelectionDependencies;
import com.evtetec.entityselection.view.EntitySelectionConfiguration;
import com.evtetec.pinwheel.ComponentAdaptorFactory;
import com.evtetec.prism.card.ComponentCatalog;
import com.evtetec.prism.cards.ui.layoutmanager.RecyclerLayoutApplier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for EntitySelectionDependencies. Five inputs are the types the sibling factories
 * produce: ComponentCatalog from CardFactory, RecyclerLayoutApplier from LayoutManagerFactory,
 * EntitySelectionConfiguration from EntitySelectionViewFactory, EntitySelectionStateUpdater from
 * EntitySelectionDataFactory and ComponentAdaptorFactory from PinwheelFactory.
 */
public final class EntitySelectionComponentFactory implements Factory<EntitySelectionDependencies> {
    /**
     * The same module instance backs every get(); only the values the providers return can differ.
     */
    private final EntitySelectionModule module;
    private final Provider<AppSubcomponent> appSubcomponentProvider;
    /**
     * The NavigationSubcomponent2 value goes in second, between the app and service subcomponents.
     */
    private final Provider<NavigationSubcomponent2> navigationSubcomponentProvider;
    private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;
    /**
     * Yields the SharedPreferences passed fourth to createEntitySelectionComponent.
     */
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<ComponentCatalog> componentCatalogProvider;
    /**
     * Holds the RecyclerLayoutApplier provider; its value goes in sixth, as the layout argument.
     */
    private final Provider<RecyclerLayoutApplier> groupRecyclerViewStylistProvider;
    private final Provider<EntitySelectionConfiguration> entitySelectionConfigurationProvider;
    /**
     * Holds the EntitySelectionStateUpdater provider; its value is the eighth argument.
     */
    private final Provider<EntitySelectionStateUpdater> updateEntitySelectionStateProvider;
    /**
     * Holds the ComponentAdaptorFactory provider, read last and passed ninth.
     */
    private final Provider<ComponentAdaptorFactory> pinwheelProvider;

    /**
     * Only stores its ten arguments; nothing is fetched here, so a missing or failing dependency
     * shows up at the first get() rather than at construction.
     */
    public EntitySelectionComponentFactory(EntitySelectionModule module,
                                           Provider<AppSubcomponent> appSubcomponentProvider,
                                           Provider<NavigationSubcomponent2> navigationSubcomponentProvider,
                                           Provider<ServiceSubcomponent> serviceSubcomponentProvider,
                                           Provider<SharedPreferences> preferencesProvider,
                                           Provider<ComponentCatalog> componentCatalogProvider,
                                           Provider<RecyclerLayoutApplier> groupRecyclerViewStylistProvider,
                                           Provider<EntitySelectionConfiguration> entitySelectionConfigurationProvider,
                                           Provider<EntitySelectionStateUpdater> updateEntitySelectionStateProvider,
                                           Provider<ComponentAdaptorFactory> pinwheelProvider) {
        this.module = module;
        this.appSubcomponentProvider = appSubcomponentProvider;
        this.navigationSubcomponentProvider = navigationSubcomponentProvider;
        this.serviceSubcomponentProvider = serviceSubcomponentProvider;
        this.preferencesProvider = preferencesProvider;
        this.componentCatalogProvider = componentCatalogProvider;
        this.groupRecyclerViewStylistProvider = groupRecyclerViewStylistProvider;
        this.entitySelectionConfigurationProvider = entitySelectionConfigurationProvider;
        this.updateEntitySelectionStateProvider = updateEntitySelectionStateProvider;
        this.pinwheelProvider = pinwheelProvider;
    }

    /**
     * Static alias for the constructor with the same ten parameters in the same order.
     */
    public static EntitySelectionComponentFactory create(EntitySelectionModule module,
                                                         Provider<AppSubcomponent> appSubcomponentProvider,
                                                         Provider<NavigationSubcomponent2> navigationSubcomponentProvider,
                                                         Provider<ServiceSubcomponent> serviceSubcomponentProvider,
                                                         Provider<SharedPreferences> preferencesProvider,
                                                         Provider<ComponentCatalog> componentCatalogProvider,
                                                         Provider<RecyclerLayoutApplier> groupRecyclerViewStylistProvider,
                                                         Provider<EntitySelectionConfiguration> entitySelectionConfigurationProvider,
                                                         Provider<EntitySelectionStateUpdater> updateEntitySelectionStateProvider,
                                                         Provider<ComponentAdaptorFactory> pinwheelProvider)
    {
        return new EntitySelectionComponentFactory(module, appSubcomponentProvider, navigationSubcomponentProvider, serviceSubcomponentProvider, preferencesProvider,
                componentCatalogProvider, groupRecyclerViewStylistProvider, entitySelectionConfigurationProvider, updateEntitySelectionStateProvider, pinwheelProvider);
    }

    /**
     * Takes resolved values rather than providers, so it can be called directly with ready
     * objects; the order of its nine value parameters is the order in which
     * createEntitySelectionComponent receives them.
     */
    public static EntitySelectionDependencies proxyProvideSelection(EntitySelectionModule module,
                                                                    AppSubcomponent appSubcomponent,
                                                                    NavigationSubcomponent2 navigationSubcomponent,
                                                                    ServiceSubcomponent serviceSubcomponent,
                                                                    SharedPreferences preferences,
                                                                    ComponentCatalog componentCatalog,
                                                                    RecyclerLayoutApplier layout,
                                                                    EntitySelectionConfiguration entitySelectionConfiguration,
                                                                    EntitySelectionStateUpdater updateEntitySelectionState,
                                                                    ComponentAdaptorFactory pinwheel) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // a null never leaves this factory.
        return Preconditions.checkNotNullFromProvides(module.createEntitySelectionComponent(appSubcomponent, navigationSubcomponent, serviceSubcomponent, preferences, componentCatalog, layout, entitySelectionConfiguration, updateEntitySelectionState, pinwheel));
    }

    @Override
    public EntitySelectionDependencies get() {
        // Nine provider reads, left to right from AppSubcomponent to ComponentAdaptorFactory,
        // happen before the module call; if CardFactory backs the catalog provider, that one read
        // makes three more reads inside it. Two get() calls therefore mean at least eighteen reads
        // and two module calls, and if any read throws the module is not called.
        return proxyProvideSelection(module, appSubcomponentProvider.get(), navigationSubcomponentProvider.get(), serviceSubcomponentProvider.get(), preferencesProvider.get(),
                componentCatalogProvider.get(), groupRecyclerViewStylistProvider.get(), entitySelectionConfigurationProvider.get(), updateEntitySelectionStateProvider.get(), pinwheelProvider.get());
    }
}
