/*
 * Supplies a metadata source that never emits any event or terminates, and whose release does
 * nothing.
 */
package com.evtetec.media.walkman.exoplayer.metadata

import com.evtetec.media.player.common.model.MediaEvent
import io.reactivex.Observable

class NeverMetadataSource : MetadataSource {
    override fun observeMetadata(): Observable<MediaEvent> = Observable.never()

    override fun release() {}
}
