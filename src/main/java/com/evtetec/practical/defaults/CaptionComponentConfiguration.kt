/*
 * Bundles a caption's view, text styles, truncation and presentation settings; none has a default,
 * so callers must supply all four.
 */
package com.evtetec.practical.defaults

import androidx.compose.runtime.Immutable
import com.evtetec.practical.view.ViewConfiguration

@Immutable
data class CaptionComponentConfiguration(
    val viewConfiguration: ViewConfiguration,
    val styleConfiguration: CaptionStyleConfiguration,
    val truncationConfiguration: TruncationConfiguration,
    val presentationConfiguration: PresentationConfiguration,
)
