/*
 * Holds two ints set in a static block; neither is a compile-time constant.
 */
package com.evtetec.common;

public final class CommonStringIds {
  public static final int firstStringId;

  public static final int defaultDialogStyle;

  static {
    firstStringId = 2131952868;
    defaultDialogStyle = 2131952711;
  }
}
