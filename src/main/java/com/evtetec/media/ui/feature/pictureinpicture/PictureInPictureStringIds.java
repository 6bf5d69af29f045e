/*
 * Three int constants with consecutive values, for the title, play and pause labels.
 */
package com.evtetec.media.ui.feature.pictureinpicture;

public final class PictureInPictureStringIds {
  public static final int pipTitleId = 2131886928;
  public static final int pipPlayLabelId = 2131886929;
  public static final int pipPauseLabelId = 2131886930;
}
