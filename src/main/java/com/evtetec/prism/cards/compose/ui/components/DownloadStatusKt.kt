/*
 * Shows a download's progress as a tinted icon followed by a text label in one row. It picks the
 * string and icon resource for the given state and draws nothing when the state has no matching
 * display. Both resources come as ids from shared card tables and are resolved during composition.
 */
package com.evtetec.prism.cards.compose.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.components.DownloadStatusStyle
import com.evtetec.model.core.DownloadState
import com.evtetec.prism.compose.cards.CardColors2
import com.evtetec.prism.compose.cards.CardStrings

@Composable
fun DownloadStatus(
    modifier: Modifier = Modifier,
    downloadState: DownloadState?,
    style: DownloadStatusStyle,
    color: Color,
) {
    // Order matters: an active state is matched before the two completed values, and a null state
    // fails all three checks and returns early without emitting any layout.
    val (text, icon) = when {
        downloadState?.active == true -> Pair(CardStrings.downloadInProgress, CardColors2.downloadInProgressIcon)
        downloadState == DownloadState.COMPLETE_SUCCESS -> Pair(CardStrings.downloadComplete, CardColors2.downloadCompleteIcon)
        downloadState == DownloadState.COMPLETE_ERROR -> Pair(CardStrings.downloadFailed, CardColors2.downloadFailedIcon)
        else -> return
    }

    Row(
        modifier = modifier
            .padding(style.padding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so the label that follows carries the meaning for
        // accessibility.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(size = style.iconSize),
            tint = color,
        )
        cuentoStringText(
            modifier = Modifier.padding(style.textStyle.padding),
            text = stringResource(text),
            style = style.textStyle,
            color = color,
        )
    }
}
