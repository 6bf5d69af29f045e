package com.evtetec.abcnews.entity.podcast;

import android.app.Application;

import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent;
import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies;
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies;
import com.evtetec.cuento.entity.podcast.PodcastEntityActivity;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.telx.ActivityBackStackMonitor;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Assembles EntityLayoutDependencies for PodcastEntityActivity from twelve providers. Some field
 * names do not match their types: themeProvider holds ServiceSubcomponent, tabProvider
 * ActivitySubcomponent, navigationProvider CastComponent, and toolbarProvider
 * ShareApplicationData. Wire by type, not by name.
 */
public final class PodcastEntityLayoutFactory implements Factory<EntityLayoutDependencies> {
    private final PodcastEntityModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<PodcastEntityActivity> activityProvider;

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
    public PodcastEntityLayoutFactory(PodcastEntityModule module,
            Provider<Application> applicationProvider, Provider<PodcastEntityActivity> activityProvider,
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

    public static PodcastEntityLayoutFactory create(PodcastEntityModule module,
            Provider<Application> applicationProvider, Provider<PodcastEntityActivity> activityProvider,
            Provider<ServiceSubcomponent> themeProvider, Provider<AppSubcomponent> componentProvider,
            Provider<ActivitySubcomponent> tabProvider,
            Provider<PersonalizationComponent> repositoryProvider,
            Provider<CastComponent> navigationProvider,
            Provider<ShareApplicationData> toolbarProvider,
            Provider<DeepLinkRouter> deeplinkProvider,
            Provider<ActionLabeler> personalizationProvider,
            Provider<ActivityBackStackMonitor> telxProvider,
            Provider<EntityLayoutComposeViewDependencies> subcomponentBuilderProvider) {
        return new PodcastEntityLayoutFactory(module, applicationProvider, activityProvider, themeProvider, componentProvider, tabProvider, repositoryProvider, navigationProvider, toolbarProvider, deeplinkProvider, personalizationProvider, telxProvider, subcomponentBuilderProvider);
    }

    /**
     * The argument order must match provideEntityLayoutViewModel exactly. Each provider's result
     * goes to the parameter of the same type, whatever the field is called.
     */
    public static EntityLayoutDependencies provideLayout(PodcastEntityModule module,
            Application application, PodcastEntityActivity activity, ServiceSubcomponent theme,
            AppSubcomponent component, ActivitySubcomponent tab,
            PersonalizationComponent personalization, CastComponent navigation,
            ShareApplicationData toolbar, DeepLinkRouter deeplink,
            ActionLabeler personalizationLabeler, ActivityBackStackMonitor telx,
            EntityLayoutComposeViewDependencies subcomponentBuilder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEntityLayoutViewModel(application, activity, theme, component, tab, personalization, navigation, toolbar, deeplink, personalizationLabeler, telx, subcomponentBuilder));
    }

    @Override
    public EntityLayoutDependencies get() {
        // Every provider is resolved on each call, left to right. The compose view dependencies
        // come last, after the activity and the ten others.
        return provideLayout(module, applicationProvider.get(), activityProvider.get(), themeProvider.get(), componentProvider.get(), tabProvider.get(), repositoryProvider.get(), navigationProvider.get(), toolbarProvider.get(), deeplinkProvider.get(), personalizationProvider.get(), telxProvider.get(), subcomponentBuilderProvider.get());
    }
}
