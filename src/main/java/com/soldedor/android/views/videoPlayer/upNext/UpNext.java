/*
 * Common contract for up-next sources. fetchNextVideos prepares candidates, and showNextVideo
 * displays one and starts its autoplay countdown. onPause and onResume carry that countdown over,
 * and release ends use. Exclusions pass as a comma-joined id string.
 */
package com.soldedor.android.views.videoPlayer.upNext;

import com.soldedor.android.models.post.Post;

public interface UpNext {

  void fetchNextVideos(Post video);

  Post showNextVideo();

  void setIsPinned(boolean b);

  void setUI(boolean active);

  void release();

  void releaseTimer();

  @SuppressWarnings("unused")
  int getIndex();

  @SuppressWarnings("unused")
  void setIndex(int i);

  String getExcludedIds();

  void setExcludedIds(String ids);

  void onResume();

  void onPause();
}
