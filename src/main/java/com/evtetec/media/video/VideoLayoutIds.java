/*
 * Four int constants; videoPlayerLayoutId is the layout that VideoPlayerBinding.inflate passes to
 * LayoutInflater.
 */
package com.evtetec.media.video;

public final class VideoLayoutIds {
  public static final int videoPlayerLayoutId = 2131558655;
  public static final int videoControlsLayoutId = 2131558656;
  public static final int videoInfoLayoutId = 2131558848;
  public static final int videoListLayoutId = 2131558878;
}
