/*
 * Holds four int values set in a static block; because they are not compile-time constants, they
 * cannot serve as switch case labels.
 */
package com.evtetec.componentfeed;

public final class ComponentFeedDimenIds {
  public static final int firstDimenId;

  public static final int secondDimenId;

  public static final int thirdDimenId;

  public static final int fourthDimenId;

  static {
    firstDimenId = 2131165290;
    secondDimenId = 2131165551;
    thirdDimenId = 2131166222;
    fourthDimenId = 2131166233;
  }
}
