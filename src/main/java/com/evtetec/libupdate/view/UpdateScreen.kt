/*
 * Shows a full-screen update prompt: a scrollable body with a centred logo and title, and a bottom
 * card pinned below it with a download button and a skip or close action. UpdateScreen owns a
 * loading flag and passes its setter down through MainContent, CardButtons, UpdateButtons and
 * SkipButton to handleUpdateAction. When that setter receives true, a translucent overlay with a
 * spinner is drawn over the screen. The download button hands the update URL to ActivityHelper.
 * The skip action navigates onward only for suggested updates, then finishes the activity for any
 * type.
 */
package com.evtetec.libupdate.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.libupdate.R
import com.evtetec.libupdate.injection.UpdateNavigationConfig
import com.evtetec.libupdate.model.AppUpdateInfo
import com.evtetec.libupdate.model.UpdateType
import com.evtetec.libupdate.ui.theme.colorScheme
import com.evtetec.libupdate.ui.theme.typography

@Composable
fun UpdateScreen(
    updateInfo: AppUpdateInfo?,
    activityHelper: ActivityHelper?,
    dependencies: UpdateNavigationConfig
) {
    // Remembered so the flag survives recomposition. The shown code only ever sets it to true, so
    // once the overlay appears it stays for as long as this screen is composed.
    val isLoading = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // This lambda is the only writer of isLoading, and it reaches handleUpdateAction through
        // four layers of parameters.
        MainContent(updateInfo, activityHelper, dependencies) { isLoading.value = it }
        // LoadingBox is emitted after MainContent inside the Box, so it is drawn on top of both
        // the body and the bottom card.
        if (isLoading.value) LoadingBox()
    }
}

@Composable
private fun MainContent(
    updateInfo: AppUpdateInfo?,
    activityHelper: ActivityHelper?,
    dependencies: UpdateNavigationConfig,
    onLoadingChange: (Boolean) -> Unit
) {
    // Putting the buttons in bottomBar keeps them fixed while the logo column above them scrolls.
    Scaffold(
        bottomBar = {
            CardButtons(
                updateInfo = updateInfo,
                activityHelper = activityHelper,
                dependencies = dependencies,
                onLoadingChange = onLoadingChange
            )
        }
    ) {
        // padding(it) applies the Scaffold's inner padding, so the centred content ends above the
        // 139dp bottom card instead of underneath it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .background(color = colorScheme.background)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LogoContent(
                dependencies = dependencies
            )
        }
    }

}

@Composable
private fun CardButtons(
    updateInfo: AppUpdateInfo?, activityHelper: ActivityHelper?,
    dependencies: UpdateNavigationConfig, onLoadingChange: (Boolean) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(139.dp),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = colorScheme.material.background
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)

    ) {
        // Only defaultNavigation is taken from the config here; the button code never sees the
        // rest of UpdateNavigationConfig.
        UpdateButtons(
            updateInfo, activityHelper, dependencies.defaultNavigation, onLoadingChange
        )
    }
}

@Composable
private fun LoadingBox() {
    // Fills the whole Box with gray at 50% alpha, which dims everything beneath the spinner. The
    // "Loading" tag lets UI tests find the overlay.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Gray.copy(alpha = 0.5f))
            .testTag("Loading"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
    }
}

