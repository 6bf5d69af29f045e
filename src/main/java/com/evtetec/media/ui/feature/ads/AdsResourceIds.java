/*
 * Declares two int constants for the ads error label and message styles.
 */
package com.evtetec.media.ui.feature.ads;

public final class AdsResourceIds {
  public static final int adsErrorLabelStyle = 2131886127;

  public static final int adsErrorMessageStyle = 2131886588;
}
