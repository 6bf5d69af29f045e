package com.evtetec.media.ui.feature.controls.playlist;

/** Resource ids used by the playlist controls. */
public final class PlaylistDimens {
  /**
   * Compile-time constants, so users inline them and need recompiling after a change.
   */
  public static final int playlistIconButtonPadding = 2131165478;

  public static final int playlistIconTappableSize = 2131166525;
}
