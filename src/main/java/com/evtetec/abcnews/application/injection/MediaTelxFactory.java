/*
 * Builds an RxJava Observable of MediaApplicationContext from four inputs: an Observable of
 * OneIdProfile, ApplicationConfigurationDependencies, a StringHelper and a ServiceSubcomponent.
 * get() resolves them in that order and passes them to
 * TelemetryModule.provideMediaApplicationContext, and the static proxy does the same with values
 * already in hand. The profile stream type matches what OneIdProfileObservableFactory returns, and
 * the result type matches the context input of CourierHandlerFactory, so this factory can sit
 * between those two. Only Observable objects move through here; nothing is subscribed.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.dtci.cuento.telx.media.MediaApplicationContext;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.identity.oneid.OneIdProfile;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This is the factory that creates instances of {@link io.reactivex.Observable} of {@link MediaApplicationContext}
 * based on information provided by the {@link TelemetryModule} module.
 */
public final class MediaTelxFactory implements Factory<io.reactivex.Observable<MediaApplicationContext>> {
  private final TelemetryModule module;

  /**
   * Profile input is an Observable rather than a resolved profile, so the module receives the
   * stream itself.
   */
  private final Provider<io.reactivex.Observable<OneIdProfile>> oneIdProfileProvider;

  private final Provider<ApplicationConfigurationDependencies> configDependenciesProvider;

  private final Provider<StringHelper> stringHelperProvider;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  public MediaTelxFactory(TelemetryModule module,
      Provider<io.reactivex.Observable<OneIdProfile>> oneIdProfileProvider,
      Provider<ApplicationConfigurationDependencies> configDependenciesProvider,
      Provider<StringHelper> stringHelperProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
    this.module = module;
    this.oneIdProfileProvider = oneIdProfileProvider;
    this.configDependenciesProvider = configDependenciesProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
  }

  public static MediaTelxFactory create(TelemetryModule module,
      Provider<io.reactivex.Observable<OneIdProfile>> oneIdProfileProvider,
      Provider<ApplicationConfigurationDependencies> configDependenciesProvider,
      Provider<StringHelper> stringHelperProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
    return new MediaTelxFactory(module, oneIdProfileProvider, configDependenciesProvider, stringHelperProvider, serviceSubcomponentProvider);
  }

  /**
   * Throws NullPointerException if the module returns null instead of an Observable.
   */
  public static io.reactivex.Observable<MediaApplicationContext> proxyProvideMediaApplicationContext(
      TelemetryModule instance,
      io.reactivex.Observable<OneIdProfile> oneId,
      ApplicationConfigurationDependencies configurationDependencies,
      StringHelper stringHelper, ServiceSubcomponent service) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaApplicationContext(oneId, configurationDependencies, stringHelper, service));
  }

  @Override
  public io.reactivex.Observable<MediaApplicationContext> get() {
    // Arguments evaluate left to right, so the profile stream is requested first and the service
    // subcomponent last; a provider that throws stops the rest and the module call.
    return proxyProvideMediaApplicationContext(module, oneIdProfileProvider.get(), configDependenciesProvider.get(), stringHelperProvider.get(), serviceSubcomponentProvider.get());
  }
}
