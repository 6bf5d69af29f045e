/*
 * A single static final int, so code that reads it copies the value at compile time.
 */
package com.evtetec.cuento.filtermenu;

public final class FilterMenuDrawables {
  public static final int filterMenuBackground = 2131231182;
}
