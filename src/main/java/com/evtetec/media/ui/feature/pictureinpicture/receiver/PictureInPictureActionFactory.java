/*
 * Builds a RemoteAction from an icon, title, content description and PendingIntent, passing each
 * argument unchanged to its constructor.
 */
package com.evtetec.media.ui.feature.pictureinpicture.receiver;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

public final class PictureInPictureActionFactory {
  public static RemoteAction createRemoteAction(Icon icon, CharSequence title,
      CharSequence contentDescription, PendingIntent intent) {
    return new RemoteAction(icon, title, contentDescription, intent);
  }
}