@Composable
private fun Logo(logoRes: Int) {
    // A null contentDescription treats the logo as decorative. FillHeight scales the image to the
    // 80dp height and keeps its aspect ratio.
    Image(
        painter = painterResource(id = logoRes),
        contentDescription = null,
        modifier = Modifier
            .height(80.dp)
            .testTag("logo"),
        contentScale = ContentScale.FillHeight
    )
    Spacer(modifier = Modifier.height(20.dp))
    // The 99dp padding on each side of the 282dp parent column leaves a divider 282 − 2×99 = 84dp
    // wide.
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 99.dp),
        thickness = 1.dp,
        color = colorScheme.divider
    )
    Spacer(modifier = Modifier.height(30.dp))
    Text(
        modifier = Modifier
            .testTag("title"),
        text = stringResource(R.string.update_title),
        color = colorScheme.material.onBackground,
        style = typography.titleLarge,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun LogoContent(dependencies: UpdateNavigationConfig) {
    // The fixed 282dp width sets the space that the divider padding in Logo is measured against.
    Column(
        modifier = Modifier
            .width(282.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Logo(logoRes = dependencies.updateIcon)
    }
}

@Composable
private fun UpdateButtons(
    updateInfo: AppUpdateInfo?,
    activityHelper: ActivityHelper?,
    defaultNavigation: () -> Unit,
    onLoadingChange: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DownloadButton(updateInfo = updateInfo, activityHelper = activityHelper)
        Spacer(modifier = Modifier.height(16.dp))
        SkipButton(
            updateInfo = updateInfo,
            activityHelper = activityHelper,
            defaultNavigation = defaultNavigation,
            onLoadingChange = onLoadingChange
        )
    }
}

@Composable
private fun DownloadButton(
    updateInfo: AppUpdateInfo?,
    activityHelper: ActivityHelper?
) {
    // If updateInfo is null, its url is empty, or activityHelper is null, a tap does nothing at
    // all. In that case the activity is not finished either, so the user stays on this screen.
    Button(
        onClick = {
            if (updateInfo != null &&
                updateInfo.url.isNotEmpty() && activityHelper != null
            ) {
                activityHelper.openUrl(updateInfo.url)
            }
        },
        modifier = Modifier
            .width(331.dp)
            .testTag("download"),
        shape = RectangleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = colorScheme.button
        ),
        contentPadding = PaddingValues(10.dp)
    ) {
        Text(
            text = stringResource(R.string.update_download_button)
        )
    }
}

@Composable
private fun SkipButton(
    updateInfo: AppUpdateInfo?, activityHelper: ActivityHelper?,
    defaultNavigation: () -> Unit, onLoadingChange: (Boolean) -> Unit
) {
    // Create an interaction source to remove ripples and hover effects.
    val interactionSource = remember { MutableInteractionSource() }
    // Setting indication to null together with the remembered interaction source removes the
    // ripple. The 88dp width is the whole tap target, since the text sits centred inside the row.
    Row(
        modifier = Modifier.width(88.dp)
            .clickable(
                interactionSource = interactionSource, indication = null,
                onClick = {
                    handleUpdateAction(
                        updateInfo,
                        defaultNavigation,
                        onLoadingChange,
                        activityHelper
                    )
                }
            ).testTag("rowSkipAction"),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        SkipButtonText(updateInfo)
    }

}

@Composable
private fun SkipButtonText(updateInfo: AppUpdateInfo?) {
    // Reuses the download button's container colour, so the skip text matches it.
    Text(
        text = skipText(updateInfo),
        modifier = Modifier.testTag("skipText"),
        color = colorScheme.button,
        style = typography.labelLarge
    )
}


/**
 * For SUGGESTED, the loading overlay is switched on first and defaultNavigation runs next. For
 * MANDATORY, any other type, or a null updateInfo, there is no navigation at all. For example, a
 * MANDATORY update labelled "close app" only reaches the finish call below.
 */
private fun handleUpdateAction(
    updateInfo: AppUpdateInfo?,
    defaultNavigation: () -> Unit,
    onLoadingChange: (Boolean) -> Unit,
    activityHelper: ActivityHelper?
) {
    when (updateInfo?.type) {
        UpdateType.SUGGESTED -> {
            onLoadingChange(true)
            defaultNavigation()
        }
        else -> Unit
    }
    // Runs after the when for every case, including a null updateInfo. If activityHelper is null,
    // nothing is finished.
    activityHelper?.finish()
}

/**
 * Only MANDATORY selects update_close_app; SUGGESTED, other types and a null updateInfo all get
 * update_skip_button. The function is composable because stringResource reads resources from the
 * composition.
 */
@Composable
private fun skipText(updateInfo: AppUpdateInfo?) = stringResource(
    if (updateInfo?.type == UpdateType.MANDATORY)
        R.string.update_close_app else R.string.update_skip_button
)
