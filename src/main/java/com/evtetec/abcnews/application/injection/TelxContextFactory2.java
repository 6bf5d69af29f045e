/*
 * Builds an RxJava Observable of ApplicationTelxContext from NotificationPermissions, an
 * Observable of OneIdProfile, a StringHelper and ApplicationConfigurationDependencies, through
 * TelemetryModule.provideTelxContextSource. get() resolves the four providers in that order and
 * hands the values to the static proxy, which null-checks the module's result. It shares the
 * profile stream and configuration-dependency inputs with MediaTelxFactory but takes notification
 * permissions instead of a ServiceSubcomponent, and it yields a different context type. Only
 * Observable objects pass through; nothing subscribes here.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.helper.app.NotificationPermissions;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.identity.oneid.OneIdProfile;
import com.evtetec.telx.context.ApplicationTelxContext;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TelxContextFactory2 implements Factory<io.reactivex.Observable<ApplicationTelxContext>> {
  private final TelemetryModule module;

  private final Provider<NotificationPermissions> notificationPermissionsProvider;

  /**
   * Profile stream of the same type that OneIdProfileObservableFactory produces.
   */
  private final Provider<io.reactivex.Observable<OneIdProfile>> oneIdProfileProvider;

  private final Provider<StringHelper> stringHelperProvider;

  private final Provider<ApplicationConfigurationDependencies> applicationConfigurationDependenciesProvider;

  public TelxContextFactory2(TelemetryModule module,
      Provider<NotificationPermissions> notificationPermissionsProvider,
      Provider<io.reactivex.Observable<OneIdProfile>> oneIdProfileProvider, Provider<StringHelper> stringHelperProvider,
      Provider<ApplicationConfigurationDependencies> applicationConfigurationDependenciesProvider) {
    this.module = module;
    this.notificationPermissionsProvider = notificationPermissionsProvider;
    this.oneIdProfileProvider = oneIdProfileProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.applicationConfigurationDependenciesProvider = applicationConfigurationDependenciesProvider;
  }

  public static TelxContextFactory2 create(TelemetryModule module,
      Provider<NotificationPermissions> notificationPermissionsProvider,
      Provider<io.reactivex.Observable<OneIdProfile>> oneIdProfileProvider, Provider<StringHelper> stringHelperProvider,
      Provider<ApplicationConfigurationDependencies> applicationConfigurationDependenciesProvider) {
    return new TelxContextFactory2(module, notificationPermissionsProvider, oneIdProfileProvider, stringHelperProvider, applicationConfigurationDependenciesProvider);
  }

  /**
   * Arguments map one to one, in the same order, onto the module call; a null result throws
   * NullPointerException.
   */
  public static io.reactivex.Observable<ApplicationTelxContext> proxyProvideTelxContextSource(
      TelemetryModule instance, NotificationPermissions notificationPermissions,
      io.reactivex.Observable<OneIdProfile> oneIdProfile, StringHelper stringHelper,
      ApplicationConfigurationDependencies applicationConfigurationDependencies) {
    return Preconditions.checkNotNullFromProvides(instance.provideTelxContextSource(notificationPermissions, oneIdProfile, stringHelper, applicationConfigurationDependencies));
  }

  @Override
  public io.reactivex.Observable<ApplicationTelxContext> get() {
    // Left-to-right evaluation resolves notification permissions first and configuration
    // dependencies last; an exception in any provider stops the module call.
    return proxyProvideTelxContextSource(module, notificationPermissionsProvider.get(), oneIdProfileProvider.get(), stringHelperProvider.get(), applicationConfigurationDependenciesProvider.get());
  }
}
