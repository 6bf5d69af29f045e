package com.evtetec.abcnews.entity.shows;

import android.app.Application;

import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent;
import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies;
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies;
import com.evtetec.cuento.entity.shows.ShowEntityActivity;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.telx.ActivityBackStackMonitor;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Assembles EntityLayoutDependencies for ShowEntityActivity from twelve providers. Some field
 * names do not match their types: themeProvider holds ServiceSubcomponent, tabProvider
 * ActivitySubcomponent, navigationProvider CastComponent, and toolbarProvider
 * ShareApplicationData.
 */
public final class ShowEntityLayoutFactory implements Factory<EntityLayoutDependencies> {
    private final ShowEntityActivityDependenciesModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<ShowEntityActivity> activityProvider;

    private final Provider<ServiceSubcomponent> themeProvider;

    private final Provider<AppSubcomponent> componentProvider;

    private final Provider<ActivitySubcomponent> tabProvider;

    private final Provider<PersonalizationComponent> repositoryProvider;

    private final Provider<CastComponent> navigationProvider;

    private final Provider<ShareApplicationData> toolbarProvider;

    private final Provider<DeepLinkRouter> deeplinkProvider;

    private final Provider<ActionLabeler> personalizationProvider;

    private final Provider<ActivityBackStackMonitor> telxProvider;

    private final Provider<EntityLayoutComposeViewDependencies> subcomponentBuilderProvider;

    /**
     * This parameter order is repeated in create, provideLayout and get. A new dependency must
     * take the same slot in all four.
     */
    public ShowEntityLayoutFactory(ShowEntityActivityDependenciesModule module,
            Provider<Application> applicationProvider, Provider<ShowEntityActivity> activityProvider,
            Provider<ServiceSubcomponent> themeProvider, Provider<AppSubcomponent> componentProvider,
            Provider<ActivitySubcomponent> tabProvider,
            Provider<PersonalizationComponent> repositoryProvider,
            Provider<CastComponent> navigationProvider,
            Provider<ShareApplicationData> toolbarProvider,
            Provider<DeepLinkRouter> deeplinkProvider,
            Provider<ActionLabeler> personalizationProvider,
            Provider<ActivityBackStackMonitor> telxProvider,
            Provider<EntityLayoutComposeViewDependencies> subcomponentBuilderProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.activityProvider = activityProvider;
        this.themeProvider = themeProvider;
        this.componentProvider = componentProvider;
        this.tabProvider = tabProvider;
        this.repositoryProvider = repositoryProvider;
        this.navigationProvider = navigationProvider;
        this.toolbarProvider = toolbarProvider;
        this.deeplinkProvider = deeplinkProvider;
        this.personalizationProvider = personalizationProvider;
        this.telxProvider = telxProvider;
        this.subcomponentBuilderProvider = subcomponentBuilderProvider;
    }

    public static ShowEntityLayoutFactory create(ShowEntityActivityDependenciesModule module,
            Provider<Application> applicationProvider, Provider<ShowEntityActivity> activityProvider,
            Provider<ServiceSubcomponent> themeProvider, Provider<AppSubcomponent> componentProvider,
            Provider<ActivitySubcomponent> tabProvider,
            Provider<PersonalizationComponent> repositoryProvider,
            Provider<CastComponent> navigationProvider,
            Provider<ShareApplicationData> toolbarProvider,
            Provider<DeepLinkRouter> deeplinkProvider,
            Provider<ActionLabeler> personalizationProvider,
            Provider<ActivityBackStackMonitor> telxProvider,
            Provider<EntityLayoutComposeViewDependencies> subcomponentBuilderProvider) {
        return new ShowEntityLayoutFactory(module, applicationProvider, activityProvider, themeProvider, componentProvider, tabProvider, repositoryProvider, navigationProvider, toolbarProvider, deeplinkProvider, personalizationProvider, telxProvider, subcomponentBuilderProvider);
    }

    /**
     * The ShareApplicationData parameter is named share, while its field is toolbarProvider; both
     * refer to the same value. The order must match provideEntityLayoutViewModel.
     */
    public static EntityLayoutDependencies provideLayout(ShowEntityActivityDependenciesModule module,
            Application application, ShowEntityActivity activity, ServiceSubcomponent theme,
            AppSubcomponent component, ActivitySubcomponent tab,
            PersonalizationComponent personalization, CastComponent navigation,
            ShareApplicationData share, DeepLinkRouter deeplink,
            ActionLabeler personalizationLabeler, ActivityBackStackMonitor telx,
            EntityLayoutComposeViewDependencies subcomponentBuilder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEntityLayoutViewModel(application, activity, theme, component, tab, personalization, navigation, share, deeplink, personalizationLabeler, telx, subcomponentBuilder));
    }

    @Override
    public EntityLayoutDependencies get() {
        // Each get() resolves all twelve providers left to right, so the activity is fetched
        // before the telemetry monitor and the compose view dependencies.
        return provideLayout(module, applicationProvider.get(), activityProvider.get(), themeProvider.get(), componentProvider.get(), tabProvider.get(), repositoryProvider.get(), navigationProvider.get(), toolbarProvider.get(), deeplinkProvider.get(), personalizationProvider.get(), telxProvider.get(), subcomponentBuilderProvider.get());
    }
}
