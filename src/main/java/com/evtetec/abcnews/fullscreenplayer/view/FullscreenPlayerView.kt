/*
 * An MVI view built with Compose for the fullscreen player. It draws the shared player content, a
 * toast and the overflow menu, keeps the activity's system bars hidden, and emits FullscreenIntent
 * values. Every intent reaches the MVI pipeline through eventSubject, which PlayerEventCollector
 * fills from playerViewModel's event flow once the view is composed. Two constructor flags decide
 * whether the immersive overlay joins the overflow controls and whether skip previous and next
 * buttons appear. When a rendered state asks to close, the view dispatches a back press on the
 * hosting activity.
 */
package com.evtetec.abcnews.fullscreenplayer.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.booleanResource
import com.evtetec.abcnews.core.R
import com.evtetec.abcnews.fullscreenplayer.FullscreenIntent
import com.evtetec.abcnews.fullscreenplayer.viewmodel.FullscreenPlayerViewState
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.media.ui.buildingblocks.composables.OverflowMenuControl
import com.evtetec.media.ui.buildingblocks.utils.dispatchBackPress
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.feature.chromecast.composables.CastControl
import com.evtetec.media.ui.feature.chromecast.composables.CastDeviceInfoControl
import com.evtetec.media.ui.feature.controls.experience.exitFullscreenControl
import com.evtetec.media.ui.feature.controls.experience.hideSystemBars
import com.evtetec.media.ui.feature.controls.playlist.composables.skipNextButton
import com.evtetec.media.ui.feature.controls.playlist.composables.skipPreviousButton
import com.evtetec.media.ui.feature.core.composables.ToastMessage
import com.evtetec.media.ui.feature.metadata.MetadataConfiguration
import com.evtetec.media.ui.feature.metadata.OverflowMenuMetadataControl
import com.evtetec.media.ui.feature.navigation.closeButton
import com.evtetec.media.ui.feature.navigation.dockButton
import com.evtetec.media.ui.feature.overflowmenu.OverflowMenu
import com.evtetec.media.ui.feature.save.overflowSaveButton
import com.evtetec.media.ui.feature.save.overflowUnsaveButton
import com.evtetec.media.ui.feature.share.shareControl
import com.evtetec.media.ui.templates.PrismPlayerContent
import com.evtetec.media.ui.templates.PrismPlayerControlsBuilder
import com.evtetec.media.ui.templates.rememberPrismPlayerControls
import com.evtetec.mvi.view.ComposeMviView
import com.evtetec.prism.cards.compose.ui.video.controls.immersiveOverlay
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

class FullscreenPlayerView(
    private val customThemeConfiguration: CustomThemeConfiguration,
    internal val playerViewModel: FeatureViewModel,
    private val immersiveModeControl: Boolean,
    private val videoPlaylist: Boolean,
    initialViewState: FullscreenPlayerViewState,
    exceptionHandler: ((Throwable) -> Unit)
) : ComposeMviView<FullscreenIntent, FullscreenPlayerViewState>(
    initialViewState,
    exceptionHandler
) {
    /**
     * A PublishSubject does not replay, so an intent pushed before the MVI pipeline subscribes is
     * lost. It is internal because PlayerEventCollector writes to it from outside this class.
     */
    internal val eventSubject = PublishSubject.create<FullscreenIntent>()

    /**
     * Wraps all content in the custom theme and picks dark or light from the system setting at
     * composition time.
     */
    override val theme: @Composable (@Composable () -> Unit) -> Unit = {
        customThemeConfiguration.theme(isSystemInDarkTheme()) {
            it()
        }
    }

    /**
     * eventSubject is the only intent source, so any new intent this view produces must be pushed
     * through it.
     */
    override fun createIntentSources(): List<Observable<out FullscreenIntent>> {
        return listOf(
            eventSubject
        )
    }

    /**
     * Built once per view instance. The let yields either the three base controls or four with
     * immersiveOverlay added last, and this one list feeds both the player controls and the
     * overflow menu.
     */
    private val playerControls: ImmutableList<OverflowMenuControl> =
        persistentListOf<OverflowMenuControl>(
            overflowSaveButton,
            overflowUnsaveButton,
            shareControl,
        ).let { if (immersiveModeControl) it.add(immersiveOverlay) else it }

    @Composable
    override fun View(viewState: FullscreenPlayerViewState) {
        val context = LocalContext.current

        // Checked on each composition of the state. findActivity throws if the context chain holds
        // no ComponentActivity.
        if (viewState.shouldClose) {
            context.findActivity<ComponentActivity>().dispatchBackPress()
        }

        // Keyed on Unit, so this runs once when View enters composition and is cancelled when it
        // leaves. collect suspends for as long as the effect lives, so hideSystemBars must be
        // called before it.
        LaunchedEffect(Unit) {
            // make sure everything is in immersive mode
            context.findActivity<Activity>().hideSystemBars()
            playerViewModel.events.collect(PlayerEventCollector(this@FullscreenPlayerView))
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            // Draws the player on a dark gray background and reads the dark-mode flag from a
            // boolean resource. Casting is always enabled here.
            PrismPlayerContent(
                viewModel = playerViewModel,
                modifier = Modifier.background(Color.DarkGray),
                isDarkMode = booleanResource(id = R.bool.applyIcons),
                isVideoCastingEnabled = true,
                controls = rememberPrismPlayerControls {
                    configurePlayerControls(this)
                })

            ToastMessage(playerViewModel)

            // Dismissing the menu hides the system bars again so the screen returns to immersive
            // mode.
            OverflowMenu(
                playerViewModel = playerViewModel,
                controlsList = playerControls,
                titleControl = OverflowMenuMetadataControl(),
                onDismiss = { context.findActivity<Activity>().hideSystemBars() }
            )
        }
    }

    /**
     * Passes the same playerControls list that the overflow menu uses, so both surfaces show the
     * same items.
     */
    private fun configurePlayerControls(it: PrismPlayerControlsBuilder) {
        it.setOverflowMenuControls(playerControls)
        it.addExperienceControls(CastControl, exitFullscreenControl)
        it.setNavigationControls(closeButton, dockButton)
        it.setMetadataComponent(MetadataConfiguration)
        it.setInformationControl(CastDeviceInfoControl)

        // The skip previous and next pair is added only when the view was built with videoPlaylist
        // set to true.
        if (videoPlaylist) {
            it.addControlPair(skipPreviousButton, skipNextButton)
        }
    }
}

// Walks the ContextWrapper chain up to the first context of type T.
private inline fun <reified T : Activity> Context.findActivity(): T {
    var context: Context = this
    // Every Activity is a ContextWrapper, so a match is found inside the loop. The walk ends when
    // baseContext is no longer a wrapper.
    while (context is ContextWrapper) {
        if (context is T) return context
        context = context.baseContext
    }
    // Throws IllegalStateException naming the requested activity class.
    error("findActivity<T>() should be called in the context of an " + T::class.java)
}
