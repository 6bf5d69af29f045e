/*
 * One detail row: leading text with optional image id or badge, a check flag with its color style,
 * trailing paragraphs and an optional progress bar. By default the image id, badge and bottom text
 * are null, and the check and run-off flags are false.
 */
package com.evtetec.abcnews.application.liveactivity.model

import com.evtetec.model.core.Badge2

data class LiveActivityResultDetail(
    val imageId : String? = null,
    val leadingText: String,
    val showCheck: Boolean = false,
    val checkStyle: ColorStyle,
    val trailingParagraphs: List<CandidateBarTitle>,
    val progressBar: ElectionProgressBar?,
    val bottomText: String? = null,
    val leadingBadge: Badge2? = null,
    val showRunOff: Boolean = false
)
