package com.evtetec.libupdate.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evtetec.libupdate.AppStrings
import com.evtetec.libupdate.ui.theme.colorScheme
import com.evtetec.libupdate.ui.theme.typography

/**
 * The [Text] label of the button that starts the update download.
 */
val buttonLabel: @Composable RowScope.() -> Unit = {
    val buttonModifier = Modifier.align(Alignment.CenterVertically)
    val buttonLabel = stringResource(AppStrings.updateButtonLabel)
    val labelSmall = typography.labelSmall
    val downloadButtonText = colorScheme.downloadButtonText
    Text(
        text = buttonLabel,
        modifier = buttonModifier,
        color = downloadButtonText,
        style = labelSmall
    )
}
