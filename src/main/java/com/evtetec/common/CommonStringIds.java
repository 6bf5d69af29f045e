package com.evtetec.common;

/**
 * String resource ids, set once in the static initializer and never reassigned.
 */
public final class CommonStringIds {
  public static final int firstStringId;

  public static final int secondStringId;

  static {
    firstStringId = 2131952868;
    secondStringId = 2131952711;
  }
}
