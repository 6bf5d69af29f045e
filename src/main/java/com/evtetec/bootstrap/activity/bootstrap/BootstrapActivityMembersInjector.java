package com.evtetec.bootstrap.activity.bootstrap;

import com.evtetec.bootstrap.activity.bootstrap.injection.BootstrapDependencies;

import dagger.MembersInjector;

public final class BootstrapActivityMembersInjector implements MembersInjector<BootstrapActivity> {
  /**
   * Assigns the field directly, so BootstrapActivity must keep dependencies non-private within
   * this package.
   */
  public static void injectBootstrapComponent(
      BootstrapActivity activity, BootstrapDependencies dependencies) {
    activity.dependencies = dependencies;
  }
}
