/*
 * Holds one int constant, assigned once when the class initializes.
 */
package com.evtetec.entityselection;

public final class EntitySelectionStyleIds {
  public static final int styleId;

  static {
    styleId = 2131886408;
  }
}
