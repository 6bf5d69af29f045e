/*
 * Holds four int values set in a static block; ComponentFeedScreenBinding.inflate passes
 * screenLayoutId to LayoutInflater.
 */
package com.evtetec.componentfeed;

public final class ComponentFeedLayoutIds {
  public static final int screenLayoutId;

  public static final int emptyLayoutId;

  public static final int footerLayoutId;

  public static final int itemLayoutId;

  static {
    screenLayoutId = 2131558575;
    emptyLayoutId = 2131558581;
    footerLayoutId = 2131558609;
    itemLayoutId = 2131558640;
  }
}
