/*
 * Holds the layout identifier that EntitySelectionBinding.inflate passes to the LayoutInflater.
 */
package com.evtetec.entityselection;

public final class EntitySelectionLayoutIds {
  public static final int layoutId;

  static {
    layoutId = 2131558435;
  }
}
