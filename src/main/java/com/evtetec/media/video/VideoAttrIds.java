/*
 * Two int constants with consecutive values: videoAttrStartId, then trickplaySkipAmountId.
 */
package com.evtetec.media.video;

public final class VideoAttrIds {
  public static final int videoAttrStartId = 2131427392;
  public static final int trickplaySkipAmountId = 2131427393;
}
