/*
 * Shows a short Android toast for each ShowToastPlayerAction the view model emits. The action's
 * message is read as a text resource from the current context.
 */
package com.evtetec.media.ui.feature.core.composables

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.feature.core.actions.ShowToastPlayerAction
import kotlinx.coroutines.flow.filterIsInstance

@Composable
fun ToastMessage(viewModel: FeatureViewModel) {
    val context = LocalContext.current
    // The effect is keyed on both the view model and the context, so changing either one cancels
    // the running collection and starts a new one.
    LaunchedEffect(viewModel, context) {
        viewModel.events
            .filterIsInstance<ShowToastPlayerAction>()
            .collect { action ->
                Toast.makeText(context, context.resources.getText(action.message), Toast.LENGTH_SHORT).show()
            }
    }
}
