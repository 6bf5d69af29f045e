/*
 * Holds one parsed slice tag: id, ray and a slice index.
 */
package com.evtetec.media.walkman.exoplayer.id3frame

data class Id3Tag(
    val id: String,
    val ray: String,
    val sliceIndex: Int
) {

    val identifier get() = id

}
