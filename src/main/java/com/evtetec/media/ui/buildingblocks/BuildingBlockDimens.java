package com.evtetec.media.ui.buildingblocks;

/** Resource ids used by the building blocks. */
public final class BuildingBlockDimens {
  /**
   * Compile-time constants, so users inline them and need recompiling after a change.
   */
  public static final int buildingBlockIconButtonPadding = 2131165478;

  public static final int buildingBlockTappableSize = 2131166216;

  public static final int buildingBlockSpacing = 2131166217;
}
