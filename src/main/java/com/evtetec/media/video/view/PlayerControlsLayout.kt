/*
 * Picks which top-control views the player shows for a given layout and state, and lays out their
 * container before returning them. createViews maps the layout to a ScreenSize with styleFor,
 * looks up that size's padding set from paddingMap, applies it with applyPadding, and then places
 * the container with applyConstraints on the root ConstraintLayout. Only after the views have been
 * changed does it build a TopControlViews, in which each control the current flags rule out is
 * left null. Padding and constraints are read from resources on every call and never cached.
 */
package com.evtetec.media.video.view

import android.content.res.Resources
import androidx.constraintlayout.widget.ConstraintSet
import com.evtetec.media.video.VideoResourceIds
import com.evtetec.media.video.databinding.VideoPlayerBinding
import java.util.EnumMap

/**
 * Manages top control visibility, layout configurations, and padding according to player layout type.
 */
internal class PlayerControlsLayout(
    private val binding: VideoPlayerBinding,
    private val resources: Resources
) {

    fun createViews(
        layout: PlayerLayoutType,
        playerActive: Boolean,
        settingsVisible: Boolean,
        overflowMenuVisible: Boolean,
        muteButtonVisible: Boolean,
        castButtonVisible: Boolean,
        resizeButtonVisible: Boolean,
        immersive: Boolean
    ): TopControlViews {
        // paddingMap builds a set for every ScreenSize, so getValue always finds the style's entry
        // and never throws here.
        val paddingSet = paddingMap().getValue(styleFor(layout))
        val topControlsBinding = binding.topControls
        // Both steps change the shared binding in place, so padding and constraints are already
        // applied when the views are handed back.
        applyPadding(paddingSet)
        applyConstraints(layout)

        val topControlsLayout = binding.topControls.root
        // No exit button for embed layouts
        val topControlsExit = if (!isEmbed(layout)) topControlsBinding.imageView else null
        val topControlsSettings = if (playerActive && settingsVisible) topControlsBinding.contentBinding.settingsView else null
        // With immersive true, the countdown, ad indicator, caption and mute views are all null,
        // even when playerActive and muteButtonVisible are true.
        val topControlsCountdown = if (playerActive && !immersive) topControlsBinding.headerBinding.countdownText else null
        val topControlsAdIndicator = if (playerActive && !immersive) topControlsBinding.headerBinding.indicatorText else null
        val topControlsCaption = if (playerActive && !immersive) topControlsBinding.contentBinding.captionView else null
        val topControlsResize = if (playerActive && resizeButtonVisible) topControlsBinding.contentBinding.resizeButtonView else null
        val topControlsOverflow = if (playerActive && overflowMenuVisible) topControlsBinding.contentBinding.overflowMenuImageView else null
        val topControlsMute = if (playerActive && muteButtonVisible && !immersive) topControlsBinding.contentBinding.muteImageView else null
        val topControlsCast = if (playerActive && castButtonVisible) topControlsBinding.contentBinding.castButtonView else null

        return TopControlViews(
            layout = topControlsLayout,
            exitView = topControlsExit,
            settingsView = topControlsSettings,
            adCountdownTimerView = topControlsCountdown,
            adIndicatorView = topControlsAdIndicator,
            captionView = topControlsCaption,
            resizeButtonView = topControlsResize,
            overflowMenuImageView = topControlsOverflow,
            muteImageView = topControlsMute,
            castButtonView = topControlsCast
        )
    }

    /**
     * Metadata top padding is the same in every size. REGULAR and COMPACT use one right-padding
     * value for both the container and the metadata, while WIDE drops the container's left and
     * right padding to 0 but keeps the regular right padding on the metadata.
     */
    private fun paddingFor(topControlsStyle: ScreenSize): TopControlsPaddingSet {
        return when (topControlsStyle) {
            ScreenSize.REGULAR -> {
                val regularRightPadding = resources.getDimensionPixelSize(VideoResourceIds.regularRightPadding)
                TopControlsPaddingSet(
                    topControlsLeftPadding = resources.getDimensionPixelSize(VideoResourceIds.regularLeftPadding),
                    topControlsRightPadding = regularRightPadding,
                    topControlsMetadataTopPadding = resources.getDimensionPixelSize(VideoResourceIds.metadataTopPadding),
                    contentMetadataRightPadding = regularRightPadding
                )
            }

            ScreenSize.COMPACT -> {
                val compactRightPadding = resources.getDimensionPixelSize(VideoResourceIds.compactRightPadding)
                TopControlsPaddingSet(
                    topControlsLeftPadding = resources.getDimensionPixelSize(VideoResourceIds.compactLeftPadding),
                    topControlsRightPadding = compactRightPadding,
                    topControlsMetadataTopPadding = resources.getDimensionPixelSize(VideoResourceIds.metadataTopPadding),
                    contentMetadataRightPadding = compactRightPadding
                )
            }

            ScreenSize.WIDE -> {
                TopControlsPaddingSet(
                    topControlsLeftPadding = 0,
                    topControlsRightPadding = 0,
                    topControlsMetadataTopPadding = resources.getDimensionPixelSize(VideoResourceIds.metadataTopPadding),
                    contentMetadataRightPadding = resources.getDimensionPixelSize(VideoResourceIds.regularRightPadding)
                )
            }
        }
    }

    /**
     * The embed check runs first, so a layout that passes both checks gets COMPACT, not WIDE.
     */
    private fun styleFor(layoutType: PlayerLayoutType): ScreenSize {
        return if (isEmbedNonPresentation(layoutType)) {
            ScreenSize.COMPACT
        } else if (isHandsetLandscapeFilledScreen(layoutType)) {
            ScreenSize.WIDE
        } else {
            ScreenSize.REGULAR
        }
    }

    private fun paddingMap(): EnumMap<ScreenSize, TopControlsPaddingSet> =
        EnumMap<ScreenSize, TopControlsPaddingSet>(ScreenSize::class.java).apply {
            for (style in ScreenSize.values()) {
                put(style, paddingFor(style))
            }
        }

    /**
     * Only the sides taken from the padding set change: the container keeps its current top
     * padding, and the metadata footer keeps its left and bottom padding.
     */
    private fun applyPadding(padding: TopControlsPaddingSet) {
        val topControlsLayout = binding.topControls.root
        topControlsLayout.setPadding(
            padding.topControlsLeftPadding,
            topControlsLayout.paddingTop,
            padding.topControlsRightPadding,
            padding.topControlsBottomPadding
        )
        val contentMetadataLayout = binding.topControls.footerBinding.root
        contentMetadataLayout.setPadding(
            contentMetadataLayout.paddingLeft,
            padding.topControlsMetadataTopPadding,
            padding.contentMetadataRightPadding,
            contentMetadataLayout.paddingBottom
        )
    }

    private fun applyConstraints(layoutType: PlayerLayoutType) {
        val isFilledLandscape = isHandsetLandscapeFilledScreen(layoutType)
        val topControlsId = binding.topControls.root.id

        // A fresh ConstraintSet holds constraints for the top-controls container only, then
        // applyTo writes them onto the root layout.
        ConstraintSet().apply {
            // Stays 0 unless isFullscreenPresentation is true, so every other layout pins the
            // container directly to the parent's top edge.
            var topMargin = 0
            if (isFullscreenPresentation(layoutType)) {
                // getDimensionPixelSize returns the margin in pixels, which is what connect expects.
                topMargin = resources.getDimensionPixelSize(VideoResourceIds.topControlsTopMargin)
            }
            connect(topControlsId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, topMargin)
            // Filled landscape bounds the container between the start and end guidelines; every
            // other layout spans the parent's full width.
            if (isFilledLandscape) {
                connect(topControlsId, ConstraintSet.LEFT, binding.startGuideline.id, ConstraintSet.RIGHT)
                connect(topControlsId, ConstraintSet.RIGHT, binding.endGuideline.id, ConstraintSet.LEFT)
            } else {
                connect(topControlsId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                connect(topControlsId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            }
            // MATCH_CONSTRAINT makes the width fill whatever left and right anchors were chosen
            // above, while the height wraps the content.
            constrainWidth(topControlsId, ConstraintSet.MATCH_CONSTRAINT)
            constrainHeight(topControlsId, ConstraintSet.WRAP_CONTENT)
            applyTo(binding.root)
        }
    }
}
