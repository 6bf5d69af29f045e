/*
 * Passes a source Scheduler through NetworkModule.provideScheduler for Dagger: get() reads
 * schedulerSourceProvider and hands the value with the module to the static provideScheduler,
 * which NetworkingComponent also calls directly.
 */
package com.evtetec.cuento.injection.networking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SchedulerFactory implements Factory<Scheduler> {
  private final NetworkModule module;

  private final Provider<Scheduler> schedulerSourceProvider;

  public SchedulerFactory(NetworkModule module, Provider<Scheduler> schedulerSourceProvider) {
    this.module = module;
    this.schedulerSourceProvider = schedulerSourceProvider;
  }

  public static SchedulerFactory create(NetworkModule module, Provider<Scheduler> schedulerSourceProvider) {
    return new SchedulerFactory(module, schedulerSourceProvider);
  }

  public static Scheduler provideScheduler(NetworkModule instance, Scheduler scheduler) {
    // The input scheduler may be null, since the component accepts one, but a null result from the
    // module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduler(scheduler));
  }

  @Override
  public Scheduler get() {
    return provideScheduler(module, schedulerSourceProvider.get());
  }
}
