package com.evtetec.abcnews.manageinterests;

import android.app.Application;

import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent;
import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.courier.EventChainNode;
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies;
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.telx.ActivityBackStackMonitor;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Assembles EntityLayoutDependencies from thirteen inputs through the module's
 * provideActivityPresenter. It holds only providers and resolves them all on every get().
 */
public final class ManageInterestsScreenFactory implements Factory<EntityLayoutDependencies> {
  private final ManageInterestsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ManageInterestsActivity> activityProvider;

  /**
   * injectionProvider supplies a ServiceSubcomponent, sessionProvider an AppSubcomponent and
   * dataProvider an ActivitySubcomponent. Go by these types, not the field names, when rewiring.
   */
  private final Provider<ServiceSubcomponent> injectionProvider;

  private final Provider<AppSubcomponent> sessionProvider;

  private final Provider<ActivitySubcomponent> dataProvider;

  private final Provider<PersonalizationComponent> repositoryProvider;

  private final Provider<CastComponent> settingsProvider;

  private final Provider<ShareApplicationData> toolbarProvider;

  private final Provider<DeepLinkRouter> deepLinkProvider;

  /**
   * PersonalizationFactory in this package produces this ActionLabeler type from a StringHelper.
   */
  private final Provider<ActionLabeler> personalizationProvider;

  private final Provider<EventChainNode> courierProvider;

  private final Provider<ActivityBackStackMonitor> telxProvider;

  /**
   * This is the type ManageInterestsFactory produces. It is resolved last in get(), after every
   * other input.
   */
  private final Provider<EntityLayoutComposeViewDependencies> layoutComponentProvider;

  public ManageInterestsScreenFactory(ManageInterestsModule module,
      Provider<Application> applicationProvider, Provider<ManageInterestsActivity> activityProvider,
      Provider<ServiceSubcomponent> injectionProvider, Provider<AppSubcomponent> sessionProvider,
      Provider<ActivitySubcomponent> dataProvider, Provider<PersonalizationComponent> repositoryProvider,
      Provider<CastComponent> settingsProvider, Provider<ShareApplicationData> toolbarProvider,
      Provider<DeepLinkRouter> deepLinkProvider, Provider<ActionLabeler> personalizationProvider,
      Provider<EventChainNode> courierProvider, Provider<ActivityBackStackMonitor> telxProvider,
      Provider<EntityLayoutComposeViewDependencies> layoutComponentProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.activityProvider = activityProvider;
    this.injectionProvider = injectionProvider;
    this.sessionProvider = sessionProvider;
    this.dataProvider = dataProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.toolbarProvider = toolbarProvider;
    this.deepLinkProvider = deepLinkProvider;
    this.personalizationProvider = personalizationProvider;
    this.courierProvider = courierProvider;
    this.telxProvider = telxProvider;
    this.layoutComponentProvider = layoutComponentProvider;
  }

  public static ManageInterestsScreenFactory create(ManageInterestsModule module,
      Provider<Application> applicationProvider, Provider<ManageInterestsActivity> activityProvider,
      Provider<ServiceSubcomponent> injectionProvider, Provider<AppSubcomponent> sessionProvider,
      Provider<ActivitySubcomponent> dataProvider, Provider<PersonalizationComponent> repositoryProvider,
      Provider<CastComponent> settingsProvider, Provider<ShareApplicationData> toolbarProvider,
      Provider<DeepLinkRouter> deepLinkProvider, Provider<ActionLabeler> personalizationProvider,
      Provider<EventChainNode> courierProvider, Provider<ActivityBackStackMonitor> telxProvider,
      Provider<EntityLayoutComposeViewDependencies> layoutComponentProvider) {
    return new ManageInterestsScreenFactory(module, applicationProvider, activityProvider, injectionProvider, sessionProvider, dataProvider, repositoryProvider, settingsProvider, toolbarProvider, deepLinkProvider, personalizationProvider, courierProvider, telxProvider, layoutComponentProvider);
  }

  /**
   * Every parameter has a distinct type, so a misordered argument fails to compile instead of
   * wiring the wrong value.
   */
  public static EntityLayoutDependencies provideManageInterestsScreen(
      ManageInterestsModule instance, Application application, ManageInterestsActivity activity,
      ServiceSubcomponent injection, AppSubcomponent session, ActivitySubcomponent data,
      PersonalizationComponent repository, CastComponent settings, ShareApplicationData toolbar,
      DeepLinkRouter deepLink, ActionLabeler personalization, EventChainNode courier,
      ActivityBackStackMonitor telx, EntityLayoutComposeViewDependencies layoutComponent) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityPresenter(application, activity, injection, session, data, repository, settings, toolbar, deepLink, personalization, courier, telx, layoutComponent));
  }

  @Override
  public EntityLayoutDependencies get() {
    // Fourteen values are fetched per call, in declaration order. A provider that throws stops the
    // call before provideActivityPresenter runs, so nothing is built partly.
    return provideManageInterestsScreen(module, applicationProvider.get(), activityProvider.get(), injectionProvider.get(), sessionProvider.get(), dataProvider.get(), repositoryProvider.get(), settingsProvider.get(), toolbarProvider.get(), deepLinkProvider.get(), personalizationProvider.get(), courierProvider.get(), telxProvider.get(), layoutComponentProvider.get());
  }
}
