package com.evtetec.media.video.view

import android.view.View
import android.widget.TextView

/**
 * Shared view references for error controls of the video view.
 *
 * @param container The wrapper of all error control views
 * @param errorTitleTextView The error title
 * @param errorMessageTextView The error message text
 * @param errorCodeTextView The text view that displays the error code
 * @param errorRetryButton Button that lets the user retry after an error
 */
data class ErrorControlViews(
    val container: View,
    val errorTitleTextView: TextView,
    val errorMessageTextView: TextView? = null,
    val errorCodeTextView: TextView? = null,
    val errorRetryButton: View? = null,
)
