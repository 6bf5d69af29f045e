package com.evtetec.media.ui.feature.controls.transport;

/** Resource id used by the transport controls. */
public final class TransportDimens {
  /**
   * A compile-time constant, so users inline it and need recompiling after a change.
   */
  public static final int liveIconSize = 2131165797;
}
