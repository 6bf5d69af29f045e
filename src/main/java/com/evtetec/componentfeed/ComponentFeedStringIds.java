/*
 * Holds two int values assigned once in a static block.
 */
package com.evtetec.componentfeed;

public final class ComponentFeedStringIds {
  public static final int firstStringId;

  public static final int secondStringId;

  static {
    firstStringId = 2131952795;
    secondStringId = 2131952821;
  }
}
