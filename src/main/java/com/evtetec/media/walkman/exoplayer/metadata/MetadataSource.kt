package com.evtetec.media.walkman.exoplayer.metadata

import com.evtetec.media.player.common.model.MediaEvent2
import io.reactivex.Observable

interface MetadataSource {
  fun observeMetadata(): Observable<MediaEvent2>
  /**
   * Does nothing by default; sources that hold listeners or resources override it.
   */
  fun release() {}
}
