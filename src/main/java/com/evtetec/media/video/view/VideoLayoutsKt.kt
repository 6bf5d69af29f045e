/*
 * Groups PlayerLayoutType values into categories through top-level extension predicates, each
 * testing membership in a fixed list of values. MetadataViewSets and VideoControlsBinder combine
 * these predicates to choose metadata placement and the top scrim.
 */
package com.evtetec.media.video.view

import com.evtetec.media.video.view.PlayerLayoutType.*

fun PlayerLayoutType.isEmbed(): Boolean = this in listOf(
        HANDSET_PORTRAIT_EMBED_PRESENTATION,
        HANDSET_LANDSCAPE_EMBED_PRESENTATION,
        TABLET_PORTRAIT_EMBED_PRESENTATION,
        TABLET_LANDSCAPE_EMBED_PRESENTATION,
        HANDSET_PORTRAIT_EMBED_NON_PRESENTATION,
        HANDSET_LANDSCAPE_EMBED_NON_PRESENTATION,
        TABLET_PORTRAIT_EMBED_NON_PRESENTATION,
        TABLET_LANDSCAPE_EMBED_NON_PRESENTATION)

/**
 * These are the four embed values without presentation, a subset of isEmbed.
 */
fun PlayerLayoutType.isEmbedNonPresentation(): Boolean = this in listOf(
        HANDSET_PORTRAIT_EMBED_NON_PRESENTATION,
        HANDSET_LANDSCAPE_EMBED_NON_PRESENTATION,
        TABLET_PORTRAIT_EMBED_NON_PRESENTATION,
        TABLET_LANDSCAPE_EMBED_NON_PRESENTATION)

/**
 * Each value DeviceLayoutResolver produces falls into exactly one of isEmbed and isFullscreen.
 */
fun PlayerLayoutType.isFullscreen(): Boolean = this in listOf(
        HANDSET_PORTRAIT_FULLSCREEN_PRESENTATION,
        HANDSET_LANDSCAPE_FULLSCREEN_PRESENTATION,
        TABLET_PORTRAIT_FULLSCREEN_PRESENTATION,
        TABLET_LANDSCAPE_FULLSCREEN_PRESENTATION,
        HANDSET_PORTRAIT_FULLSCREEN_NON_PRESENTATION,
        HANDSET_LANDSCAPE_FULLSCREEN_NON_PRESENTATION,
        TABLET_PORTRAIT_FULLSCREEN_NON_PRESENTATION,
        TABLET_LANDSCAPE_FULLSCREEN_NON_PRESENTATION)

fun PlayerLayoutType.isFullscreenPresentation(): Boolean = this in listOf(
        HANDSET_PORTRAIT_FULLSCREEN_PRESENTATION,
        HANDSET_LANDSCAPE_FULLSCREEN_PRESENTATION,
        TABLET_PORTRAIT_FULLSCREEN_PRESENTATION,
        TABLET_LANDSCAPE_FULLSCREEN_PRESENTATION)

/**
 * Only the presentation variant of the handset landscape embed layouts is included;
 * HANDSET_LANDSCAPE_EMBED_NON_PRESENTATION is not.
 */
fun PlayerLayoutType.isHandsetLandscapeFilledScreen(): Boolean = this in listOf(
        HANDSET_LANDSCAPE_FULLSCREEN_PRESENTATION,
        HANDSET_LANDSCAPE_FULLSCREEN_NON_PRESENTATION,
        HANDSET_LANDSCAPE_EMBED_PRESENTATION)

/**
 * This predicate is a single equality check.
 */
fun PlayerLayoutType.isHandsetPortraitFullscreenNonPresentation(): Boolean = HANDSET_PORTRAIT_FULLSCREEN_NON_PRESENTATION == this

/**
 * It covers both form factors and both origins, in portrait with presentation only.
 */
fun PlayerLayoutType.isPortraitPresentation(): Boolean = this in listOf(
    HANDSET_PORTRAIT_FULLSCREEN_PRESENTATION,
    TABLET_PORTRAIT_FULLSCREEN_PRESENTATION,
    HANDSET_PORTRAIT_EMBED_PRESENTATION,
    TABLET_PORTRAIT_EMBED_PRESENTATION)
