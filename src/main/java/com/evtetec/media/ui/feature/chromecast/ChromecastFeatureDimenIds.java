package com.evtetec.media.ui.feature.chromecast;

/** Resource id used by the Chromecast controls. */
public final class ChromecastFeatureDimenIds {
  /**
   * A compile-time constant, so users inline it and need recompiling after a change.
   */
  public static final int castButtonTheme = 2131952906;
}
