package com.evtetec.media.ui.feature.controls.playlist;

/** Resource ids used by the playlist controls. */
public final class PlaylistDrawables {
  /**
   * Compile-time constants, so users inline them and need recompiling after a change.
   */
  public static final int playlistNextIconId = 2131231572;

  public static final int playlistPrevIconId = 2131231573;
}
