/*
 * Holds one compile-time int constant, which is inlined wherever it is read.
 */
package com.evtetec.cuento.filtermenu;

public final class FilterMenuDimens {
  public static final int dialogSizePercent = 2131165633;
}
