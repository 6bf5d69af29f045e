/*
 * One int constant, leadImmersiveFixedRatioId, whose value is fixed when the class is built.
 */
package com.evtetec.media.ui.templates;

public final class TemplatesLayoutIds {
  public static final int leadImmersiveFixedRatioId = 2131034124;
}
