/*
 * Single-method interface to switch video manager use on or off.
 */
package com.soldedor.android.media;

public interface VideoPlayerEnabler {
  void setVideoManagerEnabled(boolean enable);
}
