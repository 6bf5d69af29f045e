/*
 * Exposes a CloseOnNoActivityKillSwitch as a KillSwitch by passing it through
 * ComponentFeedRepositoryModule.bindKillSwitch, resolving the concrete switch from its provider on
 * each get().
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.fastcast.android.connection.killswitch.CloseOnNoActivityKillSwitch;
import com.evtetec.fastcast.connection.killswitch.KillSwitch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KillSwitchRepositoryFactory implements Factory<KillSwitch> {
  private final ComponentFeedRepositoryModule module;

  private final Provider<CloseOnNoActivityKillSwitch> killSwitchProvider;

  /**
   * Unlike most factories in this package there is no static create(), so instances come only from
   * this constructor.
   */
  public KillSwitchRepositoryFactory(ComponentFeedRepositoryModule module,
      Provider<CloseOnNoActivityKillSwitch> killSwitchProvider) {
    this.module = module;
    this.killSwitchProvider = killSwitchProvider;
  }

  @Override
  public KillSwitch get() {
    return provideKillSwitchRepository(module, killSwitchProvider.get());
  }

  public static KillSwitch provideKillSwitchRepository(ComponentFeedRepositoryModule instance,
      CloseOnNoActivityKillSwitch killSwitch) {
    // The module decides which KillSwitch to return for the given switch. Only a null result is
    // rejected.
    return Preconditions.checkNotNullFromProvides(instance.bindKillSwitch(killSwitch));
  }
}
