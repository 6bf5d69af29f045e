package com.evtetec.media.controls;

/** Resource ids used by the player controls. */
public final class ControlsResourceIds {
  /**
   * These are compile-time constants, so users inline them and need recompiling after a change.
   */
  public static final int hoursPluralsId = 2131755019;

  public static final int minutesPluralsId = 2131755020;

  public static final int secondsPluralsId = 2131755021;
}
