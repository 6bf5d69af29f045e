/*
 * Exposes one int, PLACEHOLDER, which is set in a static initializer, so callers read it at
 * runtime instead of inlining it.
 */
package com.evtetec.ui.image.compose;

public final class ImageResources {
  public static final int PLACEHOLDER;

  static {
    PLACEHOLDER = 2131231590;
  }
}
