/*
 * Models the seek bar drag lifecycle: start, each user-set position, end.
 */
package com.evtetec.media.controls.shared.video

internal sealed class SeekAction {
    object DragStart : SeekAction()
    object DragEnd : SeekAction()
    data class Seeking(val position: Int) : SeekAction()
}
