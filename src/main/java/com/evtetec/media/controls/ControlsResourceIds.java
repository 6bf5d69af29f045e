package com.evtetec.media.controls;

/** Resource ids used by the player controls. */
public final class ControlsResourceIds {
  /**
   * These are compile-time constants, so users inline them and need recompiling after a change.
   */
  public static final int controlsLayoutId = 2131755019;

  public static final int controlsDimenId = 2131755020;

  public static final int controlsStyleId = 2131755021;
}
