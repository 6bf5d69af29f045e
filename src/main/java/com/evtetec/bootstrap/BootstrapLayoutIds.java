package com.evtetec.bootstrap;

/**
 * Layout resource ID from this package's R class for the bootstrap screen.
 */
public final class BootstrapLayoutIds {

  /**
   * The ID of the layout for bootstrap.
   */
  public static final int layoutId = R.layout.bootstrap_layout;
}
