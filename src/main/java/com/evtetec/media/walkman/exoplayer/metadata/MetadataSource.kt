/*
 * Contract for a stream of media events; release does nothing unless overridden.
 */
package com.evtetec.media.walkman.exoplayer.metadata

import com.evtetec.media.player.common.model.MediaEvent
import io.reactivex.Observable

interface MetadataSource {
  fun observeMetadata(): Observable<MediaEvent>
  fun release() {}
}
