/*
 * One int constant, shareLabelId, whose value is fixed when the class is built.
 */
package com.evtetec.media.ui.feature.share;

public final class ShareStringIds {
  public static final int shareLabelId = 2131886891;
}
