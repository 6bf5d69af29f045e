package com.evtetec.media.ui.feature.controls.transport;

/** Resource ids used by the transport controls. */
public final class TransportResourceIds {
  /**
   * Compile-time constants, so users inline them and need recompiling after a change.
   */
  public static final int transportPlayLabel = 2131755019;

  public static final int transportPauseLabel = 2131755020;

  public static final int transportSeekLabel = 2131755021;
}
