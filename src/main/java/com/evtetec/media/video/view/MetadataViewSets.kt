/*
 * Picks which binding views show the content title, tags, logo, bookmark and share controls, and
 * hides the views that belong to other placements. One view set per FloatingPosition is built
 * eagerly at construction and kept in an EnumMap, so each lookup returns the same view references.
 * getMetadataViews first resolves a placement from the layout, the overflow flag and PiP mode,
 * then hides the views of the other placements, then returns the selected set. Nothing in this
 * class makes a view visible; it only calls makeGone.
 */
package com.evtetec.media.video.view

import com.evtetec.extensions.makeGone
import com.evtetec.media.video.databinding.VideoPlayerBinding
import java.util.EnumMap

internal class MetadataViewSets(
    private val binding: VideoPlayerBinding
) {
    /**
     * Every FloatingPosition key is filled in init, so the getValue calls below cannot miss.
     */
    private val metadataViews: EnumMap<FloatingPosition, ContentMetadataViews> = EnumMap(FloatingPosition::class.java)

    init {
        FloatingPosition.values().forEach { position ->
            metadataViews[position] = createViewSet(position)
        }
    }

    private fun createViewSet(position: FloatingPosition): ContentMetadataViews = when (position) {
        // NONE maps to an all-null set, so callers receive null for every metadata view.
        FloatingPosition.NONE -> ContentMetadataViews(null, null, null, null, null, null, null, null)
        FloatingPosition.FLOATING_BOTTOM -> floatingBottomViews()
        FloatingPosition.FLOATING_TOP -> floatingTopViews()
        FloatingPosition.FLOATING_TOP_BOOKMARK -> floatingTopBookmarkViews()
        FloatingPosition.FLOATING_BOTTOM_BOOKMARK -> floatingBottomBookmarkViews()
    }

    /**
     * The first matching branch wins. HANDSET_LANDSCAPE_FULLSCREEN_PRESENTATION with the overflow
     * menu off gives FLOATING_TOP_BOOKMARK, and with it on gives FLOATING_TOP.
     * HANDSET_LANDSCAPE_EMBED_PRESENTATION gives FLOATING_TOP either way, because it is not
     * fullscreen. TABLET_PORTRAIT_FULLSCREEN_NON_PRESENTATION with the overflow menu off gives
     * FLOATING_BOTTOM_BOOKMARK.
     */
    private fun resolveMetadataPlacement(
        layout: PlayerLayoutType,
        overflowMenuEnabled: Boolean,
        isInPictureInPictureMode: Boolean
    ): FloatingPosition {
        // The bookmark variants are chosen only for fullscreen layouts while the overflow menu is
        // not enabled.
        fun isHandsetFullscreenContext(): Boolean = layout.isFullscreen() && !overflowMenuEnabled

        return when {
            // PiP mode forces NONE whatever the layout, as do every embed non-presentation layout
            // and handset portrait fullscreen non-presentation.
            layout.isEmbedNonPresentation() ||
                layout.isHandsetPortraitFullscreenNonPresentation() ||
                isInPictureInPictureMode -> FloatingPosition.NONE
            layout.isHandsetLandscapeFilledScreen() && isHandsetFullscreenContext() ->
                FloatingPosition.FLOATING_TOP_BOOKMARK
            layout.isHandsetLandscapeFilledScreen() -> FloatingPosition.FLOATING_TOP
            isHandsetFullscreenContext() -> FloatingPosition.FLOATING_BOTTOM_BOOKMARK
            else -> FloatingPosition.FLOATING_BOTTOM
        }
    }

    private fun floatingBottomViews() = ContentMetadataViews(
        container = binding.topControlsBinding.root,
        logoImageView = binding.topControlsBinding.primaryIcon,
        tagsTextView = binding.topControlsBinding.secondaryLabel,
        titleTextView = binding.topControlsBinding.primaryLabel,
        bookmarkContainer = null,
        bookmarkImageView = null,
        bookmarkLoading = null,
        shareVideoView = null
    )

    /**
     * This set shares its container, logo, tags and title views with floatingBottomViews, and adds
     * the overlayInclude bookmark views plus secondaryIcon as the share view.
     */
    private fun floatingBottomBookmarkViews(): ContentMetadataViews = binding.topControlsBinding.let { controls ->
        val overlay = controls.overlayInclude
        ContentMetadataViews(
            container = controls.root,
            logoImageView = controls.primaryIcon,
            tagsTextView = controls.secondaryLabel,
            titleTextView = controls.primaryLabel,
            bookmarkContainer = overlay.root,
            bookmarkImageView = overlay.imageView,
            bookmarkLoading = overlay.progressBar,
            shareVideoView = controls.secondaryIcon
        )
    }

    private fun floatingTopViews() = ContentMetadataViews(
        container = binding.footerBinding.infoOverlay.root,
        logoImageView = binding.footerBinding.infoOverlay.posterImage,
        tagsTextView = binding.footerBinding.infoOverlay.subtitleText,
        titleTextView = binding.footerBinding.infoOverlay.titleText,
        bookmarkContainer = null,
        bookmarkImageView = null,
        bookmarkLoading = null,
        shareVideoView = null
    )

    /**
     * This set shares its container and text views with floatingTopViews; it adds the
     * progressOverlay views and uses logoImage as the share view.
     */
    private fun floatingTopBookmarkViews(): ContentMetadataViews = binding.footerBinding.infoOverlay.let { footer ->
        val overlay = footer.progressOverlay
        ContentMetadataViews(
            container = footer.root,
            logoImageView = footer.posterImage,
            tagsTextView = footer.subtitleText,
            titleTextView = footer.titleText,
            bookmarkContainer = overlay.root,
            bookmarkImageView = overlay.imageView,
            bookmarkLoading = overlay.progressBar,
            shareVideoView = footer.logoImage
        )
    }

    /**
     * Hides the container of every set keyed to another placement, except a container shared with
     * the selected set. A plain placement shares its
     * container with its bookmark variant, so the bookmark overlay and share view are hidden here
     * individually.
     */
    private fun updateVisibility(contentMetadata: FloatingPosition) {
        val selectedContainer = metadataViews.getValue(contentMetadata).container
        // The identity check keeps the shared container visible. Selecting FLOATING_TOP skips the
        // FLOATING_TOP_BOOKMARK container, which is the same footer root, but hides the
        // topControls root of both bottom sets. For NONE the selected container is null, so every
        // non-null container gets hidden.
        metadataViews
            .filterKeys { it != contentMetadata }
            .forEach { (_, viewSet) -> viewSet.container?.takeIf { it !== selectedContainer }?.makeGone() }

        when (contentMetadata) {
            FloatingPosition.NONE -> {
                binding.footerBinding.infoOverlay.root.makeGone()
                binding.topControlsBinding.root.makeGone()
            }
            FloatingPosition.FLOATING_TOP -> {
                binding.footerBinding.infoOverlay.progressOverlay.root.makeGone()
                binding.footerBinding.infoOverlay.logoImage.makeGone()
            }
            FloatingPosition.FLOATING_BOTTOM -> {
                binding.topControlsBinding.overlayInclude.root.makeGone()
                binding.topControlsBinding.secondaryIcon.makeGone()
            }
            // A bookmark placement shows every view in its set, so there is nothing extra to hide.
            FloatingPosition.FLOATING_TOP_BOOKMARK,
            FloatingPosition.FLOATING_BOTTOM_BOOKMARK -> Unit
        }
    }

    /**
     * This member extension takes precedence inside this class over the top-level function of the
     * same name, and it lists the same three layouts.
     */
    private fun PlayerLayoutType.isHandsetLandscapeFilledScreen(): Boolean = this in listOf(
        PlayerLayoutType.HANDSET_LANDSCAPE_FULLSCREEN_PRESENTATION,
        PlayerLayoutType.HANDSET_LANDSCAPE_FULLSCREEN_NON_PRESENTATION,
        PlayerLayoutType.HANDSET_LANDSCAPE_EMBED_PRESENTATION
    )

    /**
     * Calling this has a side effect on visibility, so call it once per control rebuild with the
     * current layout.
     */
    fun getMetadataViews(
        layout: PlayerLayoutType,
        overflowMenuEnabled: Boolean,
        isInPictureInPictureMode: Boolean
    ): ContentMetadataViews {
        val placement = resolveMetadataPlacement(layout, overflowMenuEnabled, isInPictureInPictureMode)
        updateVisibility(placement)
        return metadataViews.getValue(placement)
    }
}
