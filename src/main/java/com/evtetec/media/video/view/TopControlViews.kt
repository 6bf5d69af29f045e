package com.evtetec.media.video.view

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

/**
 * Shared view references for top controls of the video view.
 *
 * @param container The wrapper of all top control views
 * @param exitView The optional view for exiting presentation mode
 * @param settingsView The optional view for modifying settings in the player
 * @param adIndicatorView The view holding the ad indicator
 * @param adCountdownTimerView The view for displaying the countdown timer when playing a video ad
 * @param captionView The optional view for showing / hiding captions in the player
 * @param presentationImageView The optional view for showing video projection options
 * @param overflowMenuImageView The optional view for showing an overflow menu for additional options
 * @param muteImageView The optional view for quickly muting / unmuting the player
 * @param castButtonView The optional view stub for the cast button
 */


data class TopControlViews(
    val container: ViewGroup,
    val exitView: View?,
    val settingsView: View?,
    val adIndicatorView: View?,
    val adCountdownTimerView: TextView?,
    val captionView: View?,
    val presentationImageView: ImageView?,
    val overflowMenuImageView: ImageView?,
    val muteImageView: ImageView?,
    val castButtonView: ViewStub?,
)
