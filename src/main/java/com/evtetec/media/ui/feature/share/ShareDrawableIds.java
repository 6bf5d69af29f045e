/*
 * One compile-time int constant, shareIconId; classes that use it copy its value when built.
 */
package com.evtetec.media.ui.feature.share;

public final class ShareDrawableIds {
  public static final int shareIconId = 2131231506;
}
