/*
 * Fills a newly built AbcNewsBaseApplication with its dependencies. injectMembers pulls one value
 * from each provider it needs and hands it to a static inject method. Each of those methods either
 * assigns a field on the instance or calls one of the application's own setup methods with the
 * value. Because the static methods take the instance and already resolved values, callers can use
 * them without an ApplicationMembersInjector object. Order matters: performance tracking runs
 * first, both fields are set next, and the setup methods then run in a fixed sequence.
 */
package com.evtetec.abcnews.application;

import android.app.Application;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.performance.PerformanceMembersInjector;
import com.evtetec.componentfeed.viewmodel.repository.Trigger;
import com.evtetec.helper.app.StringHelper;

import dagger.android.DispatchingAndroidInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Holds only providers, not values, so nothing is resolved until injectMembers runs, and one
 * injector can fill several instances.
 */
public final class ApplicationMembersInjector implements MembersInjector<AbcNewsBaseApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  private final Provider<com.jakewharton.rxrelay2.PublishRelay<Trigger.TriggerEvent>> feedEventRelayProvider;

  private final Provider<AppSubcomponent> appSubcomponentProvider;

  private final Provider<CastComponent> castComponentProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<StringHelper> appHelperProvider;

  public ApplicationMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<com.jakewharton.rxrelay2.PublishRelay<Trigger.TriggerEvent>> feedEventRelayProvider,
      Provider<AppSubcomponent> appSubcomponentProvider, Provider<CastComponent> castComponentProvider,
      Provider<Application> applicationProvider, Provider<StringHelper> appHelperProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.feedEventRelayProvider = feedEventRelayProvider;
    this.appSubcomponentProvider = appSubcomponentProvider;
    this.castComponentProvider = castComponentProvider;
    this.applicationProvider = applicationProvider;
    this.appHelperProvider = appHelperProvider;
  }

  /**
   * The performance tracking of the superclass first, then the fields, then the methods in the
   * order NewsBaseApplication declares them.
   */
  @Override
  public void injectMembers(AbcNewsBaseApplication instance) {
    // appSubcomponentProvider is asked again for each step that needs it, four times in all, and
    // serviceSubcomponentProvider three times. Whether those calls return one shared instance
    // depends on the providers' scope, not on this class.
    PerformanceMembersInjector.injectPerformance(instance, appSubcomponentProvider.get());
    // Both fields are assigned before any of the setup calls below, so each of those calls already
    // sees dispatchingAndroidInjector and applicationHelper set.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectAppHelper(instance, appHelperProvider.get());
    injectTelemetry(instance, serviceSubcomponentProvider.get(), feedEventRelayProvider.get());
    injectFeedConfig(instance, appSubcomponentProvider.get());
    injectFeedSettings(instance, appSubcomponentProvider.get());
    injectNavigation(instance, castComponentProvider.get());
    injectRepository(instance, serviceSubcomponentProvider.get());
    injectApplicationSettings(instance, applicationProvider.get(), appSubcomponentProvider.get());
    injectStore(instance, serviceSubcomponentProvider.get());
  }

  public static void injectDispatchingAndroidInjector(AbcNewsBaseApplication instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // Assigning from another class requires the field to be visible within the package; making it
    // private would stop this line from compiling.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectTelemetry(AbcNewsBaseApplication instance,
      ServiceSubcomponent serviceSubcomponent,
      com.jakewharton.rxrelay2.PublishRelay<Trigger.TriggerEvent> feedEventRelay) {
    // Hands the service subcomponent and the feed event relay, unchanged, to the application's
    // bindLoginChanges.
    instance.bindLoginChanges(serviceSubcomponent, feedEventRelay);
  }

  public static void injectFeedConfig(AbcNewsBaseApplication instance,
      AppSubcomponent appSubcomponent) {
    instance.injectTelemetryHandlers(appSubcomponent);
  }

  public static void injectFeedSettings(AbcNewsBaseApplication instance,
      AppSubcomponent appSubcomponent) {
    instance.injectCourier(appSubcomponent);
  }

  public static void injectNavigation(AbcNewsBaseApplication instance,
      CastComponent castComponent) {
    instance.observeCastSessions(castComponent);
  }

  public static void injectRepository(AbcNewsBaseApplication instance,
      ServiceSubcomponent serviceSubcomponent) {
    instance.registerLifecycleCallbacks(serviceSubcomponent);
  }

  public static void injectApplicationSettings(AbcNewsBaseApplication instance, Application app,
      AppSubcomponent appSubcomponent) {
    // The Application and the instance come from separate sources, and nothing here checks that
    // they are the same object.
    instance.registerSendReceiver(app, appSubcomponent);
  }

  public static void injectStore(AbcNewsBaseApplication instance,
      ServiceSubcomponent serviceSubcomponent) {
    instance.initInAppMessaging(serviceSubcomponent);
  }

  public static void injectAppHelper(AbcNewsBaseApplication instance, StringHelper appHelper) {
    // A plain field assignment with the same package-visibility requirement as
    // injectDispatchingAndroidInjector.
    instance.applicationHelper = appHelper;
  }
}
