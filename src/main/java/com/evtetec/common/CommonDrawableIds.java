/*
 * Holds one int set in a static block, not a compile-time constant.
 */
package com.evtetec.common;

public final class CommonDrawableIds {
  public static final int drawableId;

  static {
    drawableId = 2131034124;
  }
}
