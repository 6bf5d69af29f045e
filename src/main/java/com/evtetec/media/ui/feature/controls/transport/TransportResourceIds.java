package com.evtetec.media.ui.feature.controls.transport;

/** Resource ids used by the transport controls. */
public final class TransportResourceIds {
  /**
   * Compile-time constants, so users inline them and need recompiling after a change.
   */
  public static final int hoursPluralsId = 2131755019;

  public static final int minutesPluralsId = 2131755020;

  public static final int secondsPluralsId = 2131755021;
}
