/*
 * Builds the fallback CaptionComponentConfiguration handed out through the DefaultsProvider
 * interface. Each getDefaults call constructs a new object and fills every section: a root view
 * sized with ContentSize.Fill, white and cyan 16sp text styles, truncation after three lines and
 * inline presentation with collapsing allowed.
 */
package com.evtetec.practical.defaults

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.evtetec.practical.ContentSize
import com.evtetec.practical.provider.DefaultsProvider
import com.evtetec.practical.view.ViewConfiguration
import com.evtetec.practical.view.ViewLayoutConfiguration

class DefaultCaptionProvider : DefaultsProvider<CaptionComponentConfiguration> {
    override fun getDefaults(): CaptionComponentConfiguration {
        // Both styles copy TextStyle.Default, so any field not set here keeps the Compose default
        // value, and the two styles differ only in color.
        return CaptionComponentConfiguration(
            viewConfiguration = ViewConfiguration(
                layout = ViewLayoutConfiguration(
                    contentSize = ContentSize.Fill
                )
            ),
            styleConfiguration = CaptionStyleConfiguration(
                textStyle = TextStyle.Default.copy(
                    color = Color.White,
                    fontSize = 16.sp
                ),
                clickableTextStyle = TextStyle.Default.copy(
                    color = Color.Cyan,
                    fontSize = 16.sp
                )
            ),
            truncationConfiguration = TruncationConfiguration.Enabled(lineCount = 3),
            presentationConfiguration = PresentationConfiguration.Inline(allowsCollapsing = true)
        )
    }
}
