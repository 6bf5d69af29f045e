package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.fastcast.android.connection.killswitch.CloseOnNoActivityKillSwitch;
import com.evtetec.fastcast.connection.killswitch.KillSwitch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KillSwitchRepositoryFactory implements Factory<KillSwitch> {
  /**
   * Exposes a CloseOnNoActivityKillSwitch as a KillSwitch through bindKillSwitch. It is static
   * only and stores nothing.
   */
  public static KillSwitch provideKillSwitchRepository(ComponentFeedRepositoryModule instance,
      CloseOnNoActivityKillSwitch killSwitch) {
    return Preconditions.checkNotNullFromProvides(instance.bindKillSwitch(killSwitch));
  }
}
