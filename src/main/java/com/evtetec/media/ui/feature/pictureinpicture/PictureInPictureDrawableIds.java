/*
 * Three int constants; pipPlayIconId and pipPauseIconId hold consecutive values, and pipIconId
 * holds a separate one.
 */
package com.evtetec.media.ui.feature.pictureinpicture;

public final class PictureInPictureDrawableIds {
  public static final int pipIconId = 2131231468;
  public static final int pipPlayIconId = 2131231533;
  public static final int pipPauseIconId = 2131231534;
}
