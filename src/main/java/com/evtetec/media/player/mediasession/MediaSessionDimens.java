package com.evtetec.media.player.mediasession;

/** Resource ids used by the media session. */
public final class MediaSessionDimens {
  /**
   * Compile-time constants, so users inline them and need recompiling after a change.
   */
  public static final int albumArtWidth = 2131166105;

  public static final int albumArtHeight = 2131166106;
}
