package com.evtetec.media.ui.feature.controls.transport;

/** Resource ids used by the transport controls. */
public final class TransportLayoutIds {
  /**
   * Compile-time constants, so users inline them and need recompiling after a change.
   */
  public static final int playerProgressId = 2131427388;

  public static final int controlsGroupId = 2131427389;

  public static final int timelineId = 2131427390;
}
