package com.evtetec.cuento.filtermenu;

public final class FilterMenuStrings {
  /**
   * Both values are compile-time constants that callers inline, so changing either means
   * recompiling them.
   */
  public static final int firstValue = 2131952183;

  public static final int secondValue = 2131952260;
}
