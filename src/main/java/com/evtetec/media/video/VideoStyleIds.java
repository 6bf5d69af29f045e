/*
 * One int constant, videoDefaultStyleId, whose value callers copy when they are built.
 */
package com.evtetec.media.video;

public final class VideoStyleIds {
  public static final int videoDefaultStyleId = 2131755012;
}
