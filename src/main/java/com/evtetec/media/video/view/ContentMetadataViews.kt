package com.evtetec.media.video.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Shared view references for the content metadata of the video view.
 *
 * @param container The container of the content metadata views
 * @param logoImageView The image view holder for the program logo
 * @param titleTextView The text view holding the program title
 * @param tagsTextView The text view containing the tags
 * @param bookmarkContainer Optional container that holds the bookmark button
 * @param bookmarkImageView Optional button view showing the bookmark state
 * @param bookmarkLoading Optional progress bar shown while the bookmark changes
 * @param shareVideoView Optional view for sharing the video
 */
data class ContentMetadataViews(
    val container: View?,
    val logoImageView: ImageView?,
    val titleTextView: TextView?,
    val tagsTextView: TextView?,
    val bookmarkContainer: View?,
    val bookmarkImageView: ImageView?,
    val bookmarkLoading: ProgressBar?,
    val shareVideoView: ImageView?
)
