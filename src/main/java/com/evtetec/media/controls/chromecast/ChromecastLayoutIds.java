package com.evtetec.media.controls.chromecast;

/** Layout resource ids used by the Chromecast controls. */
public final class ChromecastLayoutIds {
  /**
   * Compile-time constants, so users inline them and need recompiling after a change.
   */
  public static final int layoutId = 2131558498;

  public static final int drawableId = 2131558499;

  public static final int colorId = 2131558635;
}
