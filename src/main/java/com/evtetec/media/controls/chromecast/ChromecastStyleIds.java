package com.evtetec.media.controls.chromecast;

/** Resource id used by the Chromecast controls. */
public final class ChromecastStyleIds {
  /**
   * A compile-time constant, so users inline it and need recompiling after a change.
   */
  public static final int miniControllerDescriptionId = 2131886732;
}
