/*
 * Holds one int set in a static block, so callers read it at run time.
 */
package com.evtetec.common;

public final class CommonColorIds {
  public static final int iconFontId;

  static {
    iconFontId = 2131296256;
  }
}
