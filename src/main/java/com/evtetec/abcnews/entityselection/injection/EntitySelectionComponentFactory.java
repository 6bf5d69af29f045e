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
    private final EntitySelectionModule module;
    private final Provider<AppSubcomponent> appSubcomponentProvider;
    private final Provider<NavigationSubcomponent2> navigationSubcomponentProvider;
    private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<ComponentCatalog> cardProvider;
    private final Provider<RecyclerLayoutApplier> layoutManagerProvider;
    private final Provider<EntitySelectionConfiguration> viewProvider;
    private final Provider<EntitySelectionStateUpdater> dataProvider;
    private final Provider<ComponentAdaptorFactory> pinwheelProvider;

    /**
     * Providers are stored unresolved, so building this factory creates none of those objects.
     */
    public EntitySelectionComponentFactory(EntitySelectionModule module,
                                           Provider<AppSubcomponent> appSubcomponentProvider,
                                           Provider<NavigationSubcomponent2> navigationSubcomponentProvider,
                                           Provider<ServiceSubcomponent> serviceSubcomponentProvider,
                                           Provider<SharedPreferences> preferencesProvider,
                                           Provider<ComponentCatalog> cardProvider,
                                           Provider<RecyclerLayoutApplier> layoutManagerProvider,
                                           Provider<EntitySelectionConfiguration> viewProvider,
                                           Provider<EntitySelectionStateUpdater> dataProvider,
                                           Provider<ComponentAdaptorFactory> pinwheelProvider) {
        this.module = module;
        this.appSubcomponentProvider = appSubcomponentProvider;
        this.navigationSubcomponentProvider = navigationSubcomponentProvider;
        this.serviceSubcomponentProvider = serviceSubcomponentProvider;
        this.preferencesProvider = preferencesProvider;
        this.cardProvider = cardProvider;
        this.layoutManagerProvider = layoutManagerProvider;
        this.viewProvider = viewProvider;
        this.dataProvider = dataProvider;
        this.pinwheelProvider = pinwheelProvider;
    }

    public static EntitySelectionComponentFactory create(EntitySelectionModule module,
                                                         Provider<AppSubcomponent> appSubcomponentProvider,
                                                         Provider<NavigationSubcomponent2> navigationSubcomponentProvider,
                                                         Provider<ServiceSubcomponent> serviceSubcomponentProvider,
                                                         Provider<SharedPreferences> preferencesProvider,
                                                         Provider<ComponentCatalog> cardProvider,
                                                         Provider<RecyclerLayoutApplier> layoutManagerProvider,
                                                         Provider<EntitySelectionConfiguration> viewProvider,
                                                         Provider<EntitySelectionStateUpdater> dataProvider,
                                                         Provider<ComponentAdaptorFactory> pinwheelProvider)
    {
        return new EntitySelectionComponentFactory(module, appSubcomponentProvider, navigationSubcomponentProvider, serviceSubcomponentProvider, preferencesProvider,
                cardProvider, layoutManagerProvider, viewProvider, dataProvider, pinwheelProvider);
    }

    /**
     * Arguments reach createEntitySelectionComponent in declaration order. The constructor,
     * create() and get() use the same order, so a new dependency must go in at the same position
     * in each.
     */
    public static EntitySelectionDependencies proxyProvideSelection(EntitySelectionModule module,
                                                                    AppSubcomponent appSubcomponent,
                                                                    NavigationSubcomponent2 navigationSubcomponent,
                                                                    ServiceSubcomponent serviceSubcomponent,
                                                                    SharedPreferences preferences,
                                                                    ComponentCatalog cards,
                                                                    RecyclerLayoutApplier layout,
                                                                    EntitySelectionConfiguration view,
                                                                    EntitySelectionStateUpdater data,
                                                                    ComponentAdaptorFactory pinwheel) {
        return Preconditions.checkNotNullFromProvides(module.createEntitySelectionComponent(appSubcomponent, navigationSubcomponent, serviceSubcomponent, preferences, cards, layout, view, data, pinwheel));
    }

    @Override
    public EntitySelectionDependencies get() {
        // Left-to-right evaluation resolves the subcomponents and SharedPreferences before the
        // five built objects; a provider that throws stops the rest, and the module is not called.
        return proxyProvideSelection(module, appSubcomponentProvider.get(), navigationSubcomponentProvider.get(), serviceSubcomponentProvider.get(), preferencesProvider.get(),
                cardProvider.get(), layoutManagerProvider.get(), viewProvider.get(), dataProvider.get(), pinwheelProvider.get());
    }
}
