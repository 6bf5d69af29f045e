package com.evtetec.media.player.mediasession;

/** Resource id used by the media session. */
public final class MediaSessionIds {
  /**
   * A compile-time constant, so users inline it and need recompiling after a change.
   */
  public static final int skipIncrementSecondsId = 2131427366;
}
