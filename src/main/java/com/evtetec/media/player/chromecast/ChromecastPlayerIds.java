package com.evtetec.media.player.chromecast;

/** Resource ids used by the Chromecast player. */
public final class ChromecastPlayerIds {
  /**
   * Compile-time constants, so users inline them and need recompiling after a change.
   */
  public static final int castErrorDisconnectedId = 2131886199;

  public static final int castErrorConnectFailedId = 2131886200;
}
