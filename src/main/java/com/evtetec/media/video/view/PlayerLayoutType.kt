package com.evtetec.media.video.view

/**
 * Enumeration of player layout types.
 * These types are concatenations of device (HANDSET/TABLET)-screen (PORTRAIT/LANDSCAPE)-type (FULLSCREEN/EMBED)-render (PRESENTATION/NON_PRESENTATION)
 */
enum class PlayerLayoutType {
    /** Layout used for fullscreen player on phone devices with portrait orientation using the presentation video surface. */
    HANDSET_PORTRAIT_FULLSCREEN_PRESENTATION,

    /** Layout used for fullscreen player on phone devices with landscape orientation using the presentation video surface. */
    HANDSET_LANDSCAPE_FULLSCREEN_PRESENTATION,

    /** Layout used for fullscreen player on tablet devices with portrait orientation using the presentation video surface. */
    TABLET_PORTRAIT_FULLSCREEN_PRESENTATION,

    /** Layout used for fullscreen player on tablet devices with landscape orientation using the presentation video surface. */
    TABLET_LANDSCAPE_FULLSCREEN_PRESENTATION,

    /** Layout used for fullscreen player on phone devices with portrait orientation using the non-presentation video surface. */
    HANDSET_PORTRAIT_FULLSCREEN_NON_PRESENTATION,

    /** Layout used for fullscreen player on phone devices with landscape orientation using the non-presentation video surface. */
    HANDSET_LANDSCAPE_FULLSCREEN_NON_PRESENTATION,

    /** Layout used for fullscreen player on tablet devices with portrait orientation using the non-presentation video surface. */
    TABLET_PORTRAIT_FULLSCREEN_NON_PRESENTATION,

    /** Layout used for fullscreen player on tablet devices with landscape orientation using the non-presentation video surface. */
    TABLET_LANDSCAPE_FULLSCREEN_NON_PRESENTATION,

    /** Layout used for embedded player on phone devices with portrait orientation using the presentation video surface. */
    HANDSET_PORTRAIT_EMBED_PRESENTATION,

    /** Layout used for embedded player on phone devices with landscape orientation using the presentation video surface. */
    HANDSET_LANDSCAPE_EMBED_PRESENTATION,

    /** Layout used for embedded player on tablet devices with portrait orientation using the presentation video surface. */
    TABLET_PORTRAIT_EMBED_PRESENTATION,

    /** Layout used for embedded player on tablet devices with landscape orientation using the presentation video surface. */
    TABLET_LANDSCAPE_EMBED_PRESENTATION,

    /** Layout used for embedded player on phone devices with portrait orientation using the non-presentation video surface. */
    HANDSET_PORTRAIT_EMBED_NON_PRESENTATION,

    /** Layout used for embedded  player on phone devices with landscape orientation using the non-presentation video surface. */
    HANDSET_LANDSCAPE_EMBED_NON_PRESENTATION,

    /** Layout used for embedded player on tablet devices with portrait orientation using the non-presentation video surface. */
    TABLET_PORTRAIT_EMBED_NON_PRESENTATION,

    /** Layout used for embedded player on tablet devices with landscape orientation using the non-presentation video surface. */
    TABLET_LANDSCAPE_EMBED_NON_PRESENTATION
}
