package com.evtetec.media.ui.feature.chromecast;

/** Resource id used by the Chromecast controls. */
public final class ChromecastFeatureStringIds {
  /**
   * A compile-time constant, so users inline it and need recompiling after a change.
   */
  public static final int chromecastButtonLabel = 2131886240;
}
