package com.evtetec.bootstrap;

/**
 * String resource IDs from this package's R class. Resolve them through Resources before display.
 */
public final class BootstrapStringIds {
  /**
   * The id String to use for bootstrap title's information.
   */
  public static final int titleStringId = R.string.appBootstrapConfigurationTitle;

  /**
   * The id String to use for bootstrap message's information.
   */
  public static final int messageStringId = R.string.appBootstrapConfigurationContent;
}
