package com.evtetec.media.ui.feature.controls.playlist;

/** Resource ids used by the playlist controls. */
public final class PlaylistStrings {
  /**
   * Compile-time constants, so users inline them and need recompiling after a change.
   */
  public static final int playlistNextLabel = 2131887049;

  public static final int playlistPrevLabel = 2131887050;
}
