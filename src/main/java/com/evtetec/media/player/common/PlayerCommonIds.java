package com.evtetec.media.player.common;

/** Resource ids used by common player components. */
public final class PlayerCommonIds {
  /**
   * Compile-time constants, so users inline them and need recompiling after a change.
   */
  public static final int trackNameCaptionedId = 2131886267;

  public static final int trackNameDescribedVideoId = 2131886338;

  public static final int trackNameOffId = 2131886340;

  public static final int trackNameUnknownId = 2131886832;
}
