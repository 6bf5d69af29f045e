/*
 * Stores the given relay in a VideoActivity's mediaPlayerCommandRelay field; the class itself
 * keeps no state.
 */
package com.evtetec.media.video;

import com.evtetec.media.common.relay.PlayerCommandRelay;

public final class VideoMembersInjector implements dagger.b<VideoActivity> {
  public static void injectRelay(VideoActivity instance, PlayerCommandRelay relay) {
    instance.mediaPlayerCommandRelay = relay;
  }
}
