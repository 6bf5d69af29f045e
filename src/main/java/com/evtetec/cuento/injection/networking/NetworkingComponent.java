/*
 * Wires the networking graph by hand for NetworkComponent: builder() returns a factory whose
 * create() checks its inputs and builds ComponentImpl. ComponentImpl wraps each input in an
 * instance provider and chains them through the cache, Moshi, scheduler and client factories, with
 * DoubleCheck around the cache, Moshi and client so each is built once per component. The
 * scheduler alone may be null and is not cached.
 */
package com.evtetec.cuento.injection.networking;

import android.app.Application;

import com.evtetec.cuento.injection.networking.data.BaseUrl;
import com.evtetec.cuento.injection.networking.data.CacheDirectory;

import com.evtetec.net.RetrofitClient;

import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import java.util.Set;

public final class NetworkingComponent {

  /**
   * Each call returns a fresh Builder, and each create() on it yields an independent component
   * with its own NetworkModule and cached objects.
   */
  public static NetworkComponent.Factory builder() {
    return new Builder();
  }

  private static final class Builder implements NetworkComponent.Factory {

    @Override
    public NetworkComponent create(
        Application application,
        CacheDirectory config,
        Set<com.squareup.moshi.JsonAdapter.Factory> adapters,
        Scheduler scheduler,
        BaseUrl baseUrl) {
      // Every input except scheduler is rejected with NullPointerException when null; scheduler
      // may be null and reaches the module as such.
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(config);
      Preconditions.checkNotNull(adapters);
      Preconditions.checkNotNull(baseUrl);

      return new ComponentImpl(
          new NetworkModule(), application, config, adapters, scheduler, baseUrl);
    }
  }

  private static final class ComponentImpl implements NetworkComponent {

    private final NetworkModule module;

    private final ComponentImpl self = this;
    private final Scheduler scheduler;

    private Provider<Application> applicationProvider;

    private Provider<CacheDirectory> configProvider;

    private Provider<okhttp3.Cache> okHttpClientProvider;

    private Provider<Set<com.squareup.moshi.JsonAdapter.Factory>> adaptersProvider;

    private Provider<Moshi> moshiProvider;

    private Provider<BaseUrl> authProvider;

    private Provider<Scheduler> schedulerSourceProvider;

    private Provider<Scheduler> schedulerProvider;

    private Provider<RetrofitClient> netClientProvider;

    /**
     * Order matters: each provider field must be assigned before the factory that reads it is
     * created, since create() receives the field's current value; netClientProvider comes last
     * because it takes moshiProvider, okHttpClientProvider, authProvider and schedulerProvider.
     */
    private void initialize(
        final NetworkModule module,
        final Application applicationParam,
        final CacheDirectory configParam,
        final Set<com.squareup.moshi.JsonAdapter.Factory> adaptersParam,
        final Scheduler schedulerParam,
        final BaseUrl authParam) {
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.configProvider = InstanceFactory.create(configParam);
      // DoubleCheck keeps the first result, so every later get() on this component returns the
      // same okhttp3.Cache.
      this.okHttpClientProvider =
          DoubleCheck.provider(OkHttpClientFactory.create(module, applicationProvider, configProvider));

      this.adaptersProvider = InstanceFactory.create(adaptersParam);
      this.moshiProvider = DoubleCheck.provider(MoshiFactory.create(module, adaptersProvider));
      this.authProvider = InstanceFactory.create(authParam);
      // createNullable accepts a null scheduler, unlike InstanceFactory.create used for the other
      // inputs.
      this.schedulerSourceProvider = InstanceFactory.createNullable(schedulerParam);
      // Left unscoped, so each get() runs NetworkModule.provideScheduler again; since
      // netClientProvider caches its client, it asks only once.
      this.schedulerProvider = SchedulerFactory.create(module, schedulerSourceProvider);
      this.netClientProvider =
          DoubleCheck.provider(
              NetClientFactory.create(
                  module, moshiProvider, okHttpClientProvider, authProvider, schedulerProvider));
    }

    /**
     * The first call builds Moshi through MoshiFactory; later calls return the cached instance.
     */
    @Override
    public Moshi provideMoshi() {
      return moshiProvider.get();
    }

    @Override
    public Scheduler provideScheduler() {
      // Bypasses schedulerProvider and calls the module with the scheduler field set in the
      // constructor, so each call runs provideScheduler anew and nothing is cached.
      return SchedulerFactory.provideScheduler(module, scheduler);
    }

    @Override
    public RetrofitClient provideClient() {
      return netClientProvider.get();
    }

    private ComponentImpl(
        NetworkModule moduleParam,
        Application applicationParam,
        CacheDirectory configParam,
        Set<com.squareup.moshi.JsonAdapter.Factory> adaptersParam,
        Scheduler schedulerParam,
        BaseUrl authParam) {
      this.module = moduleParam;
      this.scheduler = schedulerParam;

      initialize(moduleParam, applicationParam, configParam, adaptersParam, schedulerParam, authParam);
    }
  }
}
