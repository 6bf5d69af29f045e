/*
 * Shows the app's open-source license list in Compose. SoftwareLicenseList builds a scaffold whose
 * top bar holds the title and a back arrow that finishes the hosting activity, then places UiState
 * in the content area. UiState reads the view model's state and swaps between a centered spinner,
 * the clickable license list and a centered message for the empty case. Each list row shows a
 * display name and, when tapped, resolves a license URL and passes it to the supplied
 * ActivityHelper. Test tags on the bar, title, back button, list, spinner and message let UI tests
 * find each part.
 */
package com.evtetec.softwarelicense.view

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.softwarelicense.SoftwareLicenseResIds
import com.evtetec.softwarelicense.model.OpenLicenses
import com.evtetec.softwarelicense.ui.theme.colorScheme
import com.evtetec.softwarelicense.ui.theme.typography
import com.evtetec.softwarelicense.utils.firstLicenseUrl
import com.evtetec.softwarelicense.utils.licenseNameOrCoordinates
import com.evtetec.softwarelicense.viewmodel.LicenseUiState
import com.evtetec.softwarelicense.viewmodel.SoftwareLicenseViewModel

/**
 * Back-navigation button for the top bar; it takes the context rather than reading it itself, so
 * the caller decides which context gets finished.
 */
@Composable
private fun ArrowBackIcon(context: Context) {
    IconButton(
        onClick = {
            finishActivity(context)
        },
        modifier = Modifier.testTag("back")
    ) {
        // With a null content description, accessibility services get no label for this button.
        Icon(
            imageVector = Icons.AutoMirrored.Default.ArrowBack,
            contentDescription = null,
            tint = colorScheme.toolbar.title
        )
    }
}

/**
 * Closes the screen by finishing its activity.
 */
private fun finishActivity(context: Context) {
    // A safe cast is used, so a context that is not itself an Activity, such as a wrapper around
    // one, yields null and the tap does nothing.
    val activity = context as? Activity
    activity?.finish()
}

/**
 * Shown for the Empty state; the text comes from the module's resource ids rather than a literal
 * string.
 */
@Composable
private fun ErrorScreen() {
    Box(modifier = Modifier.fillMaxSize()) {
        cuentoStringText(
            modifier = Modifier
                .testTag("error")
                .align(alignment = Alignment.Center),
            text = stringResource(id = SoftwareLicenseResIds.descriptionRes),
            style = typography.body
        )
    }
}

/**
 * Lays out one row per license, with a divider under each row, including the last.
 */
@Composable
private fun LicenseItems(
    list: List<OpenLicenses>,
    activityHelper: ActivityHelper
) {
    LazyColumn(modifier = Modifier.testTag("licenseList")) {
        // Rows are built lazily by index, so only the visible entries are composed and list[it]
        // always falls within 0 until list.size.
        items(
            count = list.size,
            itemContent = {
                val openLicenses = list[it]
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = {
                            // Opens the license page only when a URL could be resolved
                            val url = firstLicenseUrl(
                                openLicenses.spdxLicenses,
                                openLicenses.unknownLicenses
                            )
                            if (!url.isNullOrEmpty()) {
                                // The resolved link is handed to the helper, which owns how the
                                // page is opened.
                                activityHelper.openUrl(url)
                            }
                        })
                        .padding(vertical = 18.dp)
                        .padding(start = 20.dp, end = 5.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Shows the license name, or the group and artifact coordinates when the
                    // helper falls back to them.
                    cuentoStringText(
                        text = licenseNameOrCoordinates(
                            name = openLicenses.name,
                            groupId = openLicenses.groupId,
                            artifactId = openLicenses.artifactId
                        ),
                        style = typography.body
                    )
                }
                HorizontalDivider()
            }
        )
    }
}

/**
 * Full-size box so the spinner sits in the middle of the content area while data loads.
 */
@Composable
private fun Loading() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("Loading"),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Entry composable for the screen; the context defaults to the composition's LocalContext, and
 * tests can pass their own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SoftwareLicenseList(
    viewModel: SoftwareLicenseViewModel,
    title: String?,
    activityHelper: ActivityHelper,
    context: Context = LocalContext.current,
) {
    // Colors are read once here and passed to the scaffold so the content area and its default
    // text color follow the module theme.
    val onBackground = colorScheme.material.onBackground
    val background = colorScheme.material.background

    // A null title is shown as an empty string, so the bar keeps its layout and its back button.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    cuentoStringText(
                        modifier = Modifier.testTag("title"),
                        text = title ?: "",
                        style = typography.title,
                        color = colorScheme.toolbar.title
                    )
                },
                modifier = Modifier.testTag("topBar"),
                navigationIcon = {
                    ArrowBackIcon(context)
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = colorScheme.toolbar.background
                )
            )
        },
        containerColor = background,
        contentColor = onBackground,
        content = {
            Column(
                modifier = Modifier.padding(it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The scaffold's inner padding is applied to the column above, so the list and the
                // messages start below the top bar.
                UiState(viewModel, activityHelper)
            }
        }
    )
}

@Composable
private fun UiState(viewModel: SoftwareLicenseViewModel, activityHelper: ActivityHelper) {
    // collectAsState subscribes to the view model's state and recomposes this branch on each new
    // value, for example switching from the spinner to the list once Loaded arrives.
    when (val uiState = viewModel.uiState.collectAsState().value) {
        is LicenseUiState.Loading -> Loading()
        is LicenseUiState.Loaded -> LicenseItems(uiState.openLicenses, activityHelper)
        is LicenseUiState.Empty -> ErrorScreen()
    }
}
