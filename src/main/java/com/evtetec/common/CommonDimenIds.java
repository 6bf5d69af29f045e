/*
 * Holds three ints assigned in a static block, so callers read them at run time rather than
 * inlining them.
 */
package com.evtetec.common;

public final class CommonDimenIds {
  public static final int firstDimenId;

  public static final int secondDimenId;

  public static final int thirdDimenId;

  static {
    firstDimenId = 2131165269;
    secondDimenId = 2131166097;
    thirdDimenId = 2131166100;
  }
}
