/*
 * Four named video resolutions, each with its pixel width and height.
 */
package com.evtetec.mparticle.kits.conviva

enum class VideoResolution(val width: Int, val height: Int) {
    SD(640, 480),
    HD(1280, 720),
    FHD(1920, 1080),
    UHD(3840, 2160)
}
