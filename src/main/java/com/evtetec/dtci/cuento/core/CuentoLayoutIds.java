/*
 * Holds one int constant, assigned once when the class initializes.
 */
package com.evtetec.dtci.cuento.core;

public final class CuentoLayoutIds {
  public static final int layoutId;

  static {
    layoutId = 2131558444;
  }
}
