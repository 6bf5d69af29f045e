/*
 * Offers a static method with no parameters whose body does nothing.
 */
package com.evtetec.media.ui.feature.pictureinpicture.receiver;

public final class PictureInPictureNoOp {
  public static void noOp() {
  }
}
