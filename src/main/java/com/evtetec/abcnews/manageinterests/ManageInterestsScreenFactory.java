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
 * Builds the EntityLayoutDependencies for the manage-interests screen by passing thirteen values
 * to ManageInterestsModule.provideActivityPresenter. These include the Application and activity,
 * several subcomponents, the ActionLabeler from PersonalizationFactory's type, and the
 * EntityLayoutComposeViewDependencies that ManageInterestsFactory builds. The constructor and
 * create only store providers. Each get() resolves all thirteen in the module method's order and
 * hands them to the static provideManageInterestsScreen, which rejects a null result.
 */
public final class ManageInterestsScreenFactory implements Factory<EntityLayoutDependencies> {
  private final ManageInterestsModule module;

  /**
   * Provides the Application; it is resolved on each get() together with the activity below.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Typed as the concrete ManageInterestsActivity.
   */
  private final Provider<ManageInterestsActivity> activityProvider;

  /**
   * telemetrySubcomponentProvider supplies an AppSubcomponent and fragmentFactorySubcomponentProvider
   * an ActivitySubcomponent. Go by these types, not the field names, when rewiring.
   */
  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  private final Provider<AppSubcomponent> telemetrySubcomponentProvider;

  private final Provider<ActivitySubcomponent> fragmentFactorySubcomponentProvider;

  /**
   * PersonalizationComponent, not to be confused with personalizationProvider, which supplies an
   * ActionLabeler.
   */
  private final Provider<PersonalizationComponent> personalizationSubcomponentProvider;

  private final Provider<CastComponent> castSubcomponentProvider;

  /**
   * ShareApplicationData is passed straight through to the module.
   */
  private final Provider<ShareApplicationData> shareApplicationDataProvider;

  /**
   * Typed DeepLinkRouter; it fills the deepLink parameter.
   */
  private final Provider<DeepLinkRouter> deepLinkProvider;

  private final Provider<ActionLabeler> personalizationProvider;

  /**
   * Typed EventChainNode; it fills the courier parameter.
   */
  private final Provider<EventChainNode> courierProvider;

  /**
   * The ActivityBackStackMonitor goes to the module as backStackMonitor.
   */
  private final Provider<ActivityBackStackMonitor> backStackMonitorProvider;

  /**
   * The Compose view dependencies, built by ManageInterestsFactory's module method for the same
   * activity, and passed last.
   */
  private final Provider<EntityLayoutComposeViewDependencies> composeViewDependenciesProvider;

  public ManageInterestsScreenFactory(ManageInterestsModule module,
      Provider<Application> applicationProvider, Provider<ManageInterestsActivity> activityProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<AppSubcomponent> telemetrySubcomponentProvider,
      Provider<ActivitySubcomponent> fragmentFactorySubcomponentProvider, Provider<PersonalizationComponent> personalizationSubcomponentProvider,
      Provider<CastComponent> castSubcomponentProvider, Provider<ShareApplicationData> shareApplicationDataProvider,
      Provider<DeepLinkRouter> deepLinkProvider, Provider<ActionLabeler> personalizationProvider,
      Provider<EventChainNode> courierProvider, Provider<ActivityBackStackMonitor> backStackMonitorProvider,
      Provider<EntityLayoutComposeViewDependencies> composeViewDependenciesProvider) {
    // Only stores references; no provider is called until get().
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.activityProvider = activityProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.telemetrySubcomponentProvider = telemetrySubcomponentProvider;
    this.fragmentFactorySubcomponentProvider = fragmentFactorySubcomponentProvider;
    this.personalizationSubcomponentProvider = personalizationSubcomponentProvider;
    this.castSubcomponentProvider = castSubcomponentProvider;
    this.shareApplicationDataProvider = shareApplicationDataProvider;
    this.deepLinkProvider = deepLinkProvider;
    this.personalizationProvider = personalizationProvider;
    this.courierProvider = courierProvider;
    this.backStackMonitorProvider = backStackMonitorProvider;
    this.composeViewDependenciesProvider = composeViewDependenciesProvider;
  }

  public static ManageInterestsScreenFactory create(ManageInterestsModule module,
      Provider<Application> applicationProvider, Provider<ManageInterestsActivity> activityProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<AppSubcomponent> telemetrySubcomponentProvider,
      Provider<ActivitySubcomponent> fragmentFactorySubcomponentProvider, Provider<PersonalizationComponent> personalizationSubcomponentProvider,
      Provider<CastComponent> castSubcomponentProvider, Provider<ShareApplicationData> shareApplicationDataProvider,
      Provider<DeepLinkRouter> deepLinkProvider, Provider<ActionLabeler> personalizationProvider,
      Provider<EventChainNode> courierProvider, Provider<ActivityBackStackMonitor> backStackMonitorProvider,
      Provider<EntityLayoutComposeViewDependencies> composeViewDependenciesProvider) {
    // The thirteen providers follow the constructor's parameter order; each has a different
    // declared type.
    return new ManageInterestsScreenFactory(module, applicationProvider, activityProvider, serviceSubcomponentProvider, telemetrySubcomponentProvider, fragmentFactorySubcomponentProvider, personalizationSubcomponentProvider, castSubcomponentProvider, shareApplicationDataProvider, deepLinkProvider, personalizationProvider, courierProvider, backStackMonitorProvider, composeViewDependenciesProvider);
  }

  public static EntityLayoutDependencies provideManageInterestsScreen(
      ManageInterestsModule instance, Application application, ManageInterestsActivity activity,
      ServiceSubcomponent serviceSubcomponent, AppSubcomponent telemetrySubcomponent, ActivitySubcomponent fragmentFactorySubcomponent,
      PersonalizationComponent personalizationSubcomponent, CastComponent castSubcomponent, ShareApplicationData shareApplicationData,
      DeepLinkRouter deepLink, ActionLabeler personalization, EventChainNode courier,
      ActivityBackStackMonitor backStackMonitor, EntityLayoutComposeViewDependencies composeViewDependencies) {
    // The static name differs from the module method it calls, provideActivityPresenter; changes
    // to how the dependencies are assembled belong in that method, and a null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityPresenter(application, activity, serviceSubcomponent, telemetrySubcomponent, fragmentFactorySubcomponent, personalizationSubcomponent, castSubcomponent, shareApplicationData, deepLink, personalization, courier, backStackMonitor, composeViewDependencies));
  }

  @Override
  public EntityLayoutDependencies get() {
    // Every call resolves all thirteen providers again, including composeViewDependenciesProvider,
    // so the screen dependencies are rebuilt on each get().
    return provideManageInterestsScreen(module, applicationProvider.get(), activityProvider.get(), serviceSubcomponentProvider.get(), telemetrySubcomponentProvider.get(), fragmentFactorySubcomponentProvider.get(), personalizationSubcomponentProvider.get(), castSubcomponentProvider.get(), shareApplicationDataProvider.get(), deepLinkProvider.get(), personalizationProvider.get(), courierProvider.get(), backStackMonitorProvider.get(), composeViewDependenciesProvider.get());
  }
}
