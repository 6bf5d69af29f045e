/*
 * Interface with two calls, to set up and to clear a video manager.
 */
package com.soldedor.android.media;

public interface VideoManagerLifecycle {
  void initVideoManager();

  void clearVideoManager();
}
