package com.evtetec.media.ui.buildingblocks;

/** Resource id used by the building blocks. */
public final class BuildingBlockDrawables {
  /**
   * A compile-time constant, so users inline it and need recompiling after a change.
   */
  public static final int errorButtonIconId = 2131231555;
}
