/*
 * Supplies a CloseOnNoActivityKillSwitch from ComponentFeedRepositoryModule with no inputs.
 * KillSwitchRepositoryFactory takes this type and exposes it as a KillSwitch.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.fastcast.android.connection.killswitch.CloseOnNoActivityKillSwitch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KillSwitchFactory implements Factory<CloseOnNoActivityKillSwitch> {
  private final ComponentFeedRepositoryModule module;

  public KillSwitchFactory(ComponentFeedRepositoryModule module) {
    this.module = module;
  }

  public static KillSwitchFactory create(ComponentFeedRepositoryModule module) {
    return new KillSwitchFactory(module);
  }

  public static CloseOnNoActivityKillSwitch provideKillSwitch(
      ComponentFeedRepositoryModule instance) {
    // Called on every get(), with no caching in this class. A null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideKillSwitch());
  }

  @Override
  public CloseOnNoActivityKillSwitch get() {
    return provideKillSwitch(module);
  }
}
