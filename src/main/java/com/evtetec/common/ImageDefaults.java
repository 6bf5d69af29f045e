package com.evtetec.common;

/**
 * Defaults of the common image and item views: the placeholder drawable (0, none) and the view ids
 * of the common item layout.
 */
public final class ImageDefaults {
  public static final int placeholderResId = 0;

  public static final int dividerViewId = R.id.common_item_divider;

  public static final int iconViewId = R.id.common_item_icon;

  public static final int titleViewId = R.id.common_item_title;

  private ImageDefaults() {
  }
}
