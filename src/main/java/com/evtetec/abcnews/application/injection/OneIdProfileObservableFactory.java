/*
 * Obtains an RxJava Observable of OneIdProfile by fetching a ServiceSubcomponent and passing it to
 * TelemetryModule.provideOneIdProfileSource. Its output type is the profile input taken by
 * MediaTelxFactory and TelxContextFactory2, so it can back both of those providers.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.identity.oneid.OneIdProfile;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This is the factory that creates instances of {@link io.reactivex.Observable} of {@link OneIdProfile}
 * based on information provided by the {@link TelemetryModule} module and {@link ServiceSubcomponent} component.
 */
public final class OneIdProfileObservableFactory implements Factory<io.reactivex.Observable<OneIdProfile>> {
  private final TelemetryModule module;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  public OneIdProfileObservableFactory(TelemetryModule module,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
    this.module = module;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
  }

  public static OneIdProfileObservableFactory create(TelemetryModule module,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
    return new OneIdProfileObservableFactory(module, serviceSubcomponentProvider);
  }

  /**
   * A null Observable from the module is turned into a NullPointerException.
   */
  public static io.reactivex.Observable<OneIdProfile> proxyProvideOneIdProfileObservable(TelemetryModule instance,
      ServiceSubcomponent service) {
    return Preconditions.checkNotNullFromProvides(instance.provideOneIdProfileSource(service));
  }

  @Override
  public io.reactivex.Observable<OneIdProfile> get() {
    // The ServiceSubcomponent provider is asked on every call.
    return proxyProvideOneIdProfileObservable(module, serviceSubcomponentProvider.get());
  }
}
