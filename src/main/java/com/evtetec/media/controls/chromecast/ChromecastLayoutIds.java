package com.evtetec.media.controls.chromecast;

/** Layout resource ids used by the Chromecast controls. */
public final class ChromecastLayoutIds {
  /**
   * Compile-time constants, so users inline them and need recompiling after a change.
   */
  public static final int miniControllerLayoutId = 2131558498;

  public static final int extendedCastButtonLayoutId = 2131558499;

  public static final int chromecastLayoutId = 2131558635;
}
