package com.evtetec.cuento.injection.networking;

import com.evtetec.cuento.injection.networking.Factory;
import dagger.internal.Preconditions;

import io.reactivex.y;

import javax.inject.Provider;

/**
 * Passes the supplied y, which may be null, to provideScheduler and requires a non-null result.
 */
public final class SchedulerFactory implements Factory<y> {
  private final NetworkModule module;

  private final Provider<y> schedulerSourceProvider;

  public SchedulerFactory(NetworkModule module, Provider<y> schedulerSourceProvider) {
    this.module = module;
    this.schedulerSourceProvider = schedulerSourceProvider;
  }

  public static SchedulerFactory create(NetworkModule module, Provider<y> schedulerSourceProvider) {
    return new SchedulerFactory(module, schedulerSourceProvider);
  }

  public static y provideScheduler(NetworkModule instance, y scheduler) {
    return Preconditions.checkNotNullFromProvides(instance.provideScheduler(scheduler));
  }

  @Override
  public y get() {
    return provideScheduler(module, schedulerSourceProvider.get());
  }
}
