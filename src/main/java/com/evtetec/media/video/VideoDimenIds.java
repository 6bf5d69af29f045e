/*
 * Three int constants; videoMarginId and videoSpacingId hold consecutive values, and
 * videoPaddingId holds another.
 */
package com.evtetec.media.video;

public final class VideoDimenIds {
  public static final int videoPaddingId = 2131034125;
  public static final int videoMarginId = 2131034127;
  public static final int videoSpacingId = 2131034128;
}
