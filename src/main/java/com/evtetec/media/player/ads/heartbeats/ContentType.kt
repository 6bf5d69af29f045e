/*
 * Lists the content categories; COMMERCIAL sets ContentInfo.isCommercial.
 */
package com.evtetec.media.player.ads.heartbeats

enum class ContentType {
    COMMERCIAL,
    SLATE,
    PROGRAM,
    OTHER
}
