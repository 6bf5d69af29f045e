/*
 * Provides a composable lambda that draws the auto-mirrored back arrow, using the title string
 * resource as its content description, the tag "arrow" for tests and the theme's toolbar
 * action-icon foreground as its tint.
 */
package com.evtetec.softwarelicense.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.evtetec.softwarelicense.SoftwareLicenseResIds
import com.evtetec.softwarelicense.ui.theme.colorScheme

/**
 * The lambda is a property of an object, so one instance is created and shared by every caller.
 */
internal object SoftwareLicenseComposableSingletons {
    /**
     * Back arrow icon tinted with the toolbar colors of the theme.
     */
    val arrowIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
            contentDescription = stringResource(SoftwareLicenseResIds.titleRes),
            modifier = Modifier.testTag("arrow"),
            tint = colorScheme.toolbar.actionIcon.foreground
        )
    }
}
