package com.evtetec.media.ui.buildingblocks;

/** Resource id used by the building blocks. */
public final class BuildingBlockStrings {
  /**
   * A compile-time constant, so users inline it and need recompiling after a change.
   */
  public static final int buildingBlockLabelId = 2131886943;
}
