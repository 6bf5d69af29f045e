/*
 * Three int color id constants; classes that use them copy these values when built.
 */
package com.evtetec.media.video;

public final class VideoColorIds {
  public static final int videoBackgroundColorId = 2131099692;
  public static final int videoTextColorId = 2131100250;
  public static final int videoAccentColorId = 2131100254;
}
